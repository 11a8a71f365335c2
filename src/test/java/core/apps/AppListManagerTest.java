package core.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import core.applist.AppListCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private boolean scanned;
    private ArrayList<AppEntry> changed;

    private final AppListCallback callback = new AppListCallback() {
        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void onAppsLoaded() { }
        @Override public void onEntriesChanged(ArrayList<AppEntry> entries) { changed = entries; }
        @Override public void onScanComplete() { scanned = true; }
        @Override public void onPausedChanged(boolean paused) { }
        @Override public void onAppAdded(String packageName) { }
        @Override public void onAppRemoved(String packageName) { }
        @Override public void onAppUpdated(String packageName) { }
        @Override public void onAppModified(String packageName) { }
    };

    private void install(String pkg, String label, long installTime, long bytes, int flags) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.firstInstallTime = installTime;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        pi.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(pi);
        StorageStats stats = new StorageStats();
        stats.codeBytes = bytes;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    private static List<String> ours(List<AppEntry> entries) {
        List<String> pkgs = new ArrayList<>();
        for (AppEntry e : entries) {
            if (e.applicationInfo.packageName.startsWith("test.")) {
                pkgs.add(e.applicationInfo.packageName);
            }
        }
        return pkgs;
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsUserAppsWithSizesAndDropsRemovedOnes() throws Exception {
        install("test.small", "Small", 3000L, 1000L, 0);
        install("test.big", "Big", 1000L, 9000L, 0);
        install("test.mid", "Mid", 2000L, 5000L, 0);
        install("test.system", "System", 500L, 99000L, ApplicationInfo.FLAG_SYSTEM);

        AppListManager manager = AppListManager.getInstance(app);
        AppChangeRegistration registration = manager.createRegistration(callback);
        manager.resumeRegistration(registration);
        waitFor(() -> scanned);

        List<AppEntry> bySize = registration.loadEntries(AppEntrySorter.defaultSortKey, AppEntrySorter.bySize);
        assertEquals(Arrays.asList("test.big", "test.mid", "test.small"), ours(bySize));
        assertEquals(9000L, bySize.get(bySize.indexOf(find(bySize, "test.big"))).size);
        assertEquals(Arrays.asList("test.small", "test.mid", "test.big"),
                ours(registration.loadEntries(AppEntrySorter.defaultSortKey, AppEntrySorter.byDate)));

        shadowOf(app.getPackageManager()).removePackage("test.mid");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:test.mid")));
        waitFor(() -> changed != null);
        assertEquals(Arrays.asList("test.small", "test.big"), ours(changed));
        manager.releaseRegistration(registration);
    }

    private static AppEntry find(List<AppEntry> entries, String pkg) {
        for (AppEntry e : entries) {
            if (e.applicationInfo.packageName.equals(pkg)) {
                return e;
            }
        }
        return null;
    }
}
