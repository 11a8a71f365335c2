package com.yahoo.ads;

import org.json.JSONObject;

/**
 * Holds the data for a single ad.
 */

public class AdPayload {
    /**
     * Whether the payload came from a cache.
     */
    public boolean cached;
    public JSONObject json;
    public String type;
    public String content;
}
