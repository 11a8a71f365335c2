package com.zaltano.clean.ui.security;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import com.phone.optimizer.tool.cleaner.R;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityRiskHelperTest {
    private Application app;

    private void install(String pkg, String installer) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setInstallerPackageName(pkg, installer);
    }

    @Before
    public void setUp() {
        com.zaltano.clean.app.MainProcess.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    /** Found apps, then apps from an installer (not the app itself, not those without one), then the ad row (type 2). */
    @Test
    public void scanRisksListsFoundAppsThenInstallerAppsThenTheAdRow() {
        install("com.example.fromstore", "com.other.store");
        install("com.example.sideloaded", null);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.other.store");
        RiskItem found = new RiskItem("Bad", "com.example.bad", "a");

        List<RiskGroup> risks = SecurityRiskHelper.scanRisks(app, Collections.singletonList(found));

        RiskItem installed = new RiskItem("com.example.fromstore", "com.example.fromstore", app.getString(R.string.pu));
        assertEquals(Arrays.asList(new RiskGroup(0, Collections.singletonList(found)),
                new RiskGroup(1, Collections.singletonList(installed)), new RiskGroup(2, null)), risks);
    }
}
