/*
 * Stores scene settings in a private preference file named "settings", reached through a lazily
 * created singleton whose init must run before any other call. Plain getters and setters keep
 * counters and timestamps per key or per scene name. The dated-string methods prefix each stored
 * string with today's date, and the int and boolean-flag methods build on them, so those values
 * fall back to the caller's default once the day changes. Most writes use commit, which writes
 * synchronously, while setDatedString uses apply, which writes in the background.
 */
package com.android.newscene.helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.MainThread;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SceneSettings {

  private SharedPreferences prefs;

  private SceneSettings() {}

  /**
   * The nested holder class is loaded on the first call, so the class loader creates the instance
   * lazily and thread-safely.
   */
  public static SceneSettings getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @MainThread
  public void init(Context context) {
    // Each call replaces prefs, and until the first call every accessor throws
    // NullPointerException.
    prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
  }

  public boolean getBoolean(String key, boolean def) {
    return prefs.getBoolean(key, def);
  }

  public void commitBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  public String getRawString(String key, String def) {
    return prefs.getString(key, def);
  }

  public boolean getBooleanFlag(String key, boolean def) {
    // Flags are stored as dated ints 1 or 0, so a flag set yesterday reads as def today.
    return getIntValue(key, def ? 1 : 0) == 1;
  }

  public void setBooleanFlag(String key, boolean value) {
    setIntValue(key, value ? 1 : 0);
  }

  public int getIntValue(String key, int def) {
    // The default is passed down as text. When nothing is stored for today, getDatedString returns
    // that text and parsing it gives def back, and a stored non-number also yields def.
    return parseIntOrDefault(getDatedString(key, "" + def), def);
  }

  public void setIntValue(String key, int value) {
    setDatedString(key, "" + value);
  }

  // Values are stored with a prefix holding today's date so they reset daily
  public void setDatedString(String key, String value) {
    // Example: if today formats as D, storing "3" writes "____D____3" under the key.
    SharedPreferences.Editor editor = prefs.edit();
    String todayStr = getDateKey();
    String prefix = "____" + todayStr + "____";
    String targetValue = prefix + value;
    editor.putString(key, targetValue);
    editor.apply();
  }

  /**
   * Prints the stack trace and returns defaultValue for any text that is not a decimal int.
   */
  private static int parseIntOrDefault(String maybeInt, int defaultValue) {
    try {
      return Integer.parseInt(maybeInt);
    } catch (NumberFormatException ex) {
      ex.printStackTrace();
      return defaultValue;
    }
  }

  public String getDatedString(String key, String def) {
    String value = getRawString(key, def);
    String todayStr = getDateKey();
    String resultString = def;
    String prefix = "____" + todayStr + "____";
    // A value from another day, or the raw default, lacks today's prefix and so yields def.
    // replaceFirst treats the prefix as a regular expression, which matches literally here because
    // the prefix holds only underscores and digits.
    if (value != null && value.startsWith(prefix)) {
      resultString = value.replaceFirst(prefix, "");
    }
    return resultString;
  }

  private String getDateKey() {
    // Formats with the device's default time zone, so the daily reset follows local midnight.
    return new SimpleDateFormat("yyyyMMdd").format(new Date());
  }

  public long getBackToHomeTime() {
    return prefs.getLong("back_to_home_time", 0);
  }

  public void setBackToHomeTime(long millis) {
    prefs.edit().putLong("back_to_home_time", millis).commit();
  }

  public void setLastTraverseRemindSceneShow(boolean value) {
    prefs.edit().putBoolean("last_traverse_remind_scene_show", value).commit();
  }

  public boolean isLastTraverseRemindSceneShow() {
    return prefs.getBoolean("last_traverse_remind_scene_show", false);
  }

  public int getNextSceneIndex() {
    return prefs.getInt("next_scene_index", 0);
  }

  public void setNextSceneIndex(int index) {
    prefs.edit().putInt("next_scene_index", index).commit();
  }

  public void setSceneRemindCount(String sceneName, int count) {
    // Each scene name gets its own count key, formed by appending "_scene_remind_count".
    prefs
        .edit()
        .putInt(sceneName + "_scene_remind_count", count)
        .commit();
  }

  public int getSceneRemindCount(String sceneName) {
    return prefs.getInt(sceneName + "_scene_remind_count", 0);
  }

  public void setRemindShowTime(String sceneName) {
    // Stores the current wall-clock time in milliseconds.
    prefs
        .edit()
        .putLong(sceneName + "_remind_show_time", System.currentTimeMillis())
        .commit();
  }

  public long getRemindShowTime(String sceneName) {
    return prefs.getLong(sceneName + "_remind_show_time", 0);
  }

  public void recordFirstLaunch() {
    // Writes only when no time is stored yet, so the first recorded launch is never overwritten.
    long value = getFirstLaunchTime();
    if (value == 0) {
      prefs.edit().putLong("first_launch", System.currentTimeMillis()).commit();
    }
  }

  public long getFirstLaunchTime() {
    return prefs.getLong("first_launch", 0);
  }

  public void recordLastAutoRemindShowTime() {
    prefs
        .edit()
        .putLong("last_auto_remind_show_time", System.currentTimeMillis())
        .commit();
  }

  public long getLastAutoRemindShowTime() {
    return prefs.getLong("last_auto_remind_show_time", 0);
  }

  public void recordLastDaySpotTime() {
    prefs.edit().putLong("last_day_spot_time", System.currentTimeMillis()).commit();
  }

  public long getLastDaySpotTime() {
    return prefs.getLong("last_day_spot_time", 0);
  }

  private static class InstanceHolder {

    public static SceneSettings INSTANCE = new SceneSettings();
  }
}
