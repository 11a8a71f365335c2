// Stand-in for Google Analytics v4's com.google.android.gms.analytics.Tracker: keeps the hits it is sent.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> hits = new ArrayList<>();

    public synchronized void send(Map<String, String> params) {
        hits.add(params);
    }
}
