package com.zaltano.clean.ui.newscene.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsHelper;
import bs.ui.ViewBackgroundHelper;
import bs.event.EventReporter;
import app.log.Logger;
import app.config.AppConfig;
import support.prefs.PrefsStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.push.PushIntentHelper;
import com.zaltano.clean.service.CFNService;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.main.MainActivity;
import com.zaltano.clean.ui.newscene.dialog.StoragePermissionDialog;
import com.zaltano.clean.ui.newscene.model.CleanModel;
import com.zaltano.clean.ui.permission.PermissionUI;
import com.zaltano.clean.ui.splash.SplashActivity;
import com.zaltano.clean.utils.AppInitHelper;
import com.zaltano.clean.utils.MemoryFormatter;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.ToastUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.Arrays;

public class PrivacyConfirmActivity extends _BackBaseActivity {

    private static final String TAG = StringDecoder.decode("");
    private Handler handler = new Handler();

    @BindView(R.id.pm)
    TextView openBtn;

    @BindView(R.id.q_)
    LinearLayout privacyLayout;
    @BindView(R.id.bl)
    TextView adNotice;

    @BindView(R.id.uo)
    TextView scanResultOpenBtn;

    @BindView(R.id.es)
    AppCompatCheckBox checkBox;
    @BindView(R.id.fl)
    TextView continueTip;

    @BindView(R.id.vs)
    TextView skip;
    @BindView(R.id.mg)
    TextView junkSize;
    @BindView(R.id.mf)
    LottieAnimationView junkScanningView;

    @BindView(R.id.q9)
    ViewGroup privacyConfirmLayout;
    @BindView(R.id.af)
    ViewGroup actStartScanningLayout;
    @BindView(R.id.ag)
    ViewGroup actStartScanResultLayout;
    @BindView(R.id.qi)
    ProgressBar progressbar;
    private Unbinder unbinder;
    private boolean defaultLoadIsFinish;
    private int mCurrentValue;
    private ValueAnimator valueAnimator;

    private Runnable mAnimRunnable;
    private ValueAnimator mScanningAnim;

    private ValueAnimator logoAnimator;
    private boolean mLogoAnimatorFinished = false;
    private ViewTreeObserver.OnGlobalLayoutListener privacyLayoutListener;

    private long getMemory() {
        final ActivityManager.MemoryInfo memoryInfo = CleanModel.memoryInfoProvider.getMemoryInfo(this);
        if (memoryInfo != null) {
            long used = (long) ((memoryInfo.totalMem - memoryInfo.availMem) * 0.75D);
            // three quarters of the used memory plus 1 GB
            return 1073741824L + used;
        }
        return 0L;
    }

    private void goAct() {
        PrefsStore.getInstance().putBoolean(StringDecoder.decode(""), true);
        PermissionUI.requestPermissions(this, Arrays.asList(new String[]{StringDecoder.decode("")}),
            (grantedList, deniedList, allGranted) -> showScanLayout(true));
    }



