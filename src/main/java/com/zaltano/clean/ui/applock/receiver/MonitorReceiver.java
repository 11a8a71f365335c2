package com.zaltano.clean.ui.applock.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Message;

import androidx.annotation.NonNull;

import app.model.LabeledValue;
import app.log.Logger;
import app.worker.TaskRunner;

import com.zaltano.clean.StringDecoder;

import org.greenrobot.eventbus.EventBus;

public class MonitorReceiver extends BroadcastReceiver {
    private static final String TAG = MonitorReceiver.class.getSimpleName();
    private static final String monitorAction =  StringDecoder.decode("");

    private static void cancelAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService( StringDecoder.decode(""));
        manager.cancel(buildPendingIntent(context));
    }

    @NonNull
    private static PendingIntent buildPendingIntent(Context context) {
        Intent intent = new Intent(context, MonitorReceiver.class);
        intent.setAction(monitorAction);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static void scheduleAlarm(Context context, long intervalMinutes) {
        scheduleAlarmInternal(context, false, intervalMinutes);
    }

    private static void scheduleAlarmInternal(Context context, boolean isInitialSetup, long intervalMinutes) {
        cancelAlarm(context);

        AlarmManager manager = (AlarmManager) context.getSystemService( StringDecoder.decode(""));
        long intervalMillis = intervalMinutes * 60 * 1000;
        long startTimeMillis = System.currentTimeMillis() + (isInitialSetup ? 0 : intervalMillis);

        if (Build.VERSION.SDK_INT < 19) {
            manager.set(AlarmManager.RTC_WAKEUP, startTimeMillis, buildPendingIntent(context));
        } else if (Build.VERSION.SDK_INT < 23) {
            manager.setExact(AlarmManager.RTC_WAKEUP, startTimeMillis, buildPendingIntent(context));
        } else {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTimeMillis, buildPendingIntent(context));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(TAG,  StringDecoder.decode("") + intent);
        MonitorJob.enqueueWork(context, intent);
    }

    public static class ServiceReceiverInner extends BroadcastReceiver {
        public ServiceReceiverInner() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Message m = Message.obtain();
            m.what = 2457;
            m.obj = intent;
            TaskRunner.dispatchMessage(m);


            String action = intent.getAction();
            if ( StringDecoder.decode("").equals(action))
            {
                EventBus.getDefault().post(new LabeledValue(4098));
            } else if ( StringDecoder.decode("").equals(action))
            {
                EventBus.getDefault().post(new LabeledValue(4099));
            }
        }
    }
}
