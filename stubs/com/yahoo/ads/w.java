// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The configuration store: values by domain and key; a protected domain takes values only with its key. */
public class w {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();
    private static final Map<String, String> protectKeys = new ConcurrentHashMap<>();

    private static Object get(String domain, String key) { return values.get(domain + ":" + key); }

    public static int d(String domain, String key, int def) {
        Object v = get(domain, key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public static String h(String domain, String key, String def) {
        Object v = get(domain, key);
        return v instanceof String ? (String) v : def;
    }

    public static boolean b(String domain, String key, boolean def) {
        Object v = get(domain, key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    public static boolean m(Object value, String domain, String key, String protectKey) {
        String owner = protectKeys.get(domain);
        if (owner != null && !owner.equals(protectKey)) return false;
        if (value == null) values.remove(domain + ":" + key);
        else values.put(domain + ":" + key, value);
        return true;
    }

    public static boolean k(String domain, String protectKey) {
        if (protectKey == null) return false;
        String owner = protectKeys.putIfAbsent(domain, protectKey);
        return owner == null || owner.equals(protectKey);
    }
}
