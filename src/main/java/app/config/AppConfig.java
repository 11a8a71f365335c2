package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.config2.RemoteConfigManager;
import com.zaltano.clean.app.CleanApp;

/** Static facade over the values of RemoteConfigManager, each with its default. */
public class AppConfig {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        RemoteConfigManager.getInstance(context).initialize();
    }

    public static String getRawValue(String key) {
        Context ctx = context != null ? context : CleanApp.getContext();
        return ctx == null ? null : RemoteConfigManager.getInstance(ctx).getRawValue(key);
    }

    public static String getString(String key, String defValue) {
        String value = getRawValue(key);
        return TextUtils.isEmpty(value) ? defValue : value.trim();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        String value = getString(key, null);
        if (value == null) {
            return defValue;
        }
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public static long getLongWithDefault(String key, long defValue) {
        try {
            return Long.parseLong(getString(key, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        return getLongWithDefault(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return (int) getLongWithDefault(key, defValue);
    }

    public static String getEndpointUrl() {
        return getString("startup_channel", "{}");
    }

    public static String getServerHost() {
        return getString("boost_frequency", "{}");
    }

    public static String getAbConfig() {
        return getString("ab_popup", "{}");
    }

    public static String getAcConfig() {
        return getString("ac_popup", "{}");
    }

    public static String getPrimaryKey() {
        return getString("upload_tag_first", "");
    }

    public static String getSecondaryKey() {
        return getString("upload_tag_second", "");
    }

    public static String getVariantName() {
        return getString("notify_variant", "");
    }

    public static long getRequestTimeoutMs() {
        return getLongWithDefault("storage_dialog_ms", 5000L);
    }

    public static long getCountdownMillis() {
        return getLongWithDefault("storage_countdown_ms", 5000L);
    }

    public static long getTimeoutMs() {
        return getLongWithDefault("cloud_scan_timeout_ms", 3000L);
    }

    public static int getRetryCount() {
        return getInt("rate_show_count", 3);
    }

    public static int getIntValue() {
        return getInt("memory_threshold", 0);
    }

    public static boolean isAutoCancelEnabled() {
        return getBoolean("storage_dialog_auto_cancel", false);
    }

    public static boolean shouldCancelOnFinish() {
        return getBoolean("storage_countdown_cancel", false);
    }

    public static boolean isNewRateDialogEnabled() {
        return getBoolean("rate_dialog_new", false);
    }

    public static boolean isFlagTwoEnabled() {
        return getBoolean("security_enabled", true);
    }

    public static boolean isFlagFourEnabled() {
        return getBoolean("report_af_uid", true);
    }

    public static boolean isFlagFiveEnabled() {
        return getBoolean("scanning_back_remind", true);
    }

    public static boolean isFlagSeventeenEnabled() {
        return getBoolean("wifi_settings_root", true);
    }

    public static boolean isFlagEighteenEnabled() {
        return getBoolean("wifi_speed_old_page", false);
    }
}