    private void initView() {

        SpannableString adNoticeSpan = new SpannableString(getString(R.string.p_));
        adNoticeSpan.setSpan(new UnderlineSpan(), 0, adNoticeSpan.length(), 0);
        adNotice.setText(adNoticeSpan);

        String[] size = MemoryFormatter.formatSizeParts(getMemory());
        junkSize.setText(Html.fromHtml(getString(R.string.ip, size[0], size[1])));

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            float radius = getResources().getDimension(R.dimen.ij);
            if (isChecked) {
                //选中
                AnalyticsHelper.trackEvent(getApplicationContext(), StringDecoder.decode(""));
                ViewBackgroundHelper.setRoundBackground(this, openBtn,
                        new float[]{radius, radius, radius, radius},
                        R.color.gb, R.color.gb, true, R.color.gi);
                continueTip.setVisibility(View.INVISIBLE);
            } else {
                AnalyticsHelper.trackEvent(getApplicationContext(), StringDecoder.decode(""));
                ViewBackgroundHelper.setRoundBackground(this, openBtn,
                        new float[]{radius, radius, radius, radius},
                        R.color.gc, R.color.gc, false, R.color.gi);
                continueTip.setVisibility(View.VISIBLE);

            }

        });


    }

    private void showScanLayout(boolean isJump) {
        if (PackageUtils.isActivityGone(this)) {
            return;
        }
        privacyConfirmLayout.setVisibility(View.GONE);
        actStartScanningLayout.setVisibility(View.VISIBLE);
        if (junkScanningView != null) {
            junkScanningView.setAnimation(StringDecoder.decode(""));
            junkScanningView.setRepeatCount(ValueAnimator.INFINITE);
            junkScanningView.playAnimation();
            if(isJump) {
                startLoadAnim(true);
            }
            junkScanningView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (PackageUtils.isActivityGone(PrivacyConfirmActivity.this)) {
                        return;
                    }
                    showScanResultLayout();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    private void showScanResultLayout() {
        actStartScanningLayout.setVisibility(View.GONE);
        actStartScanResultLayout.setVisibility(View.VISIBLE);
    }




    private void showSplashAnimation() {
        if (PackageUtils.isActivityGone(this)) {
            return;
        }
        if (privacyLayoutListener == null) {
            privacyLayoutListener = () -> {
                if (!PrivacyConfirmActivity.this.mLogoAnimatorFinished) {
                    privacyLayout.setTranslationY(privacyLayout.getHeight());
                }
            };
            privacyLayout.getViewTreeObserver().addOnGlobalLayoutListener(privacyLayoutListener);
        }

        if (logoAnimator != null && logoAnimator.isRunning()) {
            logoAnimator.cancel();
        }
        logoAnimator = ValueAnimator.ofFloat(0, 1);
        logoAnimator.setDuration(500);
        logoAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        if (!PrivacyConfirmActivity.this.mLogoAnimatorFinished) {
            logoAnimator.start();
        }

        logoAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (privacyLayout != null && !PackageUtils.isActivityGone(PrivacyConfirmActivity.this)) {
                    Logger.log(TAG, StringDecoder.decode("") + privacyLayout.getHeight());
                    ValueAnimator mValueAnimator = ValueAnimator.ofFloat(privacyLayout.getHeight(), 0);
                    mValueAnimator.setDuration(500);
                    mValueAnimator.setInterpolator(new LinearInterpolator());
                    mValueAnimator.addUpdateListener(animation1 -> {
                        float fraction = (float) animation1.getAnimatedValue();

                        Logger.log(TAG, StringDecoder.decode("") + fraction);
                        if (privacyLayout != null && !PackageUtils.isActivityGone(PrivacyConfirmActivity.this)) {
                            privacyLayout.setTranslationY(fraction);
                        }

                        if (fraction == 0) {
                            PrivacyConfirmActivity.this.mLogoAnimatorFinished = true;
                        }
                    });
                    mValueAnimator.start();
                }

            }
        });
    }

    private void startLoadAnim(final boolean isDefault) {
        if (isDefault) {
            progressbar.setVisibility(View.VISIBLE);
            valueAnimator = ValueAnimator.ofInt(0, 600, 1000);
            valueAnimator.setDuration(AppConfig.getLongWithDefault(StringDecoder.decode(""), 4000L));

            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                if (PackageUtils.isActivityGone(PrivacyConfirmActivity.this)) {
                    return;
                }
                int mCurrentValue = (int) animation.getAnimatedValue();
                PrivacyConfirmActivity.this.mCurrentValue = mCurrentValue;
                progressbar.setProgress(mCurrentValue);
                if (!defaultLoadIsFinish) {
                    if (mCurrentValue >= 1000) {
                        showScanResultLayout();
                        junkScanningView.cancelAnimation();
                    }
                } else {
                    if (valueAnimator.getCurrentPlayTime() >= 8000L) {
                        valueAnimator.cancel();
                        startLoadAnim(false);
                    }
                }

            });
        } else {
            valueAnimator = ValueAnimator.ofInt(mCurrentValue, 1000);
            valueAnimator.setDuration(600);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                int mCurrentValue1 = (int) animation.getAnimatedValue();
                if (PackageUtils.isActivityGone(PrivacyConfirmActivity.this)) {
                    return;
                }
                progressbar.setProgress(mCurrentValue1);
                if (mCurrentValue1 >= 1000) {
                    showScanResultLayout();
                    junkScanningView.cancelAnimation();
                }
            });
        }
        valueAnimator.start();
    }

    @OnClick({R.id.pm, R.id.bl, R.id.uo, R.id.vs})
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.bl:
                try {
                    mIntent = new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("")));
                    startActivity(mIntent);
                } catch (Exception e) {
                }
                break;
            case R.id.pm:
                AnalyticsHelper.trackEvent(getApplicationContext(), StringDecoder.decode(""));
                if (checkBox.isChecked()) {
                    StoragePermissionDialog mDialog = StoragePermissionDialog.Companion.newInstance();
                    mDialog.setStoragePermissionListener(() -> {
                        AnalyticsHelper.trackEvent(getApplicationContext(), StringDecoder.decode(""));
                        goAct();
                    });
                    mDialog.show(getSupportFragmentManager(), StringDecoder.decode(""));
                } else {
                    ToastUtils.show(getApplicationContext(), getString(R.string.ms));
                }
                break;
            case R.id.uo:
                AnalyticsHelper.trackEvent(getApplicationContext(), StringDecoder.decode(""));
                mIntent = new Intent(this,
                        MainActivity.class);
                mIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                mIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                startActivity(mIntent);
                finish();
                break;
            case R.id.vs:
                AnalyticsHelper.trackEvent(getApplicationContext(), StringDecoder.decode(""));
                mIntent = new Intent(this,
                        MainActivity.class);
                mIntent.putExtra(StringDecoder.decode(""), "");
                startActivity(mIntent);
                finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ContextCompat.startForegroundService(this, new Intent(this, CFNService.class));

        super.onCreate(savedInstanceState);
        boolean accept = PrefsStore.getInstance().getBoolean(StringDecoder.decode(""), false);
        if (accept) {
            Intent intent = new Intent(this, SplashActivity.class);
            PushIntentHelper.copyExtras(intent, getIntent());
            startActivity(intent);
            finish();
        } else {
            AnalyticsHelper.trackEvent(getApplicationContext(), StringDecoder.decode(""));
            setContentView(R.layout.ap);

            unbinder = ButterKnife.bind(this);

            initView();

            AppInitHelper.report(getApplicationContext());

            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (junkScanningView != null && junkScanningView.isAnimating()) {
            junkScanningView.cancelAnimation();
        }
        if (mScanningAnim != null) {
            mScanningAnim.cancel();
        }
        if (handler != null && mAnimRunnable != null) {
            handler.removeCallbacks(mAnimRunnable);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        showSplashAnimation();
    }

    @Override
    public void onBackPressed() {
    }
}
