package core.apps;

import android.content.Context;

import core.applist.AppChangeListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The apps ticked for uninstalling, in the order they were ticked. */
public class AppSelectionManager {
    private static AppSelectionManager instance;

    private final LinkedHashSet<String> selected = new LinkedHashSet<>();
    private final List<AppChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized AppSelectionManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppSelectionManager();
        }
        return instance;
    }

    public synchronized boolean isSelected(String packageName) {
        return selected.contains(packageName);
    }

    public void select(String packageName) {
        boolean changed;
        synchronized (this) {
            changed = selected.add(packageName);
        }
        if (changed) {
            for (AppChangeListener l : listeners) {
                l.onAppModified(packageName);
            }
        }
    }

    public void deselect(String packageName) {
        boolean changed;
        synchronized (this) {
            changed = selected.remove(packageName);
        }
        if (changed) {
            for (AppChangeListener l : listeners) {
                l.onAppModified(packageName);
            }
        }
    }

    /** The app was uninstalled: it leaves the selection. */
    public void markUninstalled(String packageName) {
        synchronized (this) {
            selected.remove(packageName);
        }
        for (AppChangeListener l : listeners) {
            l.onAppRemoved(packageName);
        }
    }

    public synchronized ArrayList<String> getSelectedPackages() {
        return new ArrayList<>(selected);
    }

    public void addListener(AppChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AppChangeListener listener) {
        listeners.remove(listener);
    }
}
