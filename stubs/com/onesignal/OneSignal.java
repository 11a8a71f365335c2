// Stand-in for the OneSignal 4 SDK (com.onesignal.OneSignal), called by its shrunk names:
// L0 = initWithContext, B1 = setAppId. It keeps the app id and hands a received notification
// to the OSRemoteNotificationReceivedHandler named by the manifest meta-data, as OneSignal 4 does.
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class OneSignal {
    public static final String EXTENSION_META = "com.onesignal.NotificationServiceExtension";
    private static Context appContext;
    private static String appId;
    private static OSRemoteNotificationReceivedHandler handler;

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }

    public static void L0(Context context) {
        appContext = context.getApplicationContext();
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String name = meta == null ? null : meta.getString(EXTENSION_META);
            if (name != null) {
                handler = (OSRemoteNotificationReceivedHandler) Class.forName(name).newInstance();
            }
        } catch (Exception ignored) {
        }
    }

    public static void B1(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    /** A notification arriving from the push service: handed to the registered extension. */
    public static void notificationReceived(OSNotification notification) {
        if (handler != null && appContext != null) {
            handler.remoteNotificationReceived(appContext, new OSNotificationReceivedEvent(notification));
        }
    }
}
