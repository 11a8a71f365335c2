package com.android.newscene.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.android.newscene.helper.NotificationHelper;

/** Runs when a scene notification is tapped or closed: removes it, reports the action and closes. */
public class PCNotificationCleanActivity extends _BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(intent.getIntExtra("notifyID", 102));
        }
        String pushID = intent.getStringExtra("intent_goto");
        if (pushID != null) {
            NotificationHelper.getInstance().reportNotificationAction(this, pushID, intent.getBooleanExtra("KEY_IS_CANCEL", false));
        }
        finish();
    }
}
