/*
 * Reads remote configuration strings and flags through the AdHandler from AdHelper. When a string
 * comes back empty, it substitutes built-in JSON text instead. Each public getter asks for one
 * fixed key, except getConfigOrDefault, which takes the key from the caller. Callers receive raw
 * JSON text and parse it themselves.
 */
package com.android.newscene.helper;

import android.text.TextUtils;

public class RemoteConfig {

  public static String getConfigOrDefault(String key) {
    String config = getRemoteString(key);
    // TextUtils.isEmpty treats both null and "" as missing, so a null from the handler also falls
    // back to the default JSON.
    if (TextUtils.isEmpty(config)) {
      config = "{\"e\":1,\"d\":0}";
    }
    return config;
  }

  public static String getAutoRemindConfig() {
    String config = getRemoteString("ots_auto_remind_config");
    if (TextUtils.isEmpty(config)) {
      config =
          "{\"enable\":1,\"delay\":600000,\"use_new_ots\":1,"
              + "\"interval\":600000,\"back_delay\":0,"
              + "\"scene_push_top\":{"
              + "\"app_cooler\":{\"type\":\"Cooler_Top\",\"max_count\":5},"
              + "\"app_boost\":{\"type\":\"Boost_Top\",\"max_count\":5},"
              + "\"app_clear\":{\"type\":\"appclear\",\"max_count\":5},"
              + "\"similar_photo\":{\"type\":\"similarphoto\",\"max_count\":5}},"
              + "\"scene_push\":["
              + "{\"type\":\"Boost\",\"interval\":3600000,\"max_count\":5},"
              + "{\"type\":\"BatterySaver\",\"interval\":3600000,\"value\":40,\"max_count\":5},"
              + "{\"type\":\"Cooler\",\"interval\":3600000,\"value\":30,\"max_count\":5},"
              + "{\"type\":\"Clean\",\"interval\":3600000,\"max_count\":5},"
              + "{\"type\":\"Security\",\"interval\":10800000,\"max_count\":5}]}";
    }
    return config;
  }

  public static String getImproveConfig() {
    String config = getRemoteString("c_improve_config");
    if (TextUtils.isEmpty(config)) {
      config = "{\"e\":1,\"d\":0}";
    }
    return config;
  }

  /**
   * Returns "" when no AdHandler is set, and every caller then replaces that with its own default.
   */
  private static String getRemoteString(String key) {
    String value = "";
    AdHandler adHandler = AdHelper.INSTANCE.getAdHandler();
    if (adHandler != null) {
      value = adHandler.getConfigString(key);
    }
    return value;
  }

  private static boolean getRemoteBoolean(String key, boolean defValue) {
    // The handler receives defValue and decides the result. Without a handler, the method returns
    // false regardless of defValue.
    boolean value = false;
    AdHandler adHandler = AdHelper.INSTANCE.getAdHandler();
    if (adHandler != null) {
      value = adHandler.getBooleanConfig(key, defValue);
    }
    return value;
  }

  public static String getNotificationShowConfig() {
    String configData = getRemoteString("use_notification_show");
    if (TextUtils.isEmpty(configData)) {
      // Every scene in the default map is set to 0.
      configData =
          "{\"Boost\":0,\"Cooler\":0,"
              + "\"BatterySaver\":0,\"Charge\":0,\"uninstall_dialog\":0,\"Clean\":0,"
              + "\"Security\":0}";
    }
    return configData;
  }

  public static boolean useScreenIntent() {
    return getRemoteBoolean("use_screen_intent", true);
  }
}
