package core.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppEntrySorterTest {
    private static AppEntry entry(String pkg, String label, long installTime, long sizeBytes, int flags) {
        AppEntry e = new AppEntry();
        e.applicationInfo = new ApplicationInfo();
        e.applicationInfo.packageName = pkg;
        e.applicationInfo.flags = flags;
        e.label = label;
        e.installTime = installTime;
        e.sizeBytes = sizeBytes;
        return e;
    }

    private static List<String> order(List<AppEntry> entries, java.util.Comparator<AppEntry> c) {
        List<AppEntry> copy = new ArrayList<>(entries);
        Collections.sort(copy, c);
        List<String> pkgs = new ArrayList<>();
        for (AppEntry e : copy) {
            pkgs.add(e.applicationInfo.packageName);
        }
        return pkgs;
    }

    @Test
    public void eachKeyOrdersTheList() {
        List<AppEntry> entries = Arrays.asList(
                entry("c.pkg", "alpha", 300L, 10L, 0),
                entry("a.pkg", "Charlie", 100L, -1L, 0),
                entry("b.pkg", "bravo", 200L, 500L, 0));
        assertEquals(Arrays.asList("c.pkg", "b.pkg", "a.pkg"), order(entries, AppEntrySorter.byLabel));
        assertEquals(Arrays.asList("a.pkg", "b.pkg", "c.pkg"), order(entries, AppEntrySorter.byPackage));
        // newest install first
        assertEquals(Arrays.asList("c.pkg", "b.pkg", "a.pkg"), order(entries, AppEntrySorter.byDate));
        // largest first, unknown size last
        assertEquals(Arrays.asList("b.pkg", "c.pkg", "a.pkg"), order(entries, AppEntrySorter.bySize));
    }

    @Test
    public void defaultKeyKeepsUserAndUpdatedSystemApps() {
        assertTrue(AppEntrySorter.defaultSortKey.matches(entry("u", "u", 0, 0, 0)));
        assertTrue(AppEntrySorter.defaultSortKey.matches(entry("s", "s", 0, 0,
                ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)));
        assertFalse(AppEntrySorter.defaultSortKey.matches(entry("s", "s", 0, 0, ApplicationInfo.FLAG_SYSTEM)));
    }
}
