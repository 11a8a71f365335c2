package support.notifications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import android.util.Log;

import com.zaltano.clean.data.db.model.notificationcleaner.NotificationAppInfo;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationAppManager;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Notifications taken by the notification cleaner: kept in the database, newest first in memory.
 */
public class NotificationRepository {
    private static final String TAG = NotificationRepository.class.getSimpleName();
    private static final String LISTENER = "com.zaltano.clean.service.NotificationListener";

    public interface OnClearedListener {
        void onCleared();
    }

    public interface OnRemovedListener {
        void onRemoved(long id);
    }

    public interface OnDismissListener {
        void onDismiss(NotificationInfo notificationInfo);
    }

    private static volatile NotificationRepository instance;

    private final Context context;
    private final List<NotificationInfo> notifications = new ArrayList<>();
    private boolean loaded;
    /** Row kept for each notification taken since start, by package and notification id. */
    private final Map<String, Long> postedRows = new HashMap<>();
    private final List<OnClearedListener> clearedListeners = new CopyOnWriteArrayList<>();
    private final List<OnRemovedListener> removedListeners = new CopyOnWriteArrayList<>();
    private final List<OnDismissListener> dismissListeners = new CopyOnWriteArrayList<>();

    private NotificationRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NotificationRepository getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            synchronized (NotificationRepository.class) {
                if (instance == null || instance.context != context.getApplicationContext()) {
                    instance = new NotificationRepository(context);
                }
            }
        }
        return instance;
    }

    /** Reads the stored notifications, newest first. */
    public synchronized void loadNotifications() {
        List<NotificationInfo> stored = DataSupport.findAll(NotificationInfo.class);
        notifications.clear();
        if (stored != null) {
            notifications.addAll(stored);
        }
        Collections.sort(notifications, (a, b) -> Long.compare(b.getPostTime(), a.getPostTime()));
        loaded = true;
    }

    /** Reloads the stored notifications and records newly installed apps for the whitelist screen. */
    public void refresh() {
        loadNotifications();
        saveNewApps();
    }

    /** The cleaner was switched on: refresh and ask the system to bind the listener again. */
    public void start() {
        refresh();
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                NotificationListenerService.requestRebind(new ComponentName(context, LISTENER));
            } catch (RuntimeException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    public synchronized List<NotificationInfo> getAll() {
        if (!loaded) {
            loadNotifications();
        }
        return new ArrayList<>(notifications);
    }

    public List<NotificationInfo> getNotifications() {
        return getAll();
    }

    public synchronized void addNotification(NotificationInfo info) {
        if (!loaded) {
            loadNotifications();
        }
        String key = info.getTargetPackage() + "#" + info.getId();
        info.save();
        postedRows.put(key, info.getId());
        notifications.add(0, info);
    }

    /** A notification posted again under the same id replaces the one kept for it. */
    public synchronized void updateNotification(NotificationInfo info) {
        Long row = postedRows.get(info.getTargetPackage() + "#" + info.getId());
        if (row != null) {
            removeRow(row);
        }
        addNotification(info);
    }

    public void delete(NotificationInfo info) {
        if (info == null) {
            return;
        }
        boolean empty;
        synchronized (this) {
            removeRow(info.getId());
            empty = notifications.isEmpty();
        }
        for (OnDismissListener l : dismissListeners) {
            l.onDismiss(info);
        }
        for (OnRemovedListener l : removedListeners) {
            l.onRemoved(info.getId());
        }
        if (empty) {
            for (OnClearedListener l : clearedListeners) {
                l.onCleared();
            }
        }
    }

    private void removeRow(long id) {
        DataSupport.deleteAll(NotificationInfo.class, "id = ?", String.valueOf(id));
        postedRows.values().remove(id);
        for (int i = notifications.size() - 1; i >= 0; i--) {
            if (notifications.get(i).getId() == id) {
                notifications.remove(i);
            }
        }
    }

    private void saveNewApps() {
        Set<String> known = new HashSet<>();
        List<NotificationAppInfo> stored = DataSupport.findAll(NotificationAppInfo.class);
        if (stored != null) {
            for (NotificationAppInfo app : stored) {
                known.add(app.getPackageName());
            }
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> fresh = new ArrayList<>();
        for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            if (ri.activityInfo != null && known.add(ri.activityInfo.packageName)) {
                fresh.add(ri);
            }
        }
        if (fresh.isEmpty()) {
            return;
        }
        try {
            new NotificationAppManager(context).saveInstalledApps(fresh);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
        }
    }

    public void addClearedListener(OnClearedListener l) {
        clearedListeners.add(l);
    }

    public void removeClearedListener(OnClearedListener l) {
        clearedListeners.remove(l);
    }

    public void addRemovedListener(OnRemovedListener l) {
        removedListeners.add(l);
    }

    public void removeRemovedListener(OnRemovedListener l) {
        removedListeners.remove(l);
    }

    public void addDismissListener(OnDismissListener l) {
        dismissListeners.add(l);
    }

    public void removeDismissListener(OnDismissListener l) {
        dismissListeners.remove(l);
    }
}
