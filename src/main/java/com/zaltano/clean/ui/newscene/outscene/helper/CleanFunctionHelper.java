package com.zaltano.clean.ui.newscene.outscene.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.android.newscene.helper.AutoRemindManager;
import com.android.newscene.helper.NotificationHelper;
import com.android.newscene.helper.StatReporter;
import com.zaltano.clean.ui.splash.SplashActivity;

/** The app's side of the out-of-app scenes: shows them through the scene module and opens the job they offer. */
public class CleanFunctionHelper {
    private static final CleanFunctionHelper INSTANCE = new CleanFunctionHelper();

    public static CleanFunctionHelper getInstance() {
        return INSTANCE;
    }

    public String getEventKey(boolean hasInstanceId) {
        return NotificationHelper.getInstance().addReportEventKey(hasInstanceId);
    }

    /** Shows the pop-up intent for a scene type, as the scene module shows its own reminders. */
    public void startTypedActivity(Context context, String type, Intent intent) {
        intent.putExtra("intent_goto", type);
        NotificationHelper.getInstance().launchOutside(context, type, intent);
    }

    /** Opens the job of a scene through the app's start. */
    public void open(Activity activity, String source, boolean fromNotification) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("intent_goto", source);
        intent.putExtra("entry_point", source);
        intent.putExtra("KEY_FROM_REMIND", fromNotification);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public void record(String source) {
        AutoRemindManager.recordSceneShown(source);
    }

    public void report(String type) {
        StatReporter.reportEventWithValue(null, "function_remind_click", type);
    }
}
