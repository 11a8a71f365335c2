/*
 * Starts the activity matched by a decoded intent action and category, either from any Context or
 * from an activity that then finishes. It also checks whether an app operation is allowed for this
 * package through AppOpsManager. The methods share no state.
 */
package com.zaltano.clean.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;

public class HomeNavigator {

    static {
        StringDecoder.decode("");
    }

    public static void launchHomeScreen(Context context) {
        Intent i = new Intent(StringDecoder.decode(""));
        i.addCategory(StringDecoder.decode(""));
        // Needed when context is not an Activity, since starting an activity from outside an
        // activity task requires a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void goHomeAndFinish(_BackBaseActivity activity) {
        Intent i = new Intent(StringDecoder.decode(""));
        i.addCategory(StringDecoder.decode(""));
        // Started from the activity itself, so no new-task flag is set. finish then removes this
        // activity after the launch is requested.
        activity.startActivity(i);
        activity.finish();
    }

    public static boolean isAppOpAllowed(Context context) {
        final int sdkVersion = Build.VERSION.SDK_INT;
        int mode = AppOpsManager.MODE_ALLOWED;

        // Before KitKat no check is made and the method reports true.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // Looks up this package's ApplicationInfo to get the uid and package name that
                // checkOpNoThrow needs. A lookup or service failure lands in the catch and yields
                // false.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));

                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), applicationInfo.uid, applicationInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // Only MODE_ALLOWED counts; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT all give
            // false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        }

        return true;

    }
}
