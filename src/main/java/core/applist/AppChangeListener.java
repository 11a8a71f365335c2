package core.applist;

/** Per-package changes of the app manager's list: selection, size, install and removal. */
public interface AppChangeListener {
    void onAppAdded(String packageName);

    void onAppRemoved(String packageName);

    void onAppUpdated(String packageName);

    void onAppModified(String packageName);
}
