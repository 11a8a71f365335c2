/*
 * Reads device and app state from system services: whether the keyguard restricts input, whether
 * the screen is on, and whether this app's package owns the top running task. Each method is a
 * separate query on the given Context and they share no state.
 */
package com.zaltano.clean.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.PowerManager;

import com.zaltano.clean.StringDecoder;

import java.util.List;

public class DeviceStateUtils {
    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyManager = (KeyguardManager) context.getSystemService(StringDecoder.decode(""));
        return keyManager.inKeyguardRestrictedInputMode();
    }

    public static boolean isScreenOn2(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));
        return pm.isScreenOn();
    }

    /**
     * 确定本应用是否在屏幕的前台显示
     *
     * @param context 上下文
     * @return true 表示在前台显示
     */
    public static boolean isAppInForeground(Context context) {
        try {
            String packageName = context.getPackageName();
            ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            // Asks for at most one running task, the most recent. An empty list, a null top
            // activity or a null service throws, and the catch turns any of these into false.
            List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(1);
            ComponentName componentInfo = task.get(0).topActivity;
            String currentPackageName = componentInfo.getPackageName();
            if (currentPackageName != null && currentPackageName.equals(packageName)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
}
