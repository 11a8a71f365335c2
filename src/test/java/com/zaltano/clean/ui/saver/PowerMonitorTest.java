package com.zaltano.clean.ui.saver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;

import com.zaltano.clean.ui.cool.CoolManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PowerMonitorTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        if (!EventBus.getDefault().isRegistered(PowerMonitor.getInstance())) {
            PowerMonitor.getInstance().init(app);
        }
        CoolManager.getInstance().stopMonitoring();
        CoolManager.getInstance().init(app);
        CoolManager.getInstance().startMonitoring();
        send(50, 0);
    }

    private void send(int level, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
        intent.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryBroadcastGivesLevelAndChargingState() {
        send(45, 0);
        assertEquals(45, PowerMonitor.getInstance().getBatteryPercent());
        assertFalse(PowerMonitor.getInstance().isCharging());
        send(46, BatteryManager.BATTERY_PLUGGED_USB);
        assertEquals(46, PowerMonitor.getInstance().getBatteryPercent());
        assertTrue(PowerMonitor.getInstance().isCharging());
    }

    @Test
    public void reachingFullWhileChargingStartsTheCountdownAndUnplugStopsIt() {
        send(90, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(0, PowerMonitor.getInstance().getCountdown());
        send(100, BatteryManager.BATTERY_PLUGGED_AC);
        assertTrue(PowerMonitor.getInstance().getCountdown() > 15 * 60 - 30);
        send(100, 0);
        assertEquals(0, PowerMonitor.getInstance().getCountdown());
    }

    @Test
    public void pluggingInAtFullStartsTheCountdown() {
        send(100, 0);
        assertEquals(0, PowerMonitor.getInstance().getCountdown());
        send(100, BatteryManager.BATTERY_PLUGGED_AC);
        assertTrue(PowerMonitor.getInstance().getCountdown() > 0);
    }

    @Test
    public void appPowerIsEstimatedFromForegroundTimeAndSortedBySharesOfTheTotal() {
        long now = System.currentTimeMillis();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ShadowUsageStatsManager usm = shadowOf((UsageStatsManager) app.getSystemService(android.content.Context.USAGE_STATS_SERVICE));
        String[] names = {"com.example.light", "com.example.heavy"};
        long[] foreground = {1000L * 60 * 10, 1000L * 60 * 30};
        for (int i = 0; i < names.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = names[i];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = names[i];
            pm.installPackage(info);
            ComponentName main = new ComponentName(names[i], names[i] + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
            usm.addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(names[i])
                            .setFirstTimeStamp(now - 3600_000L).setLastTimeStamp(now - 60_000L)
                            .setTotalTimeInForeground(foreground[i]).build());
        }
        PowerMonitor.getInstance().scheduleUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        List<AppPowerItem> apps = PowerMonitor.getInstance().getApps();
        assertEquals(2, apps.size());
        assertEquals("com.example.heavy", apps.get(0).getPackageName());
        assertEquals(75.0, apps.get(0).getPercent(), 0.01);
        assertEquals(25.0, apps.get(1).getPercent(), 0.01);
        assertEquals(3 * apps.get(1).getTotalPower(), apps.get(0).getTotalPower(), 1e-6);
    }
}
