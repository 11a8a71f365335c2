package core.apps;

import app.listener.AppChangeListener;

import core.applist.AppListCallback;
import core.applist.SortKey;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;

/** One screen's hold on {@link AppListManager}: hands the dispatcher's calls on to its callback. */
public class AppChangeRegistration extends app.registration.AppChangeRegistration implements AppChangeListener {
    private final AppListManager manager;
    private final AppListCallback callback;
    volatile SortKey lastKey;
    volatile Comparator<AppEntry> lastComparator;

    AppChangeRegistration(AppListManager manager, AppListCallback callback) {
        super(callback.getClass().getSimpleName(), null);
        this.manager = manager;
        this.callback = callback;
        listenerRef = new WeakReference<>(this);
    }

    /** The entries known now, in label order; empty before the apps are read. */
    public ArrayList<AppEntry> getEntries() {
        ArrayList<AppEntry> list = loadEntries(AppEntrySorter.defaultSortKey, AppEntrySorter.byLabel);
        return list != null ? list : new ArrayList<>();
    }

    /** The entries the key lets through, in the given order; null before the apps are read. */
    public ArrayList<AppEntry> loadEntries(SortKey key, Comparator<AppEntry> comparator) {
        lastKey = key;
        lastComparator = comparator;
        return manager.buildEntries(key, comparator);
    }

    @Override
    public void onItemUpdate(ArrayList<AppEntry> entries) {
        if (entries != null) {
            callback.onEntriesChanged(entries);
        }
    }

    @Override
    public void onTextUpdate(String packageName) {
        callback.onAppUpdated(packageName);
    }

    @Override
    public void onChange() {
        callback.onScanComplete();
    }

    @Override
    public void onToggle(boolean paused) {
        callback.onPausedChanged(paused);
    }

    @Override
    public void onRefresh() {
        callback.onAppsLoaded();
    }

    @Override
    public void onRelease() {
        callback.onStop();
    }

    @Override
    public void onReset() {
        callback.onStart();
    }
}
