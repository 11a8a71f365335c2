package bs.unlock;

/** The last unlock made on the unlock view: which package and when, kept for the lock-delay rule. */
public class UnlockRecord {
    private static volatile long unlockTime;
    private static volatile String unlockPackage = "";

    public static void setUnlockTime(long time) {
        unlockTime = time;
    }

    public static long getUnlockTime() {
        return unlockTime;
    }

    public static void setUnlockPackage(String packageName) {
        unlockPackage = packageName == null ? "" : packageName;
    }

    public static String getUnlockPackage() {
        return unlockPackage;
    }
}
