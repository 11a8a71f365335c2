package com.yahoo.ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * Creates Releasable instances from ad content data.
 */
public interface AdFactory {

    /**
     * This method will be executed with a JSONObject that
     * contains the ad content data.
     *
     * @param context the Android context
     * @param data    the ad content payload
     * @param args    dynamic arguments for the submitted data
     * @return the created Releasable
     */
    Releasable create(Context context, JSONObject data, Object... args);
}
