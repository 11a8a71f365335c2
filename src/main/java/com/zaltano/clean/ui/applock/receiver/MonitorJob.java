package com.zaltano.clean.ui.applock.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.config.FirebaseHelper;
import app.log.Logger;

import com.zaltano.clean.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MonitorJob extends JobIntentService {
    private static final String TAG = MonitorJob.class.getSimpleName();

    private SimpleDateFormat formatter = new SimpleDateFormat( StringDecoder.decode(""));
    private static int JOB_ID = 0x1000;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MonitorJob.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Logger.log(TAG,  StringDecoder.decode("") + intent);
        FirebaseHelper.AnalyticsManager.EventBuilder eb = FirebaseHelper.AnalyticsManager.newEvent( StringDecoder.decode(""));
        eb.putParam( StringDecoder.decode(""),
                MonitorJob.class.getName());
        eb.putParam( StringDecoder.decode(""),
                formatter.format(new Date()));
        eb.log();

        // schedules the next run in five minutes
        MonitorReceiver.scheduleAlarm(getApplicationContext(), 5L);
        stopSelf();

    }
}
