package core.apps;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;
import android.text.format.Formatter;
import android.util.Log;

import app.dispatch.CallbackDispatcher;

import core.applist.AppListCallback;
import core.applist.SortKey;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The installed apps with their labels, install dates and sizes, read on a worker thread; the
 * registrations hear of it on the main thread through {@link CallbackDispatcher}.
 */
public class AppListManager {
    private static final String TAG = AppListManager.class.getSimpleName();
    private static AppListManager instance;

    private final Context context;
    private final PackageManager pm;
    private final CallbackDispatcher dispatcher = new CallbackDispatcher();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<AppEntry> entries = new ArrayList<>();
    private final List<AppChangeRegistration> active = new ArrayList<>();
    private boolean loaded;
    private boolean loading;
    private BroadcastReceiver packageReceiver;

    private AppListManager(Context context) {
        this.context = context.getApplicationContext();
        this.pm = this.context.getPackageManager();
    }

    public static synchronized AppListManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppListManager(context);
        }
        return instance;
    }

    public AppChangeRegistration createRegistration(AppListCallback callback) {
        return new AppChangeRegistration(this, callback);
    }

    public void resumeRegistration(AppChangeRegistration registration) {
        dispatcher.updateListener(registration, true);
        if (!active.contains(registration)) {
            active.add(registration);
        }
        if (packageReceiver == null) {
            packageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getData() != null) {
                        onPackageChanged(intent.getData().getSchemeSpecificPart(),
                                Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false));
                    }
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            filter.addDataScheme("package");
            context.registerReceiver(packageReceiver, filter);
        }
        synchronized (this) {
            if (loaded) {
                dispatcher.sendEmptyMessage(5);
                return;
            }
            if (loading) {
                return;
            }
            loading = true;
        }
        worker.execute(this::loadAll);
    }

    public void pauseRegistration(AppChangeRegistration registration) {
        dispatcher.updateListener(registration, false);
        active.remove(registration);
        if (active.isEmpty() && packageReceiver != null) {
            context.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
    }

    public void releaseRegistration(AppChangeRegistration registration) {
        pauseRegistration(registration);
    }

    /** Loads the icon of an entry about to be shown. */
    public void bindEntry(AppEntry entry) {
        if (entry.icon == null && entry.applicationInfo != null) {
            entry.icon = pm.getApplicationIcon(entry.applicationInfo);
        }
    }

    synchronized ArrayList<AppEntry> buildEntries(SortKey key, Comparator<AppEntry> comparator) {
        if (!loaded && entries.isEmpty()) {
            return null;
        }
        ArrayList<AppEntry> list = new ArrayList<>();
        for (AppEntry entry : entries) {
            if (key == null || key.matches(entry)) {
                list.add(entry);
            }
        }
        if (comparator != null) {
            Collections.sort(list, comparator);
        }
        return list;
    }

    private void loadAll() {
        ArrayList<AppEntry> list = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            list.add(newEntry(info));
        }
        synchronized (this) {
            entries.clear();
            entries.addAll(list);
        }
        dispatcher.sendEmptyMessage(2);
        for (AppEntry entry : list) {
            computeSize(entry);
            dispatcher.obtainMessage(4, entry.applicationInfo.packageName).sendToTarget();
        }
        synchronized (this) {
            loaded = true;
            loading = false;
        }
        dispatcher.sendEmptyMessage(5);
    }

    private void onPackageChanged(String packageName, boolean removed) {
        final List<AppChangeRegistration> registrations = new ArrayList<>(active);
        worker.execute(() -> {
            AppEntry added = null;
            if (!removed) {
                try {
                    added = newEntry(pm.getApplicationInfo(packageName, 0));
                    computeSize(added);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w(TAG, e.toString());
                }
            }
            synchronized (this) {
                for (int i = entries.size() - 1; i >= 0; i--) {
                    if (entries.get(i).applicationInfo.packageName.equals(packageName)) {
                        entries.remove(i);
                    }
                }
                if (added != null) {
                    entries.add(added);
                }
            }
            for (AppChangeRegistration registration : registrations) {
                if (registration.lastComparator != null) {
                    registration.payload = buildEntries(registration.lastKey, registration.lastComparator);
                    dispatcher.obtainMessage(1, registration).sendToTarget();
                }
            }
        });
    }

    private AppEntry newEntry(ApplicationInfo info) {
        AppEntry entry = new AppEntry();
        entry.applicationInfo = info;
        entry.label = String.valueOf(pm.getApplicationLabel(info));
        try {
            entry.installTime = pm.getPackageInfo(info.packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e.toString());
        }
        entry.date = DateFormat.getDateInstance().format(new Date(entry.installTime));
        return entry;
    }

    private void computeSize(AppEntry entry) {
        long size = -1L;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                StorageStatsManager stats = context.getSystemService(StorageStatsManager.class);
                StorageStats s = stats.queryStatsForPackage(entry.applicationInfo.storageUuid != null
                                ? entry.applicationInfo.storageUuid : StorageManager.UUID_DEFAULT,
                        entry.applicationInfo.packageName, Process.myUserHandle());
                size = s.getAppBytes() + s.getDataBytes() + s.getCacheBytes();
            } catch (Exception e) {
                Log.w(TAG, e.toString());
            }
        }
        if (size < 0 && entry.applicationInfo.sourceDir != null && new File(entry.applicationInfo.sourceDir).isFile()) {
            size = new File(entry.applicationInfo.sourceDir).length();
        }
        synchronized (entry) {
            entry.size = size;
            entry.sizeBytes = size;
            entry.sizeText = size >= 0 ? Formatter.formatFileSize(context, size) : null;
        }
    }
}
