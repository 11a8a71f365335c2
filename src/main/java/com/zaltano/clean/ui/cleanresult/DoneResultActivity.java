/*
 * Shows the finish screen after a cleaning or boosting task: a check-mark animation, then the
 * result text, then a shuffled list of other features to try, with one ad row. onCreate reads the
 * mode and result text from the intent (initData), then builds the views and toolbar title
 * (initView); the feature list is filled 150 ms later. When the check animation ends, an ad may be
 * shown, and the result panel then animates in, one second later if an ad was shown. The first
 * back press may open a one-time usage guide dialog before leaving.
 */
package com.zaltano.clean.ui.cleanresult;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.ads2.AdSceneManager;
import app.ads2.StartupReporter;
import app.analytics.AnalyticsHelper;
import app.config.AppConfig;
import app.prefs.AppPrefs;
import app.report.ReportState;
import common.junk.AppStats;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.android.newscene.helper.AutoRemindManager;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.ui.applock.gui.UsageGuideHelper;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.zaltano.clean.ui.boost.BoostFrequencyLimiter;
import com.zaltano.clean.ui.cool.CoolManager;
import com.zaltano.clean.ui.saver.PowerMonitor;
import com.zaltano.clean.utils.DeviceUtils;
import com.zaltano.clean.utils.MemoryFormatter;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoneResultActivity extends ToolBarActivity {

    /**
     * Intent keys. EXTRA_CLEAN_MODE carries one of the CLEAN_MODE_* values, EXTRA_JUNK_CLEAN_INFO
     * the result text, and EXTRA_CLEAN_RESULT_TITLE an optional title that overrides the one
     * chosen by mode.
     */
    public static final String EXTRA_CLEAN_MODE = StringDecoder.decode("");
    public static final String EXTRA_JUNK_CLEAN_INFO = StringDecoder.decode("");
    public static final String EXTRA_CLEAN_RESULT_TITLE = StringDecoder.decode("");
    /**
     * The mode picks the toolbar title, the result text and the reminder channel, and it removes
     * the suggestion for the feature that just ran from the guide list.
     */
    public static final int CLEAN_MODE_JUNK_CLEAN = 0;
    public static final int CLEAN_MODE_PHONE_BOOST = 1;
    public static final int CLEAN_MODE_CPU_COOLER = 2;
    public static final int CLEAN_MODE_BATTERY_SAVER = 3;
    public static final int CLEAN_MODE_LARGE_FILE = 4;
    public static final int CLEAN_MODE_SECURITY = 5;
    public static final int CLEAN_MODE_DUPLICATE_PHOTO = 6;

    private static final String TAG = DoneResultActivity.class.getSimpleName();
    /**
     * These view fields are filled by ButterKnife.bind in initView and set to null again by the
     * binding's unbind.
     */
    @BindView(R.id.ta)
    LinearLayout mRootContainer;
    @BindView(R.id.e1)
    RelativeLayout mInfoContainer;
    @BindView(R.id.m0)
    LottieAnimationView mIcYes;
    @BindView(R.id.w7)
    TextView mScanResult;
    @BindView(R.id.a00)
    Toolbar mToolbar;
    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the timer subscription from showResultInfoWithAnimation. onStop disposes it so the
     * layout change does not run on a stopped screen.
     */
    private Disposable mDisposable;
    /**
     * Text placed in mScanResult. It can be null when the intent lacks EXTRA_JUNK_CLEAN_INFO in
     * the modes that copy it directly.
     */
    private String mJunkCleanInfo;
    private FeatureGuideAdapter guideAdapter;
    /**
     * Set only in phone-boost mode, and only when the intent carries the flag. It is read after
     * the ad is shown.
     */
    private boolean mIsAutoBoost = false;
    private int mCleanMode;

    /**
     * An explicit title extra always wins. Otherwise the title follows mCleanMode, so this must
     * run after initData. For example, mode 2 with no title extra gives R.string.av. The
     * duplicate-photo mode and unknown modes keep the R.string.jc default.
     */
    private String getResultTitle() {
        String title = getString(R.string.jc);
        if (getIntent() != null && getIntent().hasExtra(EXTRA_CLEAN_RESULT_TITLE)) {
            title = getIntent().getStringExtra(EXTRA_CLEAN_RESULT_TITLE);
        } else {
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
                case CLEAN_MODE_SECURITY:
                    title = getString(R.string.pv);
                    break;
            }
        }
        return title;
    }

    /**
     * Reports the scene, then decodes the intent. Each mode sets the result text, and most modes
     * also set a channel name. The large-file and duplicate-photo modes leave channel at its
     * initial value, which is still passed to recordSceneShown.
     */
    private void initData() {
        ReportState.updateSceneAndReport(ReportState.fromScene, ReportState.functionType, StringDecoder.decode(""));
        Intent intent = getIntent();
        if (intent != null) {
            String channel = "";
            // A missing mode extra falls back to junk clean.
            mCleanMode = intent.getIntExtra(EXTRA_CLEAN_MODE, CLEAN_MODE_JUNK_CLEAN);
            switch (mCleanMode) {
                case CLEAN_MODE_JUNK_CLEAN:
                    String cleanInfo = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    // The junk mode builds its own text: R.string.e4, a space, then the supplied
                    // size text. It uses R.string.ja when the extra is null or empty.
                    if (!TextUtils.isEmpty(cleanInfo)) {
                        mJunkCleanInfo = getString(R.string.e4) + " " + cleanInfo;
                    } else {
                        mJunkCleanInfo = getString(R.string.ja);
                    }
                    channel = StringDecoder.decode("");
                    break;
                case CLEAN_MODE_PHONE_BOOST:
                    channel = StringDecoder.decode("");
                    mJunkCleanInfo = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    if(intent.hasExtra(StringDecoder.decode(""))) {
                        mIsAutoBoost = intent.getBooleanExtra(StringDecoder.decode(""), false);
                    }
                    break;
                case CLEAN_MODE_CPU_COOLER:
                    channel = StringDecoder.decode("");
                    mJunkCleanInfo = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    break;
                case CLEAN_MODE_BATTERY_SAVER:
                    channel = StringDecoder.decode("");
                    mJunkCleanInfo = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    break;
                case CLEAN_MODE_LARGE_FILE:
                    mJunkCleanInfo = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    break;
                case CLEAN_MODE_SECURITY:
                    mJunkCleanInfo = getString(R.string.lf);
                    channel = StringDecoder.decode("");
                    break;
                case CLEAN_MODE_DUPLICATE_PHOTO:
                    mJunkCleanInfo = intent.getStringExtra(EXTRA_JUNK_CLEAN_INFO);
                    break;
            }
            // Called only when an intent is present. The counter update below runs either way.
            AutoRemindManager.recordSceneShown(channel);
            }
        // Raises the counter by one until it reaches AppConfig.getRetryCount(). For example, with
        // a limit of 3 the values go 0, 1, 2, 3 and then stay at 3.
        if (AppPrefs.getInstance().getCounter() < AppConfig.getRetryCount()) {
            AppPrefs.getInstance().incrementCounter();
        }
    }

    /**
     * Loads the Lottie composition synchronously, on the calling thread, before the screen is
     * shown. The listener fires each time the animation that onStart plays comes to an end.
     */
    private void initIconYes() {
        LottieComposition composition = LottieComposition.Factory.fromFileSync(DoneResultActivity.this, StringDecoder.decode(""));
        mIcYes.setComposition(composition);

        mIcYes.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // If an ad is ready for the resolved channel, it is shown, and the result
                    // panel follows 1000 ms later unless the activity is gone by then. With no ad,
                    // the panel animates at once. Auto-boost is tracked and recorded by the
                    // limiter only on the ad path.
                    if(AdSceneManager.INSTANCE.isReady(DoneResultActivity.this, StartupReporter.resolveChannel())) {
                        AdSceneManager.INSTANCE.showAdInActivity(DoneResultActivity.this, StartupReporter.resolveChannel());
                        if (mIsAutoBoost) {
                            AnalyticsHelper.trackEventByName(getApplicationContext(), StringDecoder.decode(""));
                            BoostFrequencyLimiter.recordBoost();
                        }
                        mIcYes.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(PackageUtils.isActivityGone(DoneResultActivity.this)) {
                                    return;
                                }
                                showResultInfoWithAnimation();
                            }
                        }, 1000);
                    }else {
                        showResultInfoWithAnimation();
                    }
                }catch (Exception e) {
                }
            }
        });
    }

    /**
     * The order matters. The layout must be set before binding so the views exist, and initIconYes
     * needs mIcYes to be bound. The guide list is posted 150 ms later on the RecyclerView's queue.
     */
    private void initView() {
        setContentView(R.layout.a9);
        ButterKnife.bind(this);
        initIconYes();
        initActionBar(mToolbar, getResultTitle());
        mRecyclerView.postDelayed(this::initGuide, 150);
    }

    /**
     * After a 10 ms timer on the main thread, sets up a sequential transition: ChangeBounds first,
     * then Fade. setDuration on the set gives each of the two 750 ms. mScanResult is left out of
     * ChangeBounds, so it only fades in. beginDelayedTransition records the current layout, which
     * is why the size and text changes must come after it.
     */
    private void showResultInfoWithAnimation() {
        try {
            mDisposable = Observable.timer(10, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
                TransitionSet transitionSet = new TransitionSet();
                ChangeBounds changeBounds = new ChangeBounds();
                changeBounds.excludeTarget(mScanResult, true);
                Fade fade = new Fade();
                transitionSet.addTransition(changeBounds)
                        .addTransition(fade)
                        .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                        .addListener(new DoneResultTransitionListener(this));
                // Checked after the transition is built but before any view is touched, so a
                // finished activity's views are never changed.
                if(PackageUtils.isActivityGone(this)) {
                    return;
                }
                transitionSet.setDuration(750);
                TransitionManager.beginDelayedTransition(mRootContainer, transitionSet);

                // Grows the info area to 160 dp and shrinks the check icon to 100 by 100 dp, with
                // a 10 dp start margin. The -1 passed to addRule is RelativeLayout's TRUE value,
                // which pins the icon to the parent's start edge.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mInfoContainer.getLayoutParams();
                layoutParams.height = DeviceUtils.dpToPx(this, 160);
                mInfoContainer.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIcYes.getLayoutParams();
                layoutParams2.height = DeviceUtils.dpToPx(this, 100);
                layoutParams2.width = DeviceUtils.dpToPx(this, 100);
                layoutParams2.setMarginStart(DeviceUtils.dpToPx(this, 10));
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                mScanResult.setText(mJunkCleanInfo);
                mScanResult.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds the suggestion rows. Boost is offered unless this is boost mode or a check ran
     * recently, and its subtitle shows the running-app count when that count is above 0. Junk is
     * offered outside junk mode once more than 180000 ms (3 minutes) have passed since the stored
     * time. Battery health, notification cleaner, battery saver and cooler each depend on their
     * own check. Three rows are always added, so the list never has fewer than three before the
     * shuffle.
     */
    public List<FeatureInfo> getGuideFeatures() {
        List<FeatureInfo> featureInfoList = new ArrayList<>();
        if (mCleanMode != CLEAN_MODE_PHONE_BOOST && !AppPrefs.getInstance().wasCheckedRecently()) {
            int count = MemoryManager.altInstance.getRunningApps().size();
            String subTitle = getString(R.string.rg);
            if (count > 0) {
                subTitle = count + getString(R.string.rt);
            }
            FeatureInfo boostFeatureInfo = new FeatureInfo(subTitle, 1, R.drawable.l3, getString(R.string.rh), 1);
            featureInfoList.add(boostFeatureInfo);
        }

        long now = new Date().getTime();
        long lastScanDateTime = AppPrefs.getInstance().getLongD();
        if ((mCleanMode != CLEAN_MODE_JUNK_CLEAN) && (now - lastScanDateTime) > 3 * 60 * 1000) {
            long junkSize = AppStats.getInstance(this).getJunkSize();
            String junkSubTitle = getString(R.string.ro);
            if (junkSize > 0) {
                String[] formatedJunkSize = MemoryFormatter.formatSizeParts(junkSize);
                junkSubTitle = getString(R.string.rn) + formatedJunkSize[0] + formatedJunkSize[1] + getString(R.string.rx);
            }
            FeatureInfo junkFeatureInfo = new FeatureInfo(junkSubTitle, 1, R.drawable.l9, getString(R.string.rp), 0);
            featureInfoList.add(junkFeatureInfo);
        }

        boolean batteryHealthRemind = PrefsHelper.getInstance().getBoolean(StringDecoder.decode(""));
        if (!batteryHealthRemind) {
            FeatureInfo boosterFeatureInfo = new FeatureInfo(getString(R.string.rq), 1, R.drawable.l6, getString(R.string.rr), 3);
            featureInfoList.add(boosterFeatureInfo);
        }

        boolean isNotificationCleanerEnable ;
            isNotificationCleanerEnable = NotificationAccessUtils.isNotificationListenerEnabled(this);
        if (isNotificationCleanerEnable == false) {
            FeatureInfo notificationCleanerFeatureInfo = new FeatureInfo(getString(R.string.ru), 1, R.drawable.l7, getString(R.string.rv), 5);
            featureInfoList.add(notificationCleanerFeatureInfo);
        }

        int batteryPercent = PowerMonitor.getInstance().getBatteryPercent();
        // Battery saver needs a known level below 50 and another mode. For example, 35 gives the
        // subtitle "35" followed by R.string.re, while a level of 0 skips the row.
        if (batteryPercent > 0 && batteryPercent < 50 && mCleanMode != CLEAN_MODE_BATTERY_SAVER) {
            FeatureInfo batterySaverFeatureInfo = new FeatureInfo(batteryPercent + getString(R.string.re), 1, R.drawable.l2, getString(R.string.rf), 6);
            featureInfoList.add(batterySaverFeatureInfo);
        }

        // The temperature is cut to an int before the comparison, so 30.9 becomes 30 and no cooler
        // row is added.
        int temperature = (int) CoolManager.getInstance().getTemp();
        if (temperature > 30 && (mCleanMode != CLEAN_MODE_CPU_COOLER)) {
            FeatureInfo batterySaverFeatureInfo = new FeatureInfo(getString(R.string.s1), 1, R.drawable.l4, getString(R.string.s2), 7);
            featureInfoList.add(batterySaverFeatureInfo);
        }

        FeatureInfo wifiDetectorFeatureInfo = new FeatureInfo(getString(R.string.rz), 1, R.drawable.l8, getString(R.string.ry), 8);
        featureInfoList.add(wifiDetectorFeatureInfo);

        FeatureInfo newsFeatureInfo = new FeatureInfo(getString(R.string.rl), 1, R.drawable.l5, getString(R.string.rm), 9);
        featureInfoList.add(newsFeatureInfo);

        FeatureInfo appAlertMediaFeatureInfo = new FeatureInfo(getString(R.string.rc), 1, R.drawable.l1, getString(R.string.rd), 12);
        featureInfoList.add(appAlertMediaFeatureInfo);

        // The order is shuffled first, so the ad placeholder (FeatureInfo(0)) inserted next always
        // sits at index 1, whatever rows come before and after it.
        Collections.shuffle(featureInfoList);

        // ad slot goes in second position
        try {
            if (featureInfoList.size() > 0) {
                featureInfoList.add(1, new FeatureInfo(0));
            }
        } catch (Exception e) {
        }

        // At most 5 rows are shown, and the ad at index 1 always survives this cut. subList
        // returns a view backed by the full list. For example, 8 candidates plus the ad give 9
        // entries, cut to 5.
        if (featureInfoList.size() >= 5) {
            return featureInfoList.subList(0, 5);
        }
        return featureInfoList;
    }

    /**
     * Runs 150 ms after initView. It sets the layout manager and adapter, then starts the R.anim.z
     * layout animation so the rows animate in on the next layout.
     */
    public void initGuide() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        guideAdapter = new FeatureGuideAdapter(this, getGuideFeatures());
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.z);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.setAdapter(guideAdapter);
        mRecyclerView.scheduleLayoutAnimation();
    }

    /**
     * The R.id.g3 button goes through onBackPressed, so it gets the same one-time guide dialog as
     * the system back key.
     */
    @OnClick({R.id.g3})
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * A result for request code 1 closes this screen, whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            finish();
        }
    }

    /**
     * initData must run before initView, because the toolbar title comes from mCleanMode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any work UsageGuideHelper still has pending once the screen is destroyed.
        UsageGuideHelper.cancelPending();
    }

    /**
     * The toolbar's home arrow follows the same back path. If the activity is already gone, it is
     * left to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if(PackageUtils.isActivityGone(this)) {
                return super.onOptionsItemSelected(item);
            }
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The first time, the guide dialog is shown instead and real back navigation runs from its
     * callback. The flag is saved right away, so the dialog appears at most once, even if it is
     * dismissed without its callback running.
     */
    @Override
    public void onBackPressed() {
        boolean usageHasGuided = AppPrefs.getInstance().getBooleanFromInt(StringDecoder.decode(""), false);
        if (!usageHasGuided) {
            UsageGuideHelper.showGuideDialog(this, () -> super.onBackPressed(), StringDecoder.decode(""));
            AppPrefs.getInstance().setFlagAsInt(StringDecoder.decode(""), true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The animation is played on every start. Returning to the screen replays it, and its end
     * listener runs again, repeating the ad check and the result animation.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mIcYes.playAnimation();
    }

    @Override
    protected void onStop() {
        // Disposes before super.onStop so a pending 10 ms timer cannot change the layout after the
        // screen has stopped.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onStop();
    }

    final void showAdsFeedList() {
    }
}
