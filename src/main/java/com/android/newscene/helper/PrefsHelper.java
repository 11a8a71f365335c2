/*
 * Keeps one shared PrefsHelper that holds the app's default SharedPreferences. init must run once
 * before any put or get, because those methods read the preferences field directly.
 */
package com.android.newscene.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

  private static volatile PrefsHelper instance;
  private Context context;
  private SharedPreferences preferences;

  private PrefsHelper() {}

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see a fully built
   * instance, and the lock ensures only one thread creates it.
   */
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

  public void init(Context context) {
    // Only the first context passed in is kept, and later calls with a different context change
    // nothing.
    if (this.context == null) {
      this.context = context;
    }
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }
  }

  public void putString(String key, String value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.apply();
  }

  public void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.apply();
  }

  public String getString(String key) {
    // A missing key gives an empty string, not null.
    return preferences.getString(key, "");
  }

  public boolean getBoolean(String key, boolean def) {
    return preferences.getBoolean(key, def);
  }
}
