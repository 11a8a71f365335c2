package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.MainThread;

import com.zaltano.clean.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds application preferences stored in SharedPreferences API
 */

public class AppPrefs {

    public static final String prefsName = StringDecoder.decode("");

    private static final String flagKeyC = StringDecoder.decode("");
    private static final String flagKeyE = StringDecoder.decode("");
    private static final String flagKeyF = StringDecoder.decode("");
    private static final String flagKeyG = StringDecoder.decode("");
    private static final String flagKeyH = StringDecoder.decode("");
    private static final String stringKeyI = StringDecoder.decode("");
    private static final String timestampKeyJ = StringDecoder.decode("");
    private static final String timestampKeyK = StringDecoder.decode("");
    private static final String timestampKeyL = StringDecoder.decode("");
    private static final String timestampKeyM = StringDecoder.decode("");
    private static final String timestampKeyN = StringDecoder.decode("");
    private static final String flagKeyO = StringDecoder.decode("");
    private static final String stringKeyP = StringDecoder.decode("");
    private static final String timestampKeyQ = StringDecoder.decode("");
    private static final String flagKeyR = StringDecoder.decode("");
    private static final String flagKeyS = StringDecoder.decode("");
    private static final String flagKeyT = StringDecoder.decode("");
    private static final String lastCheckTimeD = StringDecoder.decode("");
    private static final String stringKeyU = StringDecoder.decode("");
    private static final String flagKeyV = StringDecoder.decode("");
    private static final String flagKeyW = StringDecoder.decode("");
    private static final String flagKeyY = StringDecoder.decode("");
    private static final String counterKeyZ = StringDecoder.decode("");
    private static final String flagKeyA = StringDecoder.decode("");
    private static final String flagKeyB = StringDecoder.decode("");
    private static final String firstLaunchTimeX = StringDecoder.decode("");

    static {
        // Decoded at class load; the results are not used
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    private SharedPreferences prefs;

    private AppPrefs() {
    }

    public static AppPrefs getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        public static AppPrefs INSTANCE = new AppPrefs();
    }

