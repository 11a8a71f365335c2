package com.zaltano.clean.utils;

import android.app.Activity;

public class ActivityUtils {

    /** True when the activity can no longer show anything (null, finishing or destroyed), as its callers read it. */
    public static boolean isActivityAlive(Activity activity) {
        return PackageUtils.isActivityGone(activity);
    }
}
