package core.applist;

import core.apps.AppEntry;

public interface OnEntryClickListener {
    void onEntryClick(AppEntry entry);
}
