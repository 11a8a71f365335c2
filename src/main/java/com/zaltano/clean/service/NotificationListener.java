package com.zaltano.clean.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.analytics.AnalyticsHelper;
import app.log.Logger;
import support.notifications.NotificationRepository;
import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationAppManager;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;
import com.zaltano.clean.ui.main.MainActivity;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = 19)
public class NotificationListener extends NotificationListenerService {
  private final static String logTag = NotificationListener.class.getSimpleName();

  private ArrayList<StatusBarNotification> pendingNotifications = new ArrayList<>();

  private NotificationManager notificationManager;
  private Notification activeNotification;
  private NotificationAppManager notificationRules;
  private NotificationChannel channel;

  private NotificationRepository.OnClearedListener onClearedListener = () -> {
    Logger.debug(logTag, StringDecoder.decode(""));
    refreshSummaryNotification();
  };

  private NotificationRepository.OnRemovedListener onRemovedListener = (id) -> {
    Logger.debug(logTag, StringDecoder.decode(""));
    refreshSummaryNotification();
  };

  private NotificationRepository.OnDismissListener onDismissListener = (notificationInfo) -> {
    StatusBarNotification found = null;
    for (StatusBarNotification pn : pendingNotifications) {
      if (pn.getId() == notificationInfo.getId()) {
        found = pn;
        break;
      }
    }
    if (found != null){
      pendingNotifications.remove(found);
    }
    refreshSummaryNotification();
  };

  @Override
  public IBinder onBind(Intent intent) {
    Log.e(logTag, StringDecoder.decode(""));
    return super.onBind(intent);

  }

  @Override
  public void onListenerConnected() {
    Logger.info(logTag, StringDecoder.decode(""));
  }

  @Override
  public void onNotificationPosted(StatusBarNotification statusBarNotification) {

    if (!isServiceEnabled()) {
      return;
    }

    if (!NotificationAccessUtils.isNotificationListenerEnabled(this)) {
      return;
    }

    if (statusBarNotification == null) {
      return;
    }

    if (!statusBarNotification.isClearable()) {
      return;
    }

    if (!isTrackedPackage(statusBarNotification.getPackageName())) {
      return;
    }

    synchronized (pendingNotifications) {
      if (containsNotification(statusBarNotification)) {
        updateNotification(statusBarNotification);
      } else {
        addNotification(statusBarNotification);
      }
    }


    try {
      if (Build.VERSION.SDK_INT >= 21) {
        cancelNotification(statusBarNotification.getKey());
      } else {
        cancelNotification(statusBarNotification.getPackageName(),
            statusBarNotification.getTag(), statusBarNotification.getId());
      }
    } catch (Exception e) {
      Log.e(logTag, e.getLocalizedMessage());
    }
  }

