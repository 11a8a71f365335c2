package com.zaltano.clean.ui.saver;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.internal.os.PowerProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Per-app power estimate: the last day's foreground time of each launchable app priced at the cpu's active power.
 */
public class BatteryInfo {

    public enum DrainType {APP, KERNEL, MEDIASERVER}

    private final Context context;
    private final double cpuActiveMa;

    public BatteryInfo(Context context) {
        this.context = context.getApplicationContext();
        double power = 0;
        try {
            power = new PowerProfile(this.context).getAveragePower(PowerProfile.POWER_CPU_ACTIVE);
        } catch (Throwable e) {
        }
        cpuActiveMa = power > 0 ? power : 100;
    }

    public List<AppPowerItem> getAppPowerItems() {
        PackageManager pm = context.getPackageManager();
        Map<String, UsageStats> usage = null;
        try {
            long now = System.currentTimeMillis();
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            if (usm != null) usage = usm.queryAndAggregateUsageStats(now - 24 * 3600 * 1000L, now);
        } catch (Exception e) {
        }
        List<AppPowerItem> items = new ArrayList<>();
        double total = 0;
        for (ApplicationInfo ai : pm.getInstalledApplications(0)) {
            if (ai.packageName.equals(context.getPackageName())
                    || (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || pm.getLaunchIntentForPackage(ai.packageName) == null) continue;
            UsageStats stats = usage != null ? usage.get(ai.packageName) : null;
            double hours = stats != null ? stats.getTotalTimeInForeground() / 3600000.0 : 0;
            AppPowerItem item = new AppPowerItem(context, ai.packageName, hours * cpuActiveMa);
            total += item.getTotalPower();
            items.add(item);
        }
        for (AppPowerItem item : items) {
            item.setPercent(total > 0 ? item.getTotalPower() * 100 / total : 0);
        }
        Collections.sort(items);
        return items;
    }
}