    @MainThread
    public void init(Context context) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }


    // Custom assignment methods ------------------------------------------------------------------

    /**
     * Assigns values in the shared preferences
     */

    public void setTimeD() {
        prefs.edit().putLong(lastCheckTimeD, System.currentTimeMillis()).apply();
    }

    public void setFlagH(boolean flag) {
        prefs.edit().putBoolean(flagKeyH, flag).apply();
    }

    public void setFlagG(boolean flag) {
        prefs.edit().putBoolean(flagKeyG, flag).apply();
    }

    public void setTimeJ() {
        prefs.edit().putLong(timestampKeyJ, System.currentTimeMillis()).apply();
    }

    public void setFlagC(boolean flag) {
        prefs.edit().putBoolean(flagKeyC, flag).apply();
    }

    public void setFlagS(boolean flag) {
        prefs.edit().putBoolean(flagKeyS, flag).apply();
    }

    public void setFlagO(boolean flag) {
        prefs.edit().putBoolean(flagKeyO, flag).apply();
    }

    public void setLongK(long time) {
        prefs.edit().putLong(timestampKeyK, time).apply();
    }

    public void setTimeQ() {
        prefs.edit().putLong(timestampKeyQ, System.currentTimeMillis()).apply();
    }

    public void setTimeN() {
        prefs.edit().putLong(timestampKeyN, System.currentTimeMillis()).apply();
    }

    public void setFlagR(boolean flag) {
        prefs.edit().putBoolean(flagKeyR, flag).apply();
    }

    public void setIntAsString(String key, int value) {
        setTimestampedString(key, "" + value);
    }

    public void setStringP(String value) {
        prefs.edit().putString(stringKeyP, value).apply();
    }

    public void incrementCounter() {
        int count = getCounter();
        prefs.edit().putInt(counterKeyZ, count + 1).apply();
    }

    public void setFlagF(boolean flag) {
        prefs.edit().putBoolean(flagKeyF, flag).apply();
    }

    public void markFlagA() {
        prefs.edit().putBoolean(flagKeyA, true).apply();
    }

    public void markFlagB() {
        prefs.edit().putBoolean(flagKeyB, true).apply();
    }

    public void setLongL(long time) {
        prefs.edit().putLong(timestampKeyL, time).apply();
    }

    public void setFlagY(boolean flag) {
        prefs.edit().putBoolean(flagKeyY, flag).apply();
    }

    public void setLongM(long time) {
        prefs.edit().putLong(timestampKeyM, time).apply();
    }


    // Custom retrieval methods -------------------------------------------------------------------

    public boolean isEnabledT() {
        return prefs.getBoolean(flagKeyT, true);
    }

    public boolean isEnabledH() {
        return prefs.getBoolean(flagKeyH, true);
    }

    public boolean isEnabledE() {
        return prefs.getBoolean(flagKeyE, true);
    }

    public boolean isEnabledF() {
        return prefs.getBoolean(flagKeyF, true);
    }

    public long getFirstLaunchTime() {
        return prefs.getLong(firstLaunchTimeX, 0);
    }

    public void setFirstLaunchTimeIfUnset() {
        if (getFirstLaunchTime() == 0) {
            prefs.edit().putLong(firstLaunchTimeX, System.currentTimeMillis()).apply();
        }
    }

    public boolean isFlagR() {
        return prefs.getBoolean(flagKeyR, false);
    }

    public boolean isFlagO() {
        return Build.VERSION.SDK_INT >= 18 && prefs.getBoolean(flagKeyO, false);
    }

    public boolean isFlagV() {
        return prefs.getBoolean(flagKeyV, false);
    }

    public boolean isFlagA() {
        return prefs.getBoolean(flagKeyA, false);
    }

    public boolean isFlagB() {
        return prefs.getBoolean(flagKeyB, false);
    }

    public boolean isEnabledC() {
        return prefs.getBoolean(flagKeyC, true);
    }

    public long getLongL() {
        return prefs.getLong(timestampKeyL, 0);
    }

    public boolean isFlagS() {
        return prefs.getBoolean(flagKeyS, false);
    }

    public boolean isEnabledW() {
        return prefs.getBoolean(flagKeyW, true);
    }

    public boolean isFlagY() {
        return prefs.getBoolean(flagKeyY, false);
    }

    public boolean isEnabledG() {
        return prefs.getBoolean(flagKeyG, true);
    }

    public String getStringU() {
        return prefs.getString(stringKeyU, String.valueOf(1));
    }

    public String getStringP() {
        return prefs.getString(stringKeyP, null);
    }

    public String getStringI() {
        return prefs.getString(stringKeyI, StringDecoder.decode(""));
    }

    public long getLongD() {
        return prefs.getLong(lastCheckTimeD, 0);
    }

    public long getLongJ() {
        return prefs.getLong(timestampKeyJ, 0);
    }

    public long getLongN() {
        return prefs.getLong(timestampKeyN, 0);
    }

    public long getLongK() {
        return prefs.getLong(timestampKeyK, 0);
    }

    public int getCounter() {
        return prefs.getInt(counterKeyZ, 0);
    }

    public long getLongM() {
        return prefs.getLong(timestampKeyM, 0);
    }

    /**
     * Returns `true` if the time stored by setTimeJ
     * was less than three minutes ago
     */

    public boolean wasCheckedRecently() {
        long lastCheckTime = getLongJ();
        long cachePeriod = 3 * 60 * 1000; // 3 minutes
        return (System.currentTimeMillis() - lastCheckTime) < cachePeriod;
    }

    public boolean isCheckOverdue() {
        long lastTime = getLongN();
        long cacheExpirationPeriod = 3 * 60 * 1000; // 3 minutes
        return (System.currentTimeMillis() - lastTime) > cacheExpirationPeriod;
    }


    // General assignment methods -----------------------------------------------------------------

    /**
     * Sets flag value to store in Shared Preferences
     */

    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setFlagAsInt(String key, boolean value) {
        setIntAsString(key, value ? 1 : 0);
    }

    /**
     * Sets integer value to store in Shared Preferences
     */

    public void setIntValue(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Set long value to store in Shared Preferences
     */

    public void setLongValue(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Set string value to store in Shared Preferences
     */

    public void setStringValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Set string value, prefixed with a marker built from the current date,
     * to store in Shared Preferences
     */

    public void setTimestampedString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        String prefix = StringDecoder.decode("") + currentDate() + StringDecoder.decode("");
        editor.putString(key, prefix + value);
        editor.apply();
    }


    // General retrieval methods ------------------------------------------------------------------

    /**
     * Check if there is a record with a particular key in Shared Preferences.
     * Return the corresponding boolean value
     */

    public boolean getBooleanValue(String key, boolean defaultVal) {
        return prefs.getBoolean(key, defaultVal);
    }

    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBooleanFromInt(String key, boolean defaultVal) {
        int defaultInt = defaultVal ? 1 : 0;
        return getIntParsed(key, defaultInt) == 1;
    }

    public int getIntValue(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntWithDefault(String key, int defaultVal) {
        return prefs.getInt(key, defaultVal);
    }

    /**
     * Check if there is a record with a particular key in Shared Preferences.
     * Return the corresponding long value if success, else return the default value
     */

    public long getLongValue(String key, int defaultVal) {
        return prefs.getLong(key, defaultVal);
    }

    /**
     * Check if there is a record with a particular key in Shared Preferences.
     * Return the corresponding string value if success, else return an empty string
     */

    public String getStringValue(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Check if there is a record with a particular key in Shared Preferences.
     * Return the corresponding string value if success, else return the default value
     */

    public String getStringWithDefault(String key, String defaultVal) {
        return prefs.getString(key, defaultVal);
    }

    /**
     * Return the stored string without its date marker if it carries the marker
     * of the current date, else return the default value
     */

    public String getStringStripped(String key, String defaultVal) {
        String stringFromPrefs = getStringWithDefault(key, defaultVal);
        String prefix = StringDecoder.decode("") + currentDate() + StringDecoder.decode("");
        return (stringFromPrefs != null && stringFromPrefs.startsWith(prefix))
                ? stringFromPrefs.replaceFirst(prefix, "")
                : defaultVal;
    }

    /**
     * Return the integer parsed from the date-marked string stored by the key,
     * else return the default value
     */

    public int getIntParsed(String key, int defaultVal) {
        String result = getStringStripped(key, "" + defaultVal);
        return parseIntOrDefault(result, defaultVal);
    }

    private static int parseIntOrDefault(String stringValue, int defaultValue) {
        try {
            return Integer.parseInt(stringValue);
        } catch (final NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }


    }

    /**
     * @return Current date formatted with SimpleDateFormat
     */

    private String currentDate() {
        // Get format for current date
        return new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
    }

    // Settings and job times ---------------------------------------------------------------------

    private static final String shakeBoostKey = "shake_boost";
    private static final String shakeLevelKey = "shake_level";
    private static final String notificationBarKey = "notification_bar";
    private static final String notificationCleanerKey = "notification_cleaner";
    private static final String ratedKey = "rated";
    private static final String boostTimeKey = "boost_time";
    private static final String coolerTimeKey = "cooler_time";
    private static final String saverTimeKey = "saver_time";
    private static final String lastBoostedKey = "last_boosted_bytes";
    private static final String totalBoostedKey = "total_boosted_bytes";

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        setBooleanValue(key, value);
    }

    public void putIntValue(String key, int value) {
        setIntValue(key, value);
    }

    public boolean isShakeEnabled() {
        return prefs.getBoolean(shakeBoostKey, false);
    }

    public boolean isShakeBoostEnabled() {
        return isShakeEnabled();
    }

    public String getShakeSensitivity() {
        return prefs.getString(shakeLevelKey, String.valueOf(1));
    }

    public boolean isNotificationBarEnabled() {
        return prefs.getBoolean(notificationBarKey, true);
    }

    public boolean isNotificationCleanerEnabled() {
        return prefs.getBoolean(notificationCleanerKey, false);
    }

    public void setNotificationCleanerEnabled(boolean enabled) {
        setBooleanValue(notificationCleanerKey, enabled);
    }

    public void markRated() {
        setBooleanValue(ratedKey, true);
    }

    public void setBoostTime() {
        setLongValue(boostTimeKey, System.currentTimeMillis());
    }

    public void updateBoostTime() {
        setBoostTime();
    }

    public long getBoostTime() {
        return prefs.getLong(boostTimeKey, 0);
    }

    public void setCoolerTime() {
        setLongValue(coolerTimeKey, System.currentTimeMillis());
    }

    public void setSaverTime() {
        setLongValue(saverTimeKey, System.currentTimeMillis());
    }

    public long getLastBoostedBytes() {
        return prefs.getLong(lastBoostedKey, 0);
    }

    public void setLastBoostedBytes(long bytes) {
        setLongValue(lastBoostedKey, bytes);
    }

    public long getTotalBoostedBytes() {
        return prefs.getLong(totalBoostedKey, 0);
    }

    public void setTotalBoostedBytes(long bytes) {
        setLongValue(totalBoostedKey, bytes);
    }
}
