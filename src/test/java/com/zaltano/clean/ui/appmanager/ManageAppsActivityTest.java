package com.zaltano.clean.ui.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.phone.optimizer.tool.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ManageAppsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String pkg, String label, long installTime, long bytes) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.firstInstallTime = installTime;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(pi);
        StorageStats stats = new StorageStats();
        stats.codeBytes = bytes;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Labels of the test apps as the list shows them, top to bottom. */
    private static List<String> shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String label = ((TextView) list.getChildAt(i).findViewById(R.id.d2)).getText().toString();
            if (Arrays.asList("Big", "Mid", "Small").contains(label)) {
                labels.add(label);
            }
        }
        return labels;
    }

    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.d2)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(label);
    }

    @org.junit.Before
    public void mainProcess() {
        com.zaltano.clean.app.MainProcess.setUp();
    }

    @Test
    public void listsSortsSelectsUninstallsAndDropsRemovedApps() throws Exception {
        install("test.small", "Small", 3000L, 1000L);
        install("test.big", "Big", 1000L, 9000L);
        install("test.mid", "Mid", 2000L, 5000L);

        ManageAppsActivity activity = Robolectric.buildActivity(ManageAppsActivity.class,
                new Intent(app, ManageAppsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.n3);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Big", "Mid", "Small"), shown(list));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.xq));
        assertEquals(Arrays.asList("Big", "Mid", "Small"), shown(list));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.xr));
        assertEquals(Arrays.asList("Small", "Mid", "Big"), shown(list));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.xs));
        assertEquals(Arrays.asList("Big", "Mid", "Small"), shown(list));

        ((CheckBox) row(list, "Small").findViewById(R.id.d6)).setChecked(true);
        ((CheckBox) row(list, "Big").findViewById(R.id.d6)).setChecked(true);
        View uninstall = activity.findViewById(R.id.a22);
        assertTrue(uninstall.isEnabled());
        uninstall.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult first = shadow.getNextStartedActivityForResult();
        assertEquals(UninstallLauncher.requestCode, first.requestCode);
        assertTrue(first.intent.getData().toString().endsWith("test.small"));
        shadow.receiveResult(first.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult second = shadow.getNextStartedActivityForResult();
        assertTrue(second.intent.getData().toString().endsWith("test.big"));
        shadow.receiveResult(second.intent, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadow.getNextStartedActivityForResult());

        shadowOf(app.getPackageManager()).removePackage("test.mid");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:test.mid")));
        waitFor(() -> shown(list).equals(Arrays.asList("Big", "Small")));
    }
}
