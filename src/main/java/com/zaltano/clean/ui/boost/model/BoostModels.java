/*
 * Reads the system's current memory figures into one cached ActivityManager.MemoryInfo object and
 * hands it back, through the shared INSTANCE singleton.
 */
package com.zaltano.clean.ui.boost.model;

import android.app.ActivityManager;
import android.content.Context;

import app.log.Logger;

import com.zaltano.clean.StringDecoder;

public class BoostModels {

    public static final String TAG = StringDecoder.decode("");

    public static final BoostModels INSTANCE = new BoostModels();

    private ActivityManager.MemoryInfo memoryInfo;
    private ActivityManager activityManager;

    /**
     * The same MemoryInfo object is reused and refilled on every call, so an object a caller got
     * earlier also changes after later calls. If the service is missing or the query throws, the
     * earlier values come back, or an unfilled object on the first call.
     */
    public ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        if (memoryInfo == null) {
            memoryInfo = new ActivityManager.MemoryInfo();
        }
        activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (activityManager != null) {
            try {
                activityManager.getMemoryInfo(memoryInfo);
            } catch (Exception e) {
                Logger.log(TAG, StringDecoder.decode("") + e.toString());
            }
        }
        return memoryInfo;
    }
}
