package core.applist;

public interface OnSelectionChangeListener {
    void onSelectedAppChanged();
}
