package com.zaltano.clean.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bossy.component.DaemonBaseService;
import com.zaltano.clean.StringDecoder;

import org.litepal.R;

public class CFNService extends DaemonBaseService {
    private Handler handler;

    public CFNService() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        try {
            final NotificationChannel notificationChannel = new NotificationChannel(this.getPackageName(), this.getChannelName(), 3);
            final NotificationManager notificationManager = (NotificationManager)this.getSystemService(StringDecoder.decode(""));
            notificationChannel.setDescription(StringDecoder.decode(""));
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        catch (Exception ex) {}
    }

    private String getChannelName() {
        return StringDecoder.decode("");
    }

    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.createNotificationChannel();
            final Notification.Builder builder = new Notification.Builder(this, this.getPackageName());
            builder.setContentTitle(this.getResources().getString(R.string.app_name));
            builder.setContentText(this.getResources().getString(R.string.app_name));
            final Notification build = builder.build();
            try {
                this.startForeground(4130, build);
            }
            catch (Exception ex) {}
        }
    }

    public static void startStayService(final Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, StayService.class));
    }

    @Override
    @Nullable
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.startForegroundNotification();
    }

    @Override
    public int onStartCommand(final Intent intent, final int n, final int n2) {
        this.startForegroundNotification();
        startStayService(this);
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopForeground(true);//删除Service前台化的同时，移除通知栏图标
            }
        }, 500);
        return super.onStartCommand(intent, n, n2);
    }
}
