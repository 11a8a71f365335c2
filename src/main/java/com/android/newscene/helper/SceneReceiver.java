package com.android.newscene.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.android.newscene.activity.AppInstallActivity;
import com.android.newscene.activity.PCAppUninstallActivity;
import com.android.newscene.activity.PCChargeRemindActivity;
import feature.limit.ScenePushLimiter;

/** Turns a charger connection, an install and an uninstall into their scene reminders, within the scene limits. */
public class SceneReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            show(context, "Charge", PCChargeRemindActivity.class);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing && intent.getData() != null) {
            AppUninstallManager.installedPackageName = intent.getData().getSchemeSpecificPart();
            show(context, "install_dialog", AppInstallActivity.class);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
            show(context, "uninstall_dialog", PCAppUninstallActivity.class);
        }
    }

    private static void show(Context context, String type, Class<?> screen) {
        // The install and uninstall pop-ups carry a "don't show again today" box.
        boolean today = "Charge".equals(type) || SceneSettings.getInstance().getBooleanFlag("UNINSTALL_TODAY_SHOW", true);
        if (!today || !ScenePushLimiter.isInScenePushTimesLimit(type)) {
            return;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("intent_goto", type);
        NotificationHelper.getInstance().launchOutside(context, type, intent);
        AutoRemindManager.recordSceneShown(type);
    }
}
