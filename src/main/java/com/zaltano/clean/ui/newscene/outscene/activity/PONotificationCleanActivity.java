package com.zaltano.clean.ui.newscene.outscene.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.newscene.outscene.helper.CleanFunctionHelper;

public class PONotificationCleanActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int notifyID = 0;
        if (getIntent() != null) {
            notifyID = getIntent().getIntExtra(StringDecoder.decode(""), -1);
        }
        if (notifyID > 0) {
            NotificationManagerCompat.from(this).cancel(notifyID);
        }
        final String source = getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode("")) : "";
        final boolean fromNotification = getIntent() != null && getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        CleanFunctionHelper.getInstance().open(this, source, fromNotification);
        CleanFunctionHelper.getInstance().record(source);
        finish();
    }
}
