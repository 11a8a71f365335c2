package com.zaltano.clean.ui.applock.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsHelper;
import app.config.AppConfig;
import app.prefs.AppPrefs;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.permissionguide.AppUsgGuideWindowActivity;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.concurrent.TimeUnit;

/**
 * Helpers that guide the user to grant usage access.
 */
public class UsageGuideHelper {
    public static final String logTag =  StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String reportedOnceKey =  StringDecoder.decode("");
    private static Disposable checkDisposable;
    private static Disposable startDisposable;
    private static boolean guideShowing = false;

    // ====================================== Public APIs ======================================
    public interface OnCompleteListener2 {
        void onComplete();
    }

    public static void launchUsageAccessGuide(FragmentActivity activity, @Nullable OnCompleteListener2 listener, String source) {
        AnalyticsHelper.trackPopupConfirm(activity);

        Intent intent = new Intent( StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT > 28) {
            intent.setData(Uri.parse( StringDecoder.decode("") + activity.getPackageName()));
        }
        if (!NotificationAccessUtils.hasExportedActivity(activity, intent)) {
            intent.setData(null);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        if (!NotificationAccessUtils.hasExportedActivity(activity, intent)) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }
        activity.startActivityForResult(intent, FragmentActivity.RESULT_FIRST_USER);

        String text = activity.getString(R.string.b4, activity.getString(org.litepal.R.string.app_name));
        Intent intent2 = new Intent(activity, AppUsgGuideWindowActivity.class);
        intent2.putExtra( StringDecoder.decode(""), text);

        startDisposable = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(x -> {
            if (!PackageUtils.isActivityGone(activity)) {
                activity.startActivity(intent2);
                activity.overridePendingTransition(R.anim.a8, 0);
            }
            startDisposable.dispose();
        });

        // polls until usage access has been granted
        checkDisposable = Observable.interval(200, TimeUnit.MILLISECONDS).subscribe(x -> {
            if (!shouldShowGuide(activity)) {
                Log.d(logTag,  StringDecoder.decode(""));
                if (!PackageUtils.isActivityGone(activity)) {
                    Log.d(logTag,  StringDecoder.decode(""));
                    if (!guideShowing) {
                        guideShowing = true;
                        reportGuideOnce(activity, source);
                    }
                }
                checkDisposable.dispose();
            }
        });
    }

    // Should show guide popup if usage access is not granted
    public static boolean shouldShowGuide(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !NotificationAccessUtils.isUsageAccessGranted(context);
    }

    // whether to show guide popup or not
    public static boolean isGuideEnabled(Context context) {
        return shouldShowGuide(context) && AppConfig.getBoolean( StringDecoder.decode(""), true);
    }

    // stops the pending timers
    public static void cancelPending() {
        if (checkDisposable != null && !checkDisposable.isDisposed())
            checkDisposable.dispose();
        if (startDisposable != null && !startDisposable.isDisposed())
            startDisposable.dispose();
    }

    public static void showGuideDialog(final FragmentActivity activity, @Nullable final OnCompleteListener2 listener, final String source) {
        if (!isGuideEnabled(activity)) {
            reportGuideOnce(activity, source);
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }

        guideShowing = false;
        UsageGuideDialog dialog = new UsageGuideDialog(activity);
        dialog.setResultListener(flag -> {
            if (flag) {
                launchUsageAccessGuide(activity, listener, source);
            } else {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        dialog.show();
        reportGuideEvent(activity, source);
    }

    // ====================================== report events ======================================
    // reports only once, after usage access has been granted
    public static void reportGuideOnce(Context context, String source) {
        Log.d(logTag,  StringDecoder.decode("") + source);
        if (AppPrefs.getInstance().getBoolean(reportedOnceKey)) return;
        if (shouldShowGuide(context))  return;

        AppPrefs.getInstance().putBoolean(reportedOnceKey, true);
        AnalyticsHelper.trackEventWithValue(
                context, StringDecoder.decode(""), source);
    }

    // reports that the guide dialog was shown
    public static void reportGuideEvent(Context context, String source) {
        Log.d(logTag,  StringDecoder.decode("") + source);
        AnalyticsHelper.trackEventWithValue(
                context, StringDecoder.decode(""), source);
    }
}
