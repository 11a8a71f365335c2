package com.zaltano.clean.utils;

import android.app.Activity;
import android.os.Build;

public class ActivityUtils {

    /** True when the activity can no longer show anything (null, finishing or destroyed), as its callers read it. */
    public static boolean isActivityAlive(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }
}
