package com.zaltano.clean.ui.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils {

    static {
        StringDecoder.decode("");
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        PackageManager locPackageManager = context.getPackageManager();
        Drawable appIcon = null;
        try {
            appIcon = locPackageManager.getPackageInfo(packageName, 0).applicationInfo.loadIcon(locPackageManager);
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return appIcon;
    }

    public static List<PackageInfo> getUserPackages(Context context) {
        List<PackageInfo> apps = new ArrayList<PackageInfo>();
        PackageManager pkgManager = null;
        try {
            pkgManager = context.getPackageManager();
            List<PackageInfo> packages = pkgManager.getInstalledPackages(PackageManager.GET_META_DATA);
            for (PackageInfo info : packages) {
                if (info != null && info.applicationInfo != null) {
                    if (!isSystemApp(info)) {
                        apps.add(info);
                    }
                }
            }
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + apps.size());
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
        return apps;
    }

    public static String getCategoryLabel(Context context, String category) {
        String label = "";
        if (!TextUtils.isEmpty(category)) {
            if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.a);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.g);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.f);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.j);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.k);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.i);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.e);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.h);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.m);
            } else if (category.contains(StringDecoder.decode(""))) {
                label = context.getString(R.string.l);
            }
        }
        return label;
    }

    public static boolean isSystemApp(PackageInfo pInfo) {
        return (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }
}
