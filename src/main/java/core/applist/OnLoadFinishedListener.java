package core.applist;

public interface OnLoadFinishedListener {
    void onLoadFinished();
}
