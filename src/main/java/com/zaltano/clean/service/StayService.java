package com.zaltano.clean.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import app.config.AppConfig;
import app.log.Logger;
import app.prefs.AppPrefs;
import app.worker.TaskRunner;
import app.work.WorkScheduler;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.ui.applock.worker.LockLockMasterWorker;
import com.zaltano.clean.ui.boost.ShakeDetector;
import com.zaltano.clean.ui.cool.CoolEvent;
import com.zaltano.clean.ui.cool.CoolManager;
import com.zaltano.clean.ui.settings.ServiceToggleEvent;
import com.zaltano.clean.ui.settings.SettingsResetEvent;
import com.zaltano.clean.ui.splash.SplashActivity;
import com.zaltano.clean.utils.ClipboardMonitor;
import com.zaltano.clean.utils.DeviceStateUtils;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StayService extends Service implements ShakeDetector.OnShakeListener {

    static final String TAG = StayService.class.getSimpleName();

    private PowerManager.WakeLock wakeLock;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationChannel notificationChannel;
    private RemoteViews remoteViews;
    private Notification notification;
    private ShakeDetector boostManager;
    private int threshold = 0;

    private CompositeDisposable disposables = new CompositeDisposable();

    private Disposable tempDisposable = null;
    private Disposable cleanupDisposable = null;

    public static void startService(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            long start = System.currentTimeMillis();
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    long end = System.currentTimeMillis();
                    Log.v(TAG, StringDecoder.decode("") + (end - start) / 1000f + StringDecoder.decode(""));
                    ContextCompat.startForegroundService(context, new Intent(context, StayService.class));
                    return false;
                }
            });
        } else {
            ContextCompat.startForegroundService(context, new Intent(context, StayService.class));
        }
    }

    public static void toggleNotificationListener(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(new ComponentName(context, NotificationListener.class),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(context, NotificationListener.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * show info notification, all info notifications are one-time
     *
     * @param text          content text
     * @param notifications type of notifications
     */
    @SuppressLint("WrongConstant")
    final void showNotification(String text, int notifications) {
        Log.d(TAG, StringDecoder.decode(""));
        if (null == notificationManager) {
            notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
        }

        // initialize remote view
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.fy);
        views.setTextViewText(R.id.ch, Html.fromHtml(text));

        // find attribute of corresponding type of notifications
        int icon = 0, title = 0, message = 0, id = 0;
        String page = "";
        boolean hideTitle = false;
        switch (notifications) {
            case 1:
                icon = R.mipmap.aa;
                title = R.string.lh;
                message = R.string.lj;
                page = StringDecoder.decode("");
                id = 41;
                break;

            case 0:
                icon = R.mipmap.ab;
                title = R.string.li;
                message = R.string.lk;
                page = StringDecoder.decode("");
                id = 40;
                break;

            case 3:
                hideTitle = true;
                icon = R.mipmap.ac;
                title = R.string.lm;
                message = R.string.ll;
                page = StringDecoder.decode("");
                id = 43;
                break;

            default:
                break;
        }

        // remove title line
        if (hideTitle) {
            views.setViewVisibility(R.id.cg, View.GONE);
        }

        // bind attributes
        views.setImageViewResource(butterknife.R.id.icon, icon);
        if (notifications == 0) {
            String format = StringDecoder.decode("");
            views.setTextViewText(R.id.cg, Html.fromHtml(getString(title, String.format(format, CoolManager.getInstance().getTemperature()))));
        } else {
            views.setTextViewText(R.id.cg, Html.fromHtml(getString(title)));
        }
        views.setTextViewText(R.id.et, getString(message));

        // intent to open SplashActivity with the page to highlight
        Intent clean = new Intent(StayService.this, SplashActivity.class);
        clean.putExtra(StringDecoder.decode(""), page);
        clean.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        clean.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        clean.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // pending intent
        PendingIntent pendingIntent = PendingIntent.getActivity(StayService.this, id, clean, PendingIntent.FLAG_UPDATE_CURRENT);

        // setup notifications and notify
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setSmallIcon(R.mipmap.a4)
                    .setAutoCancel(true)
                    .setSound(null)
                    .setVibrate(new long[]{0L})
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent)
                    .setContent(views)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_MAX);
        } else {
            builder.setSmallIcon(R.mipmap.a4)
                    .setAutoCancel(true)
                    .setSound(null)
                    .setVibrate(new long[]{0l})
                    .setOnlyAlertOnce(true)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .setContent(views)
                    .setPriority(Notification.PRIORITY_MAX);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_SECRET);
        }

        try {
            notificationManager.notify(id, builder.build());
        } catch (Exception e) {
        }
    }

    /**
     * build notification by app status and user settings
     */
    @SuppressLint("WrongConstant")
    private void buildNotification() {
        if (!AppPrefs.getInstance().isNotificationBarEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    startForeground(4130, new NotificationCompat.Builder(this, StringDecoder.decode("")).build());
                } catch (Exception e) {
                }
            }
            return;
        }

        // initialize
        remoteViews = new RemoteViews(getPackageName(), R.layout.ho);
        PendingIntent mainIntent, powerIntent, junkIntent, hibernateIntent, coolIntent;

        Intent activityChange = new Intent(StayService.this, SplashActivity.class);
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainIntent = PendingIntent.getActivity(StayService.this, 5, activityChange, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ev, mainIntent);

        activityChange = new Intent(StayService.this, SplashActivity.class);
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        junkIntent = PendingIntent.getActivity(StayService.this, 6, activityChange, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.en, junkIntent);

        activityChange = new Intent(StayService.this, SplashActivity.class);
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        hibernateIntent = PendingIntent.getActivity(StayService.this, 7, activityChange, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.er, hibernateIntent);

        activityChange = new Intent(StayService.this, SplashActivity.class);
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        activityChange.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        coolIntent = PendingIntent.getActivity(StayService.this, 8, activityChange, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ez, coolIntent);

        // bind notifications
        notificationBuilder = new NotificationCompat.Builder(StayService.this, StringDecoder.decode(""));
        Intent nextIntent = new Intent(StayService.this, SplashActivity.class);
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(StayService.this, 9, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setSmallIcon(R.mipmap.a4);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setAutoCancel(false)
                    .setSound(null)
                    .setVibrate(new long[]{0L})
                    .setOnlyAlertOnce(true);
        } else {
            notificationBuilder.setAutoCancel(false)
                    .setSound(null)
                    .setVibrate(new long[]{0l})
                    .setOnlyAlertOnce(true);
        }

        notificationBuilder.setContent(remoteViews);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
        notification = notificationBuilder.build();
        ensureThreshold();
        if (AppPrefs.getInstance().isNotificationBarEnabled()) {
            startForeground(4130, notification);
        }
    }

    /**
     * 1 min after app started, biu a please rate message
     */
    private void scheduleDelayedNotice() {
        if (!AppPrefs.getInstance().getBooleanValue(StringDecoder.decode(""), false)) {
            disposables.add(
                    Observable.timer(1L, TimeUnit.MINUTES)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                showNotification(getString(R.string.lm), 3);
                                AppPrefs.getInstance().setBooleanValue(StringDecoder.decode(""), true);
                            }, e -> Log.e(TAG, e.getLocalizedMessage())));
        }
    }

    /**
     * periodically check temp, every 2 minutes; after a warning, pause for 180 minutes
     */
    private void schedulePeriodicTemp() {
        tempDisposable = Observable.interval(1L, 2L, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(interval -> {
                    float temp = CoolManager.getInstance().getTemperature();
                    Log.d(TAG, StringDecoder.decode("") + temp);
                    if (temp > 40.0F) {
                        AnalyticsHelper.trackEventByName(StayService.this, StringDecoder.decode(""));
                        String tip = getString(R.string.f7, (int) temp);
                        showNotification(tip, 0);

                        tempDisposable.dispose();

                        disposables.add(
                                Observable.timer(180L, TimeUnit.MINUTES)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(l -> schedulePeriodicTemp(), e -> Log.e(TAG, e.getLocalizedMessage())));
                    }
                }, e -> Log.e(TAG, e.getLocalizedMessage()));
        disposables.add(tempDisposable);
    }

    /**
     * Schedule to scan memory periodically
     */
    private void scheduleScan() {
        cleanupDisposable = Observable.interval(5, 3 * 60, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(interval -> {
                    appCount = 0;
                    MemoryManager memoryManager = MemoryManager.createManager();
                    memoryManager.init(StayService.this);
                    memoryManager.setScanListener(new ScanCallback(StayService.this));
                    memoryManager.startScan();
                }, e -> Log.e(TAG, e.getLocalizedMessage()));
        disposables.add(cleanupDisposable);
    }

    /**
     * register StayService notification, and inform user about app status
     */
    private void refreshNotification() {
        long start = System.currentTimeMillis();
        createNotificationChannel();
        buildNotification();
        long end = System.currentTimeMillis();
        Logger.debug(TAG, StringDecoder.decode("") + (end - start) / 1000f + StringDecoder.decode(""));
    }

    private void createNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setSound(null, null);
            }
            NotificationManager manager = this.notificationManager;
            if ((manager != null && manager.getNotificationChannel(StringDecoder.decode("")) == null) && (notificationManager != null)) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    /**
     * scan all apps to check protect state
     *
     * @param plus is called from valid scan
     */
    private void checkAppLock(Boolean plus) {
        if (plus) {
            handler.removeMessages(101);
            handler.sendEmptyMessageDelayed(101, 0);
        } else {
            // reset app lock worker
            if (TaskRunner.isTerminated(TaskRunner.findThread(LockLockMasterWorker.TAG))
                    && PrefsHelper.getInstance().getBooleanOrDefault(StringDecoder.decode(""), false)) {
                WorkScheduler.scheduleDefault(LockLockMasterWorker.class);
            }

            // recheck valid scanning
            handler.sendEmptyMessageDelayed(101, 3000);
        }
    }

    private void initServices() {

        // clipboard monitoring
        ClipboardMonitor.getInstance().init(this);
        disposables.add(Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(integer -> ClipboardMonitor.getInstance().checkClipboard(),
                        e -> Log.e(TAG, e.getLocalizedMessage())));

        // notification manager
        enableNotificationListener();
        CoolManager.getInstance().startMonitoring();
        startAllTasks();
    }

    private void enableNotificationListener() {
        if (NotificationAccessUtils.isNotificationListenerEnabled(this)) {
            toggleNotificationListener(this);
        }
    }

    /**
     * make sure the threshold has a value, falling back to 50
     */
    private void ensureThreshold() {
        if (threshold == 0) {
            threshold = AppConfig.getIntValue();
        }

        if (threshold == 0) {
            threshold = 50;
        }
    }

    private void startAllTasks() {
        schedulePeriodicTemp();
        scheduleScan();
        scheduleDelayedNotice();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                createNotificationChannel();
                startForeground(4130, new NotificationCompat.Builder(this, StringDecoder.decode("")).build());
            } catch (Exception e) {
            }
        }

        PowerManager pm = (PowerManager) getSystemService(StringDecoder.decode(""));
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                TAG);
        wakeLock.acquire();

        refreshNotification();

        initServices();

        boostManager = new ShakeDetector(this);
        boostManager.setShakeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, StringDecoder.decode(""));
        EventBus.getDefault().unregister(this);

        CoolManager.getInstance().stopMonitoring();
        disposables.dispose();
        if (boostManager != null) boostManager.unregisterSensor();

        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceToggleEvent event) {
        Logger.debug(TAG, StringDecoder.decode(""));
        if (AppPrefs.getInstance().isNotificationBarEnabled()) {
            buildNotification();
        } else {
            stopForeground(true);
        }
    }

    @Override
    public void onShake() {
        if (DeviceStateUtils.isKeyguardLocked(this)) {
            Logger.error(TAG, StringDecoder.decode(""));
            return;
        }

        if (!DeviceStateUtils.isScreenOn2(this)) {
            Logger.error(TAG, StringDecoder.decode(""));
            return;
        }

        // track event of shake phone
        AnalyticsHelper.trackPopupConfirm(this);

        // vibration
        Vibrator vibrator = (Vibrator) getSystemService(StringDecoder.decode(""));
        long[] pattern = {0, 100, 10, 100};
        vibrator.vibrate(pattern, -1);

        try {
            // start splash activity
            Intent home = new Intent(StayService.this, SplashActivity.class);
            home.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            home.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            home.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        } catch (Exception e) {
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = (intent != null) ? intent.getAction() : null;
        Logger.debug(TAG, StringDecoder.decode("") + action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                startForeground(4130, new NotificationCompat.Builder(this, StringDecoder.decode("")).build());
            } catch (Exception e) {
            }
        }

        if (action != null) {
            switch (action) {
                default:
                    refreshNotification();
                    break;
            }
        } else {
            refreshNotification();
        }

        checkAppLock(true);

        return START_NOT_STICKY;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoolEvent event) {
        buildNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingsResetEvent event) {
        Log.d(TAG, StringDecoder.decode(""));
        buildNotification();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    handler.removeCallbacksAndMessages(null);
                    checkAppLock(false);
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    int appCount = 0;
}