  @Override
  public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    if (statusBarNotification.isClearable()) {
      Logger.info(logTag, StringDecoder.decode("") + statusBarNotification.getPackageName());
    }
  }

  @Override
  public void onCreate() {
    Log.e(logTag, StringDecoder.decode(""));
    super.onCreate();
    notificationRules = new NotificationAppManager(this);
    NotificationRepository.getInstance(this).addClearedListener(onClearedListener);
    NotificationRepository.getInstance(this).addRemovedListener(onRemovedListener);
    NotificationRepository.getInstance(this).addDismissListener(onDismissListener);
    NotificationRepository.getInstance(this).loadNotifications();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    NotificationRepository.getInstance(this).removeClearedListener(onClearedListener);
    NotificationRepository.getInstance(this).removeRemovedListener(onRemovedListener);
    NotificationRepository.getInstance(this).removeDismissListener(onDismissListener);
  }

  private void addNotification(StatusBarNotification statusBarNotification) {
    pendingNotifications.add(statusBarNotification);

    final int notificationId = statusBarNotification.getId();
    final String targetPackage = statusBarNotification.getPackageName();
    final String notificationTag = statusBarNotification.getTag();
    final long postedTime = statusBarNotification.getPostTime();

    Bundle extras = statusBarNotification.getNotification().extras;
    final String title = extras.getString(StringDecoder.decode(""));
    String text = extras.getString(StringDecoder.decode(""));
    final String subText;
    if ((text == null || text.isEmpty()) && statusBarNotification.getNotification().tickerText != null) {
      text = new StringBuilder(statusBarNotification.getNotification().tickerText).toString();
    }
    if (text == null || text.isEmpty()) {
      subText = extras.getString(StringDecoder.decode(""));
    } else {
      subText = text;
    }

    final NotificationInfo notificationInfo = new NotificationInfo(
        notificationId,
        targetPackage,
        notificationTag,
        postedTime,
        title,
        subText
    );

    notificationInfo.pendingIntent = statusBarNotification.getNotification().contentIntent;

    NotificationRepository.getInstance(this).addNotification(notificationInfo);
  }

  private boolean containsNotification(StatusBarNotification statusBarNotification) {
    for (StatusBarNotification pn : pendingNotifications) {
      if (pn.getId() == statusBarNotification.getId()
          && statusBarNotification.getPackageName().equals(pn.getPackageName())) {
        return true;
      }
    }
    List<NotificationInfo> notificationInfos = NotificationRepository.getInstance(this).getNotifications();
    for (NotificationInfo info : notificationInfos) {
      if (info.getId() == statusBarNotification.getId()
          && statusBarNotification.getPackageName().equals(info.getTargetPackage())) {
        return true;
      }
    }
    return false;
  }

  private void updateNotification(StatusBarNotification statusBarNotification) {
    StatusBarNotification found = null;
    for (StatusBarNotification pn : pendingNotifications) {
      if (pn.getId() == statusBarNotification.getId()
          && statusBarNotification.getPackageName().equals(pn.getPackageName())) {
        found = pn;
        break;
      }
    }
    if (found != null){
      pendingNotifications.remove(found);
      pendingNotifications.add(statusBarNotification);
    }

    final int notificationId = statusBarNotification.getId();
    final String targetPackage = statusBarNotification.getPackageName();
    final String notificationTag = statusBarNotification.getTag();
    final long postedTime = statusBarNotification.getPostTime();

    Bundle extras = statusBarNotification.getNotification().extras;
    final String title = extras.getString(StringDecoder.decode(""));
    final String subText = extras.getString(StringDecoder.decode(""));

    final NotificationInfo notificationInfo = new NotificationInfo(
        notificationId,
        targetPackage,
        notificationTag,
        postedTime,
        title,
        subText
    );

    notificationInfo.pendingIntent = statusBarNotification.getNotification().contentIntent;

    NotificationRepository.getInstance(this).updateNotification(notificationInfo);
  }

  private void setAppIconView(RemoteViews remoteView, int resId, NotificationInfo notificationInfo) {
    PackageManager mPm = getPackageManager();
    Drawable ic;
    try {
      ic = mPm.getApplicationIcon(notificationInfo.getTargetPackage());
      Bitmap b = Bitmap.createBitmap(ic.getIntrinsicWidth(), ic.getIntrinsicHeight(),
          Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(b);
      ic.setBounds(0, 0, c.getWidth(), c.getHeight());
      Canvas canvas = new Canvas(b);
      ic.draw(canvas);
      remoteView.setImageViewBitmap(resId, b);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      remoteView.setImageViewResource(resId, R.mipmap.a4);
    }
  }

  @SuppressLint("WrongConstant")
  private void refreshSummaryNotification() {
    List<NotificationInfo> data = NotificationRepository.getInstance(this).getNotifications();
    Logger.debug(logTag, StringDecoder.decode("") + data.size());
    if (data.size() == 0) {
      if (notificationManager == null)
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
      notificationManager.cancel(4040);
      return;
    }
    if (notificationManager == null) {
      notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null && channel == null) {
      channel = new NotificationChannel(String.valueOf(4040),
              StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
      channel.enableLights(true);
      channel.setLightColor(Color.RED);
      channel.setShowBadge(true);
      notificationManager.createNotificationChannel(channel);
    }
    RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.fz);
    remoteViews.setTextViewText(com.bytedance.R.id.message, data.size() + getString(R.string.sn));
    if (data.size() == 1) {
      setAppIconView(remoteViews, R.id.m3, data.get(0));
      remoteViews.setViewVisibility(R.id.m3, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m4, View.GONE);
      remoteViews.setViewVisibility(R.id.m5, View.GONE);
      remoteViews.setViewVisibility(R.id.m6, View.GONE);
    } else if (data.size() == 2) {
      setAppIconView(remoteViews, R.id.m3, data.get(0));
      setAppIconView(remoteViews, R.id.m4, data.get(1));
      remoteViews.setViewVisibility(R.id.m3, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m4, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m5, View.GONE);
      remoteViews.setViewVisibility(R.id.m6, View.GONE);
    } else if (data.size() == 3) {
      setAppIconView(remoteViews, R.id.m3, data.get(0));
      setAppIconView(remoteViews, R.id.m4, data.get(1));
      setAppIconView(remoteViews, R.id.m5, data.get(2));
      remoteViews.setViewVisibility(R.id.m3, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m4, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m5, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m6, View.GONE);
    } else {
      setAppIconView(remoteViews, R.id.m3, data.get(0));
      setAppIconView(remoteViews, R.id.m4, data.get(1));
      setAppIconView(remoteViews, R.id.m5, data.get(2));
      setAppIconView(remoteViews, R.id.m6, data.get(3));
      remoteViews.setViewVisibility(R.id.m3, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m4, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m5, View.VISIBLE);
      remoteViews.setViewVisibility(R.id.m6, View.VISIBLE);
    }
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(4040))
        .setSmallIcon(R.mipmap.ae)
        .setContent(remoteViews)
        .setAutoCancel(false)
        .setVibrate(new long[]{0L})
        .setSound(null)
        .setOnlyAlertOnce(true)
        .setOngoing(true)
        .setWhen(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH ? Long.MAX_VALUE : System.currentTimeMillis());
    builder.setVisibility(-1);
    Intent intent = new Intent(this, MainActivity.class);
    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 4040,
        intent, PendingIntent.FLAG_UPDATE_CURRENT);
    builder.setContentIntent(pendingIntent);

    if (notificationManager == null) {
      notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
    }
    activeNotification = builder.build();
    try {
      AnalyticsHelper.trackEventByName(this, StringDecoder.decode(""));
      notificationManager.notify(
          4040,
          activeNotification);
    } catch (Exception e) {

    }
  }

  private boolean isTrackedPackage(String pkg) {
    if (getPackageName().equals(pkg)) {  // Never clean ourselves
      return false;
    }
    return !notificationRules.isWhiteForPackage(pkg);
  }

  private boolean isServiceEnabled(){
   return  AppPrefs.getInstance().isFlagO();
  }
}
