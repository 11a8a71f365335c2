package com.zaltano.clean.ui.applock.worker;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.applock.LockInfoManager;
import bs.unlock.UnlockRecord;

import com.zaltano.clean.ui.floating.FloatingWindowManager;

/**
 * Starts the app-lock monitor: a thread named {@link #TAG} that looks at the app in the front every half second
 * and shows the unlock view over a locked one.
 */
public class LockLockMasterWorker extends Worker {
    public static final String TAG = "LockLockMasterWorker";
    private static final long POLL_MILLIS = 500L;
    private static Thread monitor;

    public LockLockMasterWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        startMonitor(getApplicationContext());
        return Result.success();
    }

    static synchronized void startMonitor(Context context) {
        if (monitor != null && monitor.isAlive()) return;
        LockInfoManager.init(context);
        monitor = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                checkForeground(context, foregroundPackage(context, System.currentTimeMillis()));
                try {
                    Thread.sleep(POLL_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, TAG);
        monitor.setDaemon(true);
        monitor.start();
    }

    /** The package of the last activity brought to the front in the last minute, or null. */
    public static String foregroundPackage(Context context, long now) {
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usm == null) return null;
        UsageEvents events = usm.queryEvents(now - 60_000L, now);
        if (events == null) return null;
        String pkg = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) pkg = event.getPackageName();
        }
        return pkg;
    }

    /** One look at the front app: leaving the unlocked app locks it again; a locked app gets the unlock view. */
    public static void checkForeground(Context context, String pkg) {
        if (pkg == null) return;
        LockInfoManager manager = LockInfoManager.getInstance();
        String unlocked = manager.getUnlockedPackage();
        if (!pkg.equals(unlocked) && !unlocked.isEmpty()) manager.clearUnlocked();
        FloatingWindowManager windows = FloatingWindowManager.getInstance();
        if (LockInfoManager.needsUnlock(manager.isLockedPackage(pkg), pkg, manager.getUnlockedPackage(),
                UnlockRecord.getUnlockPackage(), UnlockRecord.getUnlockTime(), System.currentTimeMillis(),
                LockInfoManager.getLockDelayMillis())) {
            windows.show(context, pkg);
        } else if (windows.isShowing() && !pkg.equals(windows.getShownPackage())) {
            windows.hide();
        }
    }
}
