/*
 * Wraps the default SharedPreferences in a lazily created singleton with typed getters and
 * setters. init must run before any getter or setter: until then the preferences field is null and
 * every access throws NullPointerException. Writes use apply, which updates the in-memory values
 * at once and saves to disk in the background.
 */
package com.zaltano.clean.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {
    /**
     * volatile, together with the second null check inside the lock, means only one instance is
     * created and other threads see it fully constructed.
     */
    private static volatile PrefsHelper instance;
    private Context mContext;
    private SharedPreferences mSharedPreferences;

    private PrefsHelper() {
    }

    public static PrefsHelper getInstance() {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = new PrefsHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context ctx) {
        // Only the first context passed is kept; later init calls change nothing.
        if (mContext == null) {
            mContext = ctx;
        }
        if (mSharedPreferences == null) {
            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        }
    }

    public String getString(String key) {
        // Missing keys give "" for strings, 0 for ints and false for booleans; the OrDefault
        // variants let the caller pick the fallback.
        return mSharedPreferences.getString(key, "");
    }

    public String getStringOrDefault(String key, String defVal) {
        return mSharedPreferences.getString(key, defVal);
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defVal) {
        return mSharedPreferences.getInt(key, defVal);
    }

    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defVal) {
        return mSharedPreferences.getBoolean(key, defVal);
    }

    /**
     * The int default is widened to long, so callers cannot pass a default beyond the int range.
     */
    public long getLong(String key, int defVal) {
        return mSharedPreferences.getLong(key, defVal);
    }

    public void putString(String key, String val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, val);
        editor.apply();
    }

    public void putInt(String key, int val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, val);
        editor.apply();
    }

    public void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, val);
        editor.apply();
    }

    public void putLong(String key, long val) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, val);
        editor.apply();
    }
}
