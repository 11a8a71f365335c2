package com.android.newscene.helper;

import org.json.JSONObject;

/** State of the automatic scene reminders: the readings shown in them and the record of scenes shown. */
public class AutoRemindManager {
    public static float cpuTemperature;
    public static int batteryLevel;

    /** The reminder config's "use_new_ots" switch: reminders start through StartBackLauncher. */
    public static boolean isBackLaunchEnabled() {
        try {
            return new JSONObject(RemoteConfig.getAutoRemindConfig()).optInt("use_new_ots") == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** A scene was shown: counts it for today's limit and restarts its interval. */
    public static void recordSceneShown(String scene) {
        SceneSettings settings = SceneSettings.getInstance();
        settings.setIntValue(scene + "_shown_today", settings.getIntValue(scene + "_shown_today", 0) + 1);
        settings.setRemindShowTime(scene);
        settings.recordLastAutoRemindShowTime();
    }
}
