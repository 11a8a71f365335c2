package com.zaltano.clean.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context == null ? new ArrayList<>() : PackageUtils.getInstalledApps(context);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return PackageUtils.isActivityGone(activity);
    }
}
