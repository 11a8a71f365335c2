package support.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.AppPrefs;
import org.litepal.LitePalApplication;

/**
 * Counters of the out-of-app pop-ups: the last time any pop-up showed, the A/B pop-up's time,
 * daily show count and type index, the AC pop-up's time and pending mark, and the daily reset times.
 */
public class PrefsStore {
    private static final String NAME = "popup_store";
    private static final String LAST_SHOW = "last_show_time";
    private static final String LAST_AB_SHOW = "last_ab_show_time";
    private static final String SHOW_COUNT = "show_count";
    private static final String CURRENT_INDEX = "current_index";
    private static final String LAST_RESET = "last_reset_time";
    private static final String LAST_AC_POPUP = "last_ac_popup_time";
    private static final String PENDING_POPUP = "pending_popup";
    private static final String LAST_TIME = "last_time";
    private static final String COUNT = "count";
    private static final String FLAG = "flag";
    private static PrefsStore instance;
    private final SharedPreferences prefs;

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore(LitePalApplication.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public long getLastShowTime() {
        return prefs.getLong(LAST_SHOW, 0);
    }

    public long getLastAbShowTime() {
        return prefs.getLong(LAST_AB_SHOW, 0);
    }

    public int getShowCount() {
        return prefs.getInt(SHOW_COUNT, 0);
    }

    public void setShowCount(int count) {
        prefs.edit().putInt(SHOW_COUNT, count).apply();
    }

    public int getCurrentIndex() {
        return prefs.getInt(CURRENT_INDEX, 0);
    }

    /** The A/B pop-up was shown: counts it and moves on to the next type. */
    public void markShown() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong(LAST_SHOW, now).putLong(LAST_AB_SHOW, now)
                .putInt(SHOW_COUNT, getShowCount() + 1).putInt(CURRENT_INDEX, getCurrentIndex() + 1).apply();
    }

    public long getLastResetTime() {
        return prefs.getLong(LAST_RESET, 0);
    }

    public void clearCounters() {
        prefs.edit().putLong(LAST_RESET, System.currentTimeMillis()).putInt(CURRENT_INDEX, 0).apply();
    }

    /** The AC pop-up is launched. */
    public void recordShowTime() {
        long now = System.currentTimeMillis();
        prefs.edit().putLong(LAST_SHOW, now).putLong(LAST_AC_POPUP, now).apply();
    }

    public long getLastAcPopupTime() {
        return prefs.getLong(LAST_AC_POPUP, 0);
    }

    public boolean isPendingPopup() {
        return prefs.getBoolean(PENDING_POPUP, false);
    }

    public void setPendingPopup(boolean pending) {
        prefs.edit().putBoolean(PENDING_POPUP, pending).apply();
    }

    public long getLastTime() {
        return prefs.getLong(LAST_TIME, 0);
    }

    public void resetTime() {
        prefs.edit().putLong(LAST_TIME, System.currentTimeMillis()).apply();
    }

    public void setCount(int count) {
        prefs.edit().putInt(COUNT, count).apply();
    }

    public void setFlag(int flag) {
        prefs.edit().putInt(FLAG, flag).apply();
    }

    public void onBoostFinished() {
        AppPrefs.getInstance().setBoostTime();
    }

    public void onCoolerFinished() {
        AppPrefs.getInstance().setCoolerTime();
    }

    public void onSaverFinished() {
        AppPrefs.getInstance().setSaverTime();
    }
}
