// Stand-in for the core of the Yahoo Mobile SDK (com.yahoo.ads), not served: called members only; no ad is fetched.
package com.yahoo.ads;

import java.util.HashMap;
import java.util.Map;

public class RequestMetadata {
    final Map<String, Object> placementData;

    RequestMetadata(Map<String, Object> placementData) { this.placementData = placementData; }

    /** Builder. */
    public static class b {
        private Map<String, Object> placementData;

        public b(RequestMetadata metadata) {
            placementData = metadata != null && metadata.placementData != null ? new HashMap<>(metadata.placementData) : null;
        }

        public Map<String, Object> d() { return placementData; }

        public b f(Map<String, Object> data) {
            placementData = data;
            return this;
        }

        public RequestMetadata a() { return new RequestMetadata(placementData); }
    }
}
