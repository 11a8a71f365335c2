package core.apps;

import android.content.pm.ApplicationInfo;

import core.applist.SortKey;

import java.text.Collator;
import java.util.Comparator;

/** The orders of the app manager's list and the entries it shows. */
public final class AppEntrySorter {
    /** Apps the user installed, and system apps the user updated. */
    public static final SortKey defaultSortKey = entry -> entry.applicationInfo != null
            && ((entry.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
            || (entry.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);

    private static final Collator collator = Collator.getInstance();

    public static final Comparator<AppEntry> byLabel = (a, b) -> {
        int c = collator.compare(a.label != null ? a.label : "", b.label != null ? b.label : "");
        return c != 0 ? c : a.applicationInfo.packageName.compareTo(b.applicationInfo.packageName);
    };

    public static final Comparator<AppEntry> byPackage =
            (a, b) -> a.applicationInfo.packageName.compareTo(b.applicationInfo.packageName);

    /** Newest install first. */
    public static final Comparator<AppEntry> byDate = (a, b) -> {
        int c = Long.compare(b.installTime, a.installTime);
        return c != 0 ? c : byLabel.compare(a, b);
    };

    /** Largest first; unknown sizes last. */
    public static final Comparator<AppEntry> bySize = (a, b) -> {
        int c = Long.compare(b.sizeBytes, a.sizeBytes);
        return c != 0 ? c : byLabel.compare(a, b);
    };

    private AppEntrySorter() {
    }
}
