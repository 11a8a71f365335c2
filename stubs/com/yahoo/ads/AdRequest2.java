// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** An ad request: its values by name and the adapter that won it. */
public class AdRequest2 {
    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private AdAdapter adAdapter;

    public Object get(String key, Class<?> type, Object def) {
        Object v = values.get(key);
        return type.isInstance(v) ? v : def;
    }

    public void put(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public AdAdapter getAdAdapter() { return adAdapter; }

    public void setAdAdapter(AdAdapter adAdapter) { this.adAdapter = adAdapter; }
}
