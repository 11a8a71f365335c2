package com.android.newscene.util;

import android.content.Context;
import android.os.Build;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isXiaomi(Context context) {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
