/*
 * Asks the user to grant usage access, then opens CleanJunkActivity and finishes with RESULT_OK
 * once the grant is seen. A click on allowBtn runs gotoPermission. That method opens a system
 * settings screen, shows AppUsgGuideWindowActivity over it after 500 ms, and polls
 * isPermissionGranted every 200 ms. When the poll sees the grant, it starts this activity again;
 * onNewIntent and onResume each check the grant and forward to the junk-clean screen. The two
 * Disposable fields are shared by these paths and are disposed on resume and destroy, so neither
 * timer keeps running after the user comes back.
 */
package com.zaltano.clean.ui.permissionguide;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsHelper;
import app.report.ReportState;

import app.log.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CleanGuideActivity extends _BackBaseActivity implements View.OnClickListener {
    private static final String TAG = CleanGuideActivity.class.getSimpleName();
    private static final int REQUEST_USAGE_ACCESS_SETTINGS = 1;
    /**
     * Repeating 200 ms permission poll created in gotoPermission; it is disposed in onResume, in
     * onDestroy, or by itself once the grant is detected.
     */
    private Disposable mDis;
    /**
     * One-shot 500 ms timer that opens the guide window; it disposes itself after firing.
     */
    private Disposable mGuideWinDis;
    @BindView(R.id.eu)
    Button allowBtn;

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED to the caller before the superclass handles the press.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        if (mDis != null && !mDis.isDisposed()) {
            mDis.dispose();
        }
        if(mGuideWinDis != null && !mGuideWinDis.isDisposed()) {
            mGuideWinDis.dispose();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(TAG, StringDecoder.decode(""));
        // The result is OK even if the check below fails, and the activity finishes in both cases.
        setResult(Activity.RESULT_OK);
        if (NotificationAccessUtils.isUsageAccessGranted(this)) {
            AnalyticsHelper.trackBannerClick(this);
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""), StringDecoder.decode(""));
            // The incoming intent is reused and retargeted, so its extras and flags carry over to
            // CleanJunkActivity.
            startActivity(intent.setClass(this, CleanJunkActivity.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log(TAG, StringDecoder.decode(""));
        // Returning from settings stops the poll and any pending guide-window timer before the
        // grant is checked directly.
        if (mDis != null && !mDis.isDisposed()) {
            mDis.dispose();
        }
        if(mGuideWinDis != null && !mGuideWinDis.isDisposed()) {
            mGuideWinDis.dispose();
        }
        if(isPermissionGranted() ) {
            if (!PackageUtils.isActivityGone(this)) {
                AnalyticsHelper.trackBannerClick(this);
                AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""), StringDecoder.decode(""));
                // The next screen is started before the result is set and the activity finishes.
                startActivity(new Intent(this, CleanJunkActivity.class));
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == allowBtn) {
            AnalyticsHelper.trackPopupShow(this);
            gotoPermission();
        }
    }

    /**
     * Opens the usage settings only if an exported activity can handle the intent; otherwise it
     * shows an explanatory dialog and starts no timers.
     */
    private void gotoPermission() {
        Intent intent = new Intent(StringDecoder.decode(""));
        if (NotificationAccessUtils.hasExportedActivity(this, intent)) {
            AnalyticsHelper.trackPopupConfirm(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Above API 28 a URI built from this package name is attached; if no exported activity
            // handles the intent with that data, the data is cleared and the plain intent is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                intent.setData(Uri.parse(StringDecoder.decode("") + getPackageName()));
            }
            if (!NotificationAccessUtils.hasExportedActivity(this, intent)) {
                intent.setData(null);
            }
            startActivityForResult(intent, REQUEST_USAGE_ACCESS_SETTINGS);
            String appString = getString(R.string.b4, getString(org.litepal.R.string.app_name));
            Intent lintent = new Intent(this, AppUsgGuideWindowActivity.class);
            lintent.putExtra(StringDecoder.decode(""), appString);
            // The delay gives the settings screen time to appear so the guide window lands on top
            // of it; results are observed on the main thread because the callback starts an
            // activity.
            mGuideWinDis = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v) -> {
                if (!PackageUtils.isActivityGone(CleanGuideActivity.this)) {
                    startActivity(lintent);
                    overridePendingTransition(R.anim.a8, 0);
                }
                mGuideWinDis.dispose();
            });
            // Interval emits on RxJava's default computation scheduler, so isPermissionGranted
            // runs off the main thread here; on the first positive check it relaunches this
            // activity and stops polling.
            mDis = Observable.interval(200, TimeUnit.MILLISECONDS).subscribe((v) -> {
                Log.d(TAG, StringDecoder.decode(""));
                if (isPermissionGranted()) {
                    Log.d(TAG, StringDecoder.decode(""));
                    if (!PackageUtils.isActivityGone(CleanGuideActivity.this)) {
                        Log.d(TAG, StringDecoder.decode(""));
                        Intent intent1 = new Intent(CleanGuideActivity.this, CleanGuideActivity.class);
                        startActivity(intent1);
                    }
                    mDis.dispose();
                }
            });
        } else {
            AnalyticsHelper.trackPopupDismiss(this);
            new AlertDialog.Builder(this).setMessage(R.string.n1)
                    .setPositiveButton(com.tapjoy.sdk.R.string.ok, (dialog, which) -> dialog.dismiss())
                    .create().show();
        }
    }

    /**
     * Reports false whenever PackageUtils.isActivityGone is true, regardless of the actual grant
     * state.
     */
    private boolean isPermissionGranted() {
        if (!PackageUtils.isActivityGone(this)) {
            return NotificationAccessUtils.isUsageAccessGranted(getBaseContext());
        }
        return false;
    }

    private void initView() {
        // The theme is applied before setContentView so the layout inflates with it.
        setTheme(com.tapjoy.sdk.R.style.AppTheme);
        setContentView(R.layout.ae);
        // ButterKnife.bind assigns allowBtn, so the click listener can only be attached after this
        // call.
        ButterKnife.bind(this);
        allowBtn.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.ap));
        }
        ReportState.updateSceneAndReport(ReportState.fromScene, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Closing this way sets no result, so the caller receives the default RESULT_CANCELED.
     */
    @OnClick(R.id.g3)
    public void onCloseClick(View view) {
        finish();
    }
}
