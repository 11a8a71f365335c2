package app.notify;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import app.config.AppConfig;

import com.zaltano.clean.ui.permission.PermissionUI;
import com.zaltano.clean.utils.PrefsHelper;

import java.util.Collections;

/**
 * Asks once per config variant for the notification permission that the toolbar notification needs.
 */
public final class NotifyHelper {
    private static final String KEY_SHOWN_VARIANT = "notify_helper_shown_variant";

    /** True for a variant not asked for yet. */
    public static boolean shouldShow(String variant) {
        return !TextUtils.isEmpty(variant)
                && !variant.equals(PrefsHelper.getInstance().getStringOrDefault(KEY_SHOWN_VARIANT, ""));
    }

    public static void show(Activity activity) {
        PrefsHelper.getInstance().putString(KEY_SHOWN_VARIANT, AppConfig.getVariantName());
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUI.requestPermissions(activity, Collections.singletonList(Manifest.permission.POST_NOTIFICATIONS));
        }
    }
}
