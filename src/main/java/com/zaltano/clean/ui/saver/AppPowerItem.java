package com.zaltano.clean.ui.saver;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BatteryStats;

import com.zaltano.clean.StringDecoder;

import app.log.Logger;

import java.util.HashMap;

public class AppPowerItem implements Comparable<AppPowerItem> {

    private final String tag = StringDecoder.decode("");
    public boolean selected;
    public String label;
    private final Context context;

    private Drawable icon;
    private double percent;
    private double totalPower;
    private String packageName;
    private BatteryStats.Uid uid;

    static class CachedAppInfo {

        Drawable icon;
        String label;
        String packageName;

        CachedAppInfo() {}
    }

    private final HashMap<String, CachedAppInfo> cache = new HashMap<>();


    public AppPowerItem(Context context, String packageName, double totalPower) {
        this.context = context;
        this.totalPower = totalPower;
        BatteryInfo.DrainType drainType = BatteryInfo.DrainType.APP;
        loadPackage(packageName);
    }

    public AppPowerItem(Context context, BatteryInfo.DrainType drainType, BatteryStats.Uid uid, double[] value) {
        this.context = context;
        if (value != null) this.totalPower = value[0];
        this.uid = uid;
        if (uid != null) {
            bindUid(uid);
        }
    }


    private void loadUidInfo() {
        PackageManager pm = context.getPackageManager();
        int uid = this.uid.getUid();
        Drawable defaultActivityIcon = pm.getDefaultActivityIcon();
        String[] packages = pm.getPackagesForUid(uid);
        if (packages == null) {
            label = Integer.toString(uid);
            return;
        }
        String[] packageLabels = new String[packages.length];
        System.arraycopy(packages, 0, packageLabels, 0, packages.length);

        for (int i = 0; i < packageLabels.length; i++) {
            try {
                ApplicationInfo ai = pm.getApplicationInfo(packageLabels[i], 0);
                CharSequence label = ai.loadLabel(pm);
                if (label != null) {
                    packageLabels[i] = label.toString();
                }
                if (ai.icon != 0) {
                    packageName = packages[i];
                    icon = ai.loadIcon(pm);
                    break;
                }
            } catch (PackageManager.NameNotFoundException e) { }
        }
        if (icon == null) {
            icon = defaultActivityIcon;
        }
        if (packageLabels.length == 1) {
            label = packageLabels[0];
        } else {
            for (String packageName : packages) {
                try {
                    PackageInfo pi = pm.getPackageInfo(packageName, 0);
                    if (pi.sharedUserLabel != 0) {
                        CharSequence nm = pm.getText(packageName, pi.sharedUserLabel, pi.applicationInfo);
                        if (nm != null) {
                            label = nm.toString();
                            if (pi.applicationInfo.icon != 0) {
                                this.packageName = packageName;
                                icon = pi.applicationInfo.loadIcon(pm);
                            }
                            break;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) { }
            }
        }
        String uuid = Integer.toString(this.uid.getUid());
        CachedAppInfo cachedAppInfo = new CachedAppInfo();
        cachedAppInfo.label = label;
        cachedAppInfo.icon = icon;
        cachedAppInfo.packageName = this.packageName;
        cache.put(uuid, cachedAppInfo);
    }

    private void loadPackage(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            this.label = ai.loadLabel(pm).toString();
            this.packageName = packageName;
            this.icon = ai.loadIcon(pm);

            //system apps
            selected = isSystemPackage(packageName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void bindUid(BatteryStats.Uid uid) {
        int uid1 = uid.getUid();
        String uuid = Integer.toString(uid1);
        if (cache.containsKey(uuid)) {
            CachedAppInfo cachedAppInfo = cache.get(uuid);
            packageName = cachedAppInfo.packageName;
            label = cachedAppInfo.label;
            icon = cachedAppInfo.icon;
            return;
        }
        PackageManager pm = context.getPackageManager();
        String[] packages = pm.getPackagesForUid(uid1);
        if (packages == null) {
            if (uid1 == 0) {
                BatteryInfo.DrainType drainType = BatteryInfo.DrainType.KERNEL;
            } else if (StringDecoder.decode("").equals(label)) {
                BatteryInfo.DrainType drainType = BatteryInfo.DrainType.MEDIASERVER;
            }
            return;
        }

        for (String aPackage : packages) {
            selected = isSystemPackage(aPackage);
            if (selected) break;
        }
        loadUidInfo();
    }

    private boolean isSystemPackage(String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (isSystem(info) || isPersistent(info)) {
                Logger.d(tag, StringDecoder.decode("") + packageName + StringDecoder.decode(""));
                return true;
            } else {
                Logger.d(tag, StringDecoder.decode("") + packageName + StringDecoder.decode(""));
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d(tag, StringDecoder.decode("") + packageName + StringDecoder.decode(""));
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int compareTo(AppPowerItem another) {
        return Double.compare(another.getTotalPower(), getTotalPower());
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public double getPercent() {
        return percent;
    }

    public double getTotalPower() {
        return totalPower;
    }

    public boolean isSystem(PackageInfo packageInfo)
    {
        return (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public boolean isPersistent(PackageInfo info) {
        return (info.applicationInfo.flags &
                (ApplicationInfo.FLAG_PERSISTENT)) != 0;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public void setTotalPower(double totalPower) {
        this.totalPower = totalPower;
    }
}
