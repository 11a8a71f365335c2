package com.ad.report;

import android.content.Context;
import android.content.SharedPreferences;

/** The revenue reporter's own preferences. */
public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();
    private SharedPreferences prefs;

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        if (prefs == null) prefs = context.getApplicationContext().getSharedPreferences("ad_report", Context.MODE_PRIVATE);
    }

    public long getLong(String key, long def) { return prefs != null ? prefs.getLong(key, def) : def; }
    public long getLongDefault(String key, long def) { return getLong(key, def); }
    public void putLong(String key, long value) { if (prefs != null) prefs.edit().putLong(key, value).apply(); }
    public boolean getBoolean(String key) { return prefs != null && prefs.getBoolean(key, false); }
    public void putBoolean(String key, boolean value) { if (prefs != null) prefs.edit().putBoolean(key, value).apply(); }
    public float getFloat(String key, int def) { return prefs != null ? prefs.getFloat(key, def) : def; }
    public void putFloat(String key, float value) { if (prefs != null) prefs.edit().putFloat(key, value).apply(); }
}
