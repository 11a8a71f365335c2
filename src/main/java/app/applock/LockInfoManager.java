package app.applock;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.databases.bean.CommLockInfo;
import com.zaltano.clean.utils.PrefsHelper;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The lock list: which launcher apps are locked (LitePal rows) and which are unlocked for now. */
public class LockInfoManager {
    private static Context appContext;
    private static volatile LockInfoManager instance;
    /** The package the user unlocked on the unlock view; it stays open until another app comes to the front. */
    private volatile String unlockedPackage = "";

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static LockInfoManager getInstance() {
        if (instance == null) {
            synchronized (LockInfoManager.class) {
                if (instance == null) instance = new LockInfoManager();
            }
        }
        return instance;
    }

    /** Every launcher app but this one, with its stored lock state; new apps are stored unlocked, removed ones dropped. */
    public synchronized List<CommLockInfo> getAllLockInfos() {
        PackageManager pm = appContext.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Map<String, CommLockInfo> stored = new HashMap<>();
        for (CommLockInfo info : DataSupport.findAll(CommLockInfo.class)) stored.put(info.getPackageName(), info);
        List<CommLockInfo> result = new ArrayList<>();
        List<CommLockInfo> added = new ArrayList<>();
        for (ResolveInfo ri : pm.queryIntentActivities(launcher, 0)) {
            String pkg = ri.activityInfo.packageName;
            if (pkg.equals(appContext.getPackageName()) || containsPackage(result, pkg)) continue;
            CommLockInfo info = stored.remove(pkg);
            if (info == null) {
                ApplicationInfo ai = ri.activityInfo.applicationInfo;
                info = new CommLockInfo(pkg, false, ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
                added.add(info);
            }
            info.setAppName(String.valueOf(ri.loadLabel(pm)));
            result.add(info);
        }
        if (!added.isEmpty()) DataSupport.saveAll(added);
        for (String gone : stored.keySet()) DataSupport.deleteAll(CommLockInfo.class, "packageName = ?", gone);
        return result;
    }

    private static boolean containsPackage(List<CommLockInfo> list, String pkg) {
        for (CommLockInfo info : list) if (pkg.equals(info.getPackageName())) return true;
        return false;
    }

    public List<String> getLockedPackages() {
        List<String> result = new ArrayList<>();
        for (CommLockInfo info : DataSupport.where("isLocked = ?", "1").find(CommLockInfo.class)) result.add(info.getPackageName());
        return result;
    }

    public boolean isLockedPackage(String packageName) {
        return !DataSupport.where("packageName = ? and isLocked = ?", packageName, "1").find(CommLockInfo.class).isEmpty();
    }

    private void setLocked(String packageName, boolean locked) {
        ContentValues values = new ContentValues();
        values.put("isLocked", locked);
        if (DataSupport.updateAll(CommLockInfo.class, values, "packageName = ?", packageName) == 0) {
            List<CommLockInfo> one = new ArrayList<>();
            one.add(new CommLockInfo(packageName, locked, false));
            DataSupport.saveAll(one);
        }
    }

    public void lockPackage(String packageName) {
        setLocked(packageName, true);
    }

    /** Takes the package off the lock list. */
    public void unlockPackage(String packageName) {
        setLocked(packageName, false);
        if (packageName != null && packageName.equals(unlockedPackage)) unlockedPackage = "";
    }

    /** The right pattern was drawn for this package on the unlock view. */
    public void markUnlocked(String packageName) {
        unlockedPackage = packageName == null ? "" : packageName;
    }

    /** Another app came to the front: the unlocked package locks again (after the lock delay). */
    public void clearUnlocked() {
        unlockedPackage = "";
    }

    public String getUnlockedPackage() {
        return unlockedPackage;
    }

    /** The chosen lock delay in milliseconds; a stored value that is not a number of minutes (the default) means no delay. */
    public static long getLockDelayMillis() {
        String value = PrefsHelper.getInstance().getStringOrDefault(StringDecoder.decode("PAcMBTouABUbGTYODAZeVQ=="), StringDecoder.decode("AgEIBhFvPhse"));
        try {
            return Math.max(0L, Long.parseLong(value.trim())) * 60_000L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * The lock-delay rule: a locked package in the front shows the unlock view unless it is the package unlocked
     * last and it is still in the front, or it was unlocked less than the lock delay ago.
     */
    public static boolean needsUnlock(boolean locked, String packageName, String unlockedPackage,
                                      String lastUnlockPackage, long lastUnlockTime, long now, long delayMillis) {
        if (!locked || packageName == null) return false;
        if (packageName.equals(unlockedPackage)) return false;
        return !(packageName.equals(lastUnlockPackage) && delayMillis > 0 && now - lastUnlockTime >= 0 && now - lastUnlockTime < delayMillis);
    }
}
