package app.stats;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The device's memory in use.
 */
public final class MemoryStats {
    private MemoryStats() {
    }

    public static long getUsedBytes(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return 0;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return Math.max(0, info.totalMem - info.availMem);
    }
}
