package com.lorlebex.sdk.data;

import android.content.Context;

/** The SDK's own preferences (interest list, descriptions, the scan service address). */
public class PrefsHelper {
    public static final String PREFS = "lorlebex_cloudscan_sdk_shared_pref";

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def);
    }
}
