package com.zaltano.clean.data.memorymodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MemoryManagerTest {

    private static RunningAppInfo app(String packageName, int kb, boolean selected) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        RunningAppInfo app = new RunningAppInfo(new int[]{1}, 10100, packageName, packageName, kb, null, info);
        app.setSelected(selected);
        return app;
    }

    @Test
    public void scanReportsStartAndFinishAndNeverListsTheAppItselfOrAnIgnoredPackage() throws Exception {
        String self = RuntimeEnvironment.getApplication().getPackageName();
        PackageFilters.ignoredPackages.addPackage("com.example.ignored");
        MemoryManager manager = MemoryManager.createManager();
        manager.init(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        manager.setScanListener(new MemoryScanListener() {
            @Override public void onAppScanStart() { seen.add("start"); }
            @Override public void onAppScanning(RunningAppInfo info) { seen.add(info.packageName); }
            @Override public void onAppScanFinished() { finished.countDown(); }
        });
        manager.startScan();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertEquals("start", seen.get(0));
        assertTrue(!seen.contains(self) && !seen.contains("com.example.ignored"));
        assertTrue(PackageFilters.ignoredPackages.isIgnored("com.example.ignored"));
    }

    @Test
    public void boostStopsOnlyTheSelectedAppsAndReportsTheMemoryLeft() throws Exception {
        MemoryManager manager = MemoryManager.createManager();
        manager.init(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        manager.setBoostListener(new BoostListener() {
            @Override public void onBoostStart() { calls.add("start"); }
            @Override public void onBoostInProgress(int total, int left) { calls.add(total + "/" + left); }
            @Override public void onBoostProgress(int progress, int max) { calls.add(progress + " of " + max); }
            @Override public void onBoostFinished() { finished.countDown(); }
        });
        manager.startBoost(Arrays.asList(app("com.example.kept", 300, false), app("com.example.stopped", 200, true)));
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("start", "500/300", "2 of 2"), calls);
    }
}
