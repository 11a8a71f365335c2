package com.zaltano.clean.ui.splash;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listener.AdListener3;
import app.ads.AdManager;
import bs.adscene.AdSceneHelper;
import app.ads2.AdSceneManager;
import app.report.ReportState;
import app.analytics2.EventReporter;
import app.config.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.push.PushIntentHelper;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.main.MainActivity;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.ScreenUtils;
import com.phone.optimizer.tool.cleaner.R;

public class SplashActivity extends _BackBaseActivity {
    private static final String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.d2)
    TextView appName;
    @BindView(R.id.rz)
    ProgressBar progressbar;
    @BindView(R.id.xw)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.tb)
    ViewGroup rootLayout;

    @BindView(R.id.dv)
    ImageView bgImage;

    private Unbinder unbinder;

    private String mOutSceneType = "";

    private boolean mNotLoadSplash;

    private int mCurrentValue;
    private ValueAnimator mAnim;
    private boolean splashAdClicked;
    private ValueAnimator valueAnimator;

    private Handler handler = new Handler();

    private Runnable runnable = () -> goAct();

    private Intent getLaunchIntent(Intent src) {
        PushIntentHelper.addPathExtras(src, getIntent());
        return src;
    }

    private String getOTSType() {
        Intent intent = getLaunchIntent(getIntent());
        if (intent != null) {
            if (intent.hasExtra(StringDecoder.decode(""))) {
                mOutSceneType = intent.getStringExtra(StringDecoder.decode(""));
            }
        }
        return mOutSceneType;
    }

    private void goAct() {
        Intent intent = new Intent(this, MainActivity.class);
        Intent launchIntent = getLaunchIntent(getIntent());
        if (launchIntent != null) {
            if (launchIntent.hasExtra(StringDecoder.decode(""))) {
                intent.putExtra(StringDecoder.decode(""), launchIntent.getStringExtra(StringDecoder.decode("")));
            }
            if (launchIntent.hasExtra(StringDecoder.decode(""))) {
                intent.putExtra(StringDecoder.decode(""), launchIntent.getStringExtra(StringDecoder.decode("")));
            }
        }
        startActivity(intent);
        finish();
    }

    private void initData() {
        mNotLoadSplash = notLoadSplash();
        if (notFromLaunchIcon()) {
            EventReporter.reportAlwaysToSdkBundle(getApplicationContext(),
                    StringDecoder.decode(""), getOTSType(), null);
        } else {
            EventReporter.reportAlwaysToSdkBundle(getApplicationContext(),
                    StringDecoder.decode(""), null, null);
        }

        Intent launchIntent = getLaunchIntent(getIntent());
        if (launchIntent != null) {
            String sourceType = launchIntent.hasExtra(StringDecoder.decode(""))
                    ? launchIntent.getStringExtra(StringDecoder.decode(""))
                    : "";
            String outSceneType = launchIntent.hasExtra(StringDecoder.decode(""))
                    ? launchIntent.getStringExtra(StringDecoder.decode(""))
                    : "";
            ReportState.updateSceneAndReport(sourceType, outSceneType, StringDecoder.decode(""));
        }
    }

    private void initSplashLottieView() {
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimation(StringDecoder.decode(""));
            lottieAnimationView.playAnimation();
            lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    showInfo();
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

    private void initView() {
        initSplashLottieView();
    }

    private void loadSplash() {
        if (mNotLoadSplash) {
            defaultLoadIsFinish = true;
            return;
        }
        if (notFromLaunchIcon()) {
            EventReporter.reportAlwaysToSdkBundle(getApplicationContext(),
                    StringDecoder.decode(""), getOTSType(), null);
        } else {
            EventReporter.reportAlwaysToSdkBundle(getApplicationContext(),
                    StringDecoder.decode(""), null, null);
        }
        AdManager.getInstance(this).showFullscreenWithListener(StringDecoder.decode(""), new AdListener3() {
            @Override
            public void onAdLoaded(String scene, String provider) {
                super.onAdLoaded(scene, provider);
                defaultLoadIsFinish = true;
            }

            @Override
            public void onError(String scene, String message) {
                super.onError(scene, message);
                defaultLoadIsFinish = true;
            }
        });
    }

    private boolean notFromLaunchIcon() {
        Intent intent = getLaunchIntent(getIntent());
        return intent != null && intent.hasExtra(StringDecoder.decode(""));
    }

    private boolean notLoadSplash() {
        return notFromLaunchIcon() && !AdSceneHelper.hasPendingScene();
    }

    private void showInfo() {
        if (PackageUtils.isActivityGone(SplashActivity.this)) {
            return;
        }
        appName.setVisibility(View.VISIBLE);
        progressbar.setVisibility(View.VISIBLE);
        startLoadAnim(true);
    }

    /**
     * 展示开屏广告
     */
   private void showSplash() {
       if (mNotLoadSplash) {
           goAct();
           return;
       }

       AdSceneManager.INSTANCE.showAd(SplashActivity.this, StringDecoder.decode(""), new AdListener3() {
           @Override
           public void onAdShown(String scene, String provider) {
               super.onAdShown(scene, provider);
               try {
                   if (notFromLaunchIcon()) {
                       AdSceneHelper.markSceneShown();
                       EventReporter.reportAlwaysToSdkBundle(getApplicationContext(),
                               StringDecoder.decode(""), null, null);
                   } else {
                       EventReporter.reportAlwaysToSdkBundle(getApplicationContext(),
                               StringDecoder.decode(""), null, null);
                   }
                   rootLayout.postDelayed(() -> {
                       if (PackageUtils.isActivityGone(SplashActivity.this)) {
                           return;
                       }
                       Bitmap bitmap = ScreenUtils.captureView(rootLayout);
                       if (bitmap == null) {
                           return;
                       }
                       Drawable drawable = ScreenUtils.bitmapToDrawable(SplashActivity.this, bitmap);
                       if (drawable == null) {
                           return;
                       }
                       bgImage.setVisibility(View.VISIBLE);
                       bgImage.setBackground(drawable);
                   }, 1000);
               } catch (Exception e) {
               }
           }

           @Override
           public void onAdClicked(String scene, String provider, String name) {
               super.onAdClicked(scene, provider, name);
               splashAdClicked = true;
           }

           @Override
           public void onAdClosed(String providerName, String provider) {
               super.onAdClosed(providerName, provider);

               if (!splashAdClicked) {
                   goAct();
               }
           }
       });

        if (AdManager.getInstance(this).isExpired(StringDecoder.decode(""))) {
            AdManager.getInstance(this).attachAd(StringDecoder.decode(""), rootLayout);
            rootLayout.setOnClickListener(v -> {
                goAct();
            });
        } else {
            goAct();
        }
    }

    private boolean defaultLoadIsFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.az);
        unbinder = ButterKnife.bind(this);
        initData();
        loadSplash();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (mAnim != null && mAnim.isStarted()) {
            mAnim.cancel();
        }

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        if (handler != null) {
            handler.removeCallbacks(runnable);
        }

        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashAdClicked) {
            goAct();
        }
    }

    /**
     * 更新进度
     *
     * @param load
     */
    public void startLoadAnim(boolean load) {
        if (load) {
            valueAnimator = ValueAnimator.ofInt(0, 600, 1000);
            valueAnimator.setDuration(AppConfig.getLongWithDefault(StringDecoder.decode(""), 16 * 1000L));
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                if (PackageUtils.isActivityGone(SplashActivity.this)) {
                    return;
                }

                if (valueAnimator.getCurrentPlayTime() > 3 * 1000 && defaultLoadIsFinish) {
                    valueAnimator.cancel();
                    startLoadAnim(false);
                    return;
                }

                mCurrentValue = (Integer) animation.getAnimatedValue();
                progressbar.setProgress(mCurrentValue);
                if (mCurrentValue >= 1000) {
                    valueAnimator.cancel();
                    goAct();
                }
            });
        } else {
            valueAnimator = ValueAnimator.ofInt(mCurrentValue, 1000);
            valueAnimator.setDuration(600);
            valueAnimator.setInterpolator(new LinearInterpolator());

            valueAnimator.addUpdateListener(animation -> {
                int value = (Integer) animation.getAnimatedValue();
                if (PackageUtils.isActivityGone(SplashActivity.this)) {
                    return;
                }

                progressbar.setProgress(value);
                if (value >= 1000) {
                    showSplash();
                }
            });
        }

        valueAnimator.start();
    }
}
