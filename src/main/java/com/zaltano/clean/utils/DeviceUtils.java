package com.zaltano.clean.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.TypedValue;

public class DeviceUtils {

    public static int dpToPx(Context context, float dp) {
        return MiscUtils.dpToPx(context, dp);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The device's code name (Build.DEVICE). */
    public static String getDeviceCode(Context context) {
        return Build.DEVICE == null ? "" : Build.DEVICE;
    }

    /** Ads are shown only while the device is online. */
    public static boolean shouldShowAds(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
