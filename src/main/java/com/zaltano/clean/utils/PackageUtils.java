/*
 * Checks whether an activity is still alive and whether a package is installed, and lists
 * installed packages. getInstalledApps first asks PackageManager for all installed packages. When
 * that gives nothing, it builds minimal PackageInfo records from the activities that match a
 * decoded intent action and category.
 */
package com.zaltano.clean.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.zaltano.clean.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils {



    /**
     * 检查activity是否已经被销毁
     *
     * @return true表示已经被销毁，false活着的
     */
    public static boolean isActivityGone(Activity activity) {
        // isDestroyed exists only from API 17, so on older devices only null and isFinishing are
        // checked.
        return activity == null
                || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    /**
     * 获取已安装的应用列表
     */
    public static synchronized List<PackageInfo> getInstalledApps(Context context) {
        // The method is synchronized on the class, so concurrent callers run the query one at a
        // time. Each call fills and returns its own new list.
        List<PackageInfo> apps = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            // A null or empty result switches to the fallback. Any exception stops the work and
            // returns what was collected so far, possibly nothing.
            if (packageInfos != null && packageInfos.size() > 0) {
                apps.addAll(packageInfos);
            } else {
                final Intent intent = new Intent(StringDecoder.decode(""), null);
                intent.addCategory(StringDecoder.decode(""));
                final List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
                for (ResolveInfo resolveInfo : matches) {
                    // This app's own package and one decoded package name are left out. A package
                    // with several matching activities is added once per match.
                    if (!resolveInfo.activityInfo.packageName.equals(context.getPackageName())
                            && !resolveInfo.activityInfo.packageName.equals(StringDecoder.decode(""))) {
                        ApplicationInfo appInfo = packageManager.getApplicationInfo(resolveInfo.activityInfo.packageName, 0);
                        // The built PackageInfo carries only applicationInfo and packageName; its
                        // other fields keep their defaults.
                        PackageInfo pkgInfo = new PackageInfo();
                        pkgInfo.applicationInfo = appInfo;
                        pkgInfo.packageName = resolveInfo.activityInfo.packageName;
                        apps.add(pkgInfo);
                    }
                }
            }
        } catch (Exception e) {
        }

        return apps;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // Flags 0 fetch only basic info; a NameNotFoundException is how absence shows up.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
