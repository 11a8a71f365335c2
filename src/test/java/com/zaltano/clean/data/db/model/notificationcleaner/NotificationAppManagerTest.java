package com.zaltano.clean.data.db.model.notificationcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationAppManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ResolveInfo installed(String pkg, String label) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(pi);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        return ri;
    }

    @Test
    public void defaultWhitelistedAppsComeFirstThenByName() throws Exception {
        DataSupport.deleteAll(NotificationAppInfo.class);
        NotificationAppManager manager = new NotificationAppManager(app);
        manager.saveInstalledApps(Arrays.asList(
                installed("z.user", "Zulu"),
                installed("com.android.phone", "Phone"),
                installed("a.user", "Alpha"),
                installed("a.user", "Alpha")));
        manager.saveInstalledApps(Arrays.asList(new ResolveInfo[]{selfResolve()}));

        List<String> order = new ArrayList<>();
        List<NotificationAppInfo> all = manager.loadAllApps();
        for (NotificationAppInfo info : all) {
            order.add(info.getPackageName());
        }
        assertEquals(Arrays.asList("com.android.phone", "a.user", "z.user"), order);
        assertTrue(all.get(0).isWhite());
        assertFalse(all.get(1).isWhite());
    }

    private ResolveInfo selfResolve() {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = app.getPackageName();
        return ri;
    }
}
