package com.zaltano.clean.ui.newscene.model;

import android.app.ActivityManager;
import android.content.Context;
import common.junk.AppStats;

/** What the scene screens show of the phone: junk found and memory. */
public class CleanModel {
    public static final CleanModel instance = new CleanModel();
    public static final CleanModel memoryInfoProvider = instance;

    public long getJunkSize(Context context) {
        return AppStats.getInstance(context).getJunkSize();
    }

    public ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }
}
