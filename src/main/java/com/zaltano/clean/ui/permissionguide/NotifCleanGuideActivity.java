/*
 * Guides the user to enable this app's notification listener, showing a Lottie animation, a
 * toolbar title and a result line picked from a clean mode and info string passed in the intent.
 * The allow button opens the notification-listener settings, shows AppUsgGuideWindowActivity over
 * them after 300 ms, and polls every 200 ms until the listener is enabled; it then restarts this
 * activity with CLEAR_TOP. onNewIntent and a successful check in onResume both call finish. The
 * overridden finish holds the success path: if the listener is enabled at that moment, it turns
 * the notification cleaner on in AppPrefs and opens NotificationCleanerActivity. Callers build the
 * launch intent with showNotificationGuideActivity.
 */
package com.zaltano.clean.ui.permissionguide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsHelper;
import app.report.ReportState;

import app.log.Logger;
import app.prefs.AppPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NotifCleanGuideActivity extends _BackBaseActivity implements View.OnClickListener {
    private static final String TAG = NotifCleanGuideActivity.class.getSimpleName();
    private static final int REQUEST_NOTIF_ACCESS_SETTINGS = 2;
    /**
     * Extra keys read in initData and written by showNotificationGuideActivity.
     */
    public static final String EXTRA_JUNK_CLEAN_INFO = StringDecoder.decode("");
    public static final String EXTRA_CLEAN_MODE = StringDecoder.decode("");
    /**
     * Values for EXTRA_CLEAN_MODE; they choose the toolbar title in getResultTitle and how
     * initData formats the info text.
     */
    public static final int CLEAN_MODE_JUNK_CLEAN = 0;
    public static final int CLEAN_MODE_PHONE_BOOST = 1;
    public static final int CLEAN_MODE_CPU_COOLER = 2;
    public static final int CLEAN_MODE_BATTERY_SAVER = 3;
    public static final int CLEAN_MODE_LARGE_FILE = 4;
    /**
     * Text for tvResult; it stays empty, which hides the view, unless initData sets it.
     */
    private String mJunkCleanInfo = "";
    /**
     * Stays -1 when the info extra is absent, and getResultTitle then falls back to its default
     * title.
     */
    private int mCleanMode = -1;

    private Disposable mDis;
    private Disposable mGuideWinDis;;

    @BindView(R.id.a00)
    Toolbar toolbar;
    @BindView(R.id.eu)
    Button allowBtn;
    @BindView(R.id.qs)
    LottieAnimationView animationView;
    @BindView(R.id.a13)
    TextView tvResult;

    /**
     * Every call to finish in this class passes through here, so leaving by any route while the
     * listener is enabled also opens the notification cleaner.
     */
    @Override
    public void finish() {
        if (NotificationAccessUtils.isNotificationListenerEnabled(NotifCleanGuideActivity.this)) {
            AnalyticsHelper.trackTabOpen(NotifCleanGuideActivity.this);
            AnalyticsHelper.eventPopupDismiss(StringDecoder.decode(""), StringDecoder.decode(""));
            AppPrefs.getInstance().setNotificationCleanerEnabled(true);
            Intent intent = new Intent(NotifCleanGuideActivity.this, NotificationCleanerActivity.class);
            // CLEAR_TOP removes any activities above an existing NotificationCleanerActivity in
            // the task instead of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // The superclass finish runs whether or not the listener is enabled.
        super.finish();
    }

    @Override
    public void onClick(View view) {
        if (view == allowBtn) {
            AnalyticsHelper.trackTabClose(this);
            gotoPermission();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(TAG, StringDecoder.decode(""));
        // Reached when the poll relaunches this activity; the result is set to OK and finish
        // decides whether to open the notification cleaner.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home is sent through onBackPressed unless the activity is already finishing.
        if (item.getItemId() == android.R.id.home && !isFinishing()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log(TAG, StringDecoder.decode(""));
        // Coming back from settings cancels both timers before the listener state is checked
        // directly.
        if (mDis != null && !mDis.isDisposed()) {
            mDis.dispose();
        }
        if(mGuideWinDis != null && !mGuideWinDis.isDisposed()) {
            mGuideWinDis.dispose();
        }
        if (isPermissionGranted()) {
            if (!PackageUtils.isActivityGone(this)) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the poll is disposed here.
        if (mDis != null && !mDis.isDisposed()) {
            mDis.dispose();
        }
        super.onDestroy();
    }

    /**
     * Tries the standard settings intent first; if starting it throws, it tries an explicit
     * component with NEW_TASK. If that also throws, it shows a dialog and returns before any timer
     * is created, so the guide window and poll only start after a launch succeeded.
     */
    private void gotoPermission() {
        AnalyticsHelper.trackSettingsOpen(this);
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, REQUEST_NOTIF_ACCESS_SETTINGS);
        } catch (Exception e) {
            try {
                Intent localIntent1 = new Intent();
                localIntent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent1.setComponent(new ComponentName(StringDecoder.decode(""), StringDecoder.decode("")));
                localIntent1.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivityForResult(localIntent1, REQUEST_NOTIF_ACCESS_SETTINGS);
            } catch (Exception e2) {
                AnalyticsHelper.trackSettingsClose(this);
                new AlertDialog.Builder(this).setMessage(R.string.nn)
                        .setPositiveButton(com.tapjoy.sdk.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .create().show();
                return;
            }
        }
        String appString = getString(R.string.lo, getString(org.litepal.R.string.app_name));
        Intent lintent = new Intent(this, AppUsgGuideWindowActivity.class);
        lintent.putExtra(StringDecoder.decode(""), appString);
        // Fires once on the main thread after 300 ms so the guide window opens over the settings
        // screen, then disposes itself.
        mGuideWinDis = Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe((v) ->{
            if (!PackageUtils.isActivityGone(NotifCleanGuideActivity.this)) {
                startActivity(lintent);
                overridePendingTransition(R.anim.a8, 0);
            }
            mGuideWinDis.dispose();
        });
        // Polls on RxJava's default computation scheduler; on the first positive check it restarts
        // this activity with CLEAR_TOP and stops.
        mDis = Observable.interval(200, TimeUnit.MILLISECONDS).subscribe((v) -> {
            if (isPermissionGranted()) {
                if (!PackageUtils.isActivityGone(NotifCleanGuideActivity.this)) {
                    Intent intent = new Intent(NotifCleanGuideActivity.this, NotifCleanGuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                mDis.dispose();
            }
        });
    }

    /**
     * Extras are read only when EXTRA_JUNK_CLEAN_INFO is present, and a missing mode defaults to
     * CLEAN_MODE_JUNK_CLEAN. In junk-clean mode, a non-empty info gets a resource prefix and a
     * space, so info "120 MB" becomes that prefix followed by " 120 MB". An empty info uses a
     * separate resource instead. The other known modes show info unchanged; an unknown mode leaves
     * the text empty.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO) != null) {
            mCleanMode = intent.getIntExtra(EXTRA_CLEAN_MODE, CLEAN_MODE_JUNK_CLEAN);
            switch (mCleanMode) {
                case CLEAN_MODE_JUNK_CLEAN:
                    String info = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    if (!info.isEmpty()) {
                        mJunkCleanInfo = getString(R.string.e4) + " " + info;
                    } else {
                        mJunkCleanInfo = getString(R.string.ja);
                    }
                    break;
                case CLEAN_MODE_PHONE_BOOST:
                case CLEAN_MODE_CPU_COOLER:
                case CLEAN_MODE_BATTERY_SAVER:
                case CLEAN_MODE_LARGE_FILE:
                    mJunkCleanInfo = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The theme is set before the layout is inflated, and ButterKnife.bind must run before
     * toolbar, tvResult, allowBtn or the animation view are used.
     */
    private void initView() {
        setTheme(com.tapjoy.sdk.R.style.AppTheme);
        setContentView(R.layout.af);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResultTitle());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // An empty text makes tvResult INVISIBLE, so it still occupies its space in the layout.
        if (!"".equals(mJunkCleanInfo)) {
            tvResult.setVisibility(View.VISIBLE);
            tvResult.setText(mJunkCleanInfo);
        } else
            tvResult.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.g_));
        }
        allowBtn.setOnClickListener(this);
        showAnimation();
    }

    private boolean isPermissionGranted() {
        if (!PackageUtils.isActivityGone(this)) {
            return NotificationAccessUtils.isNotificationListenerEnabled(getBaseContext());
        }
        return false;
    }

    private void showAnimation() {
        // The composition is loaded synchronously on the main thread; a repeat count of 1 plays
        // the animation twice in total.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, StringDecoder.decode(""));
        animationView.setImageAssetsFolder(StringDecoder.decode(""));
        animationView.setComposition(composition);
        animationView.setRepeatCount(1);
        animationView.playAnimation();
    }

    /**
     * Only builds the intent; the caller must start it, passing a CLEAN_MODE_ constant and the
     * info text that initData reads back.
     */
    public static Intent showNotificationGuideActivity(Context mContext, String info, int cleanMode) {
        Intent intent = new Intent(mContext, NotifCleanGuideActivity.class);
        intent.putExtra(EXTRA_CLEAN_MODE, cleanMode);
        intent.putExtra(EXTRA_JUNK_CLEAN_INFO, info);
        return intent;
    }

    /**
     * Mode -1 or any unlisted value keeps the default title set on the first line.
     */
    private String getResultTitle() {
        String title = getString(R.string.u2);
        switch (mCleanMode) {
            case CLEAN_MODE_JUNK_CLEAN:
                title = getString(R.string.jc);
                break;
            case CLEAN_MODE_PHONE_BOOST:
                title = getString(R.string.au);
                break;
            case CLEAN_MODE_CPU_COOLER:
                title = getString(R.string.av);
                break;
            case CLEAN_MODE_BATTERY_SAVER:
                title = getString(R.string.at);
                break;
            case CLEAN_MODE_LARGE_FILE:
                title = getString(R.string.ju);
                break;
            default:
                break;
        }
        return title;
    }

}
