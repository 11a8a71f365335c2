/*
 * Checks whether this package holds notification-listener access, whether an intent resolves to an
 * exported activity, and whether an app operation is allowed for this package. The listener check
 * reads the enabled-listener list in one of two ways, depending on the SDK level. The app-op check
 * asks AppOpsManager and treats any failure as not granted.
 */
package com.zaltano.clean.utils;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.zaltano.clean.StringDecoder;
import app.log.Logger;

import java.util.List;
import java.util.Set;

public class NotificationAccessUtils {
    private static final String LOG_TAG = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Settings.Secure key whose value isNotificationListenerEnabled splits into component names.
     */
    public static final String NOTIFICATION_LISTENERS_KEY = StringDecoder.decode("");

    /**
     * 通知读取权限是否已打开
     * @return <code> true </code> 表示已打开<br>
     * <code> false </code>  为没有打开
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Below LOLLIPOP_MR1, the AndroidX set of enabled listener packages decides.
            Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(context);
            if (packageNames.contains(context.getPackageName())) {
                return true;
            }
        } else {
            String pkgName = context.getPackageName();
            final String flat = Settings.Secure.getString(context.getContentResolver(), NOTIFICATION_LISTENERS_KEY);
            if (!TextUtils.isEmpty(flat)) {
                // The stored value is split on a decoded separator. Each part that parses as a
                // ComponentName is compared by package only, so any one listener from this package
                // is enough.
                final String[] names = flat.split(StringDecoder.decode(""));
                for (int i = 0; i < names.length; i++) {
                    final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                    // unflattenFromString returns null for a malformed entry. Such entries are
                    // skipped, and the scan goes on.
                    if (cn != null) {
                        if (TextUtils.equals(pkgName, cn.getPackageName())) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static boolean hasExportedActivity(Context context, Intent intent) {
        final List<ResolveInfo> resolveInfos =
                context.getPackageManager().queryIntentActivities(
                        intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolveInfos) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null && activityInfo.exported) {
                return true;
            }
        }
        return false;
    }
    public static boolean isUsageAccessGranted(Context context){
        // Below Lollipop no check is made and access is reported as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Context applicationContext = context.getApplicationContext();
            int mode = 0;
            AppOpsManager appOps = (AppOpsManager)applicationContext
                    .getSystemService(StringDecoder.decode(""));
            try {
                int uid;
                String pkg;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uid = Process.myUid();
                    pkg = context.getPackageName();
                } else {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo applicationInfo = packageManager
                            .getApplicationInfo(context.getPackageName(), 0);
                    uid = applicationInfo.uid;
                    pkg = applicationInfo.packageName;
                }
                // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT returns false.
                mode = appOps.checkOpNoThrow(StringDecoder.decode(""),
                        uid, pkg);
            } catch (Exception e) {
                // Any exception is logged at debug level and reported as not granted.
                Logger.debug(LOG_TAG, e.toString());
                return false;
            }
            return mode == AppOpsManager.MODE_ALLOWED;
        }
        return true;

    }
}
