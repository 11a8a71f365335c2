package core.applist;

import core.apps.AppEntry;

/** Which entries a list built by the app manager holds. */
public interface SortKey {
    boolean matches(AppEntry entry);
}
