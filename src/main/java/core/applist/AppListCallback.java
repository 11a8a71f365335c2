package core.applist;

import core.apps.AppEntry;

import java.util.ArrayList;

/** What a registration of {@link core.apps.AppListManager} hears about the installed apps. */
public interface AppListCallback extends AppChangeListener {
    void onStart();

    void onStop();

    /** The installed apps were read (sizes may still be unknown). */
    void onAppsLoaded();

    /** The list built with the registration's last sort key and order changed. */
    void onEntriesChanged(ArrayList<AppEntry> entries);

    /** Every size is known. */
    void onScanComplete();

    void onPausedChanged(boolean paused);
}
