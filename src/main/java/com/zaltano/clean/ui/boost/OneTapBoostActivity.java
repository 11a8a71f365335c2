package com.zaltano.clean.ui.boost;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.ads2.AdHelper;
import app.log.Logger;
import app.prefs.AppPrefs;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.memorymodel.BoostListener;
import com.zaltano.clean.data.memorymodel.MemoryManager;
import com.zaltano.clean.data.memorymodel.MemoryScanListener;
import com.zaltano.clean.data.memorymodel.RunningAppInfo;
import com.zaltano.clean.ui.base._BackBaseActivity;
import com.zaltano.clean.ui.widgets.StarCircleView;
import com.phone.optimizer.tool.cleaner.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OneTapBoostActivity extends _BackBaseActivity implements MemoryScanListener, BoostListener {

    private static final String TAG = StringDecoder.decode("");

    private static final int MSG_MIN_BOOST_DURATION = 1000;
    private static final int MIN_BOOST_DURATION = 6000;
    private View          mRootView;
    private TextView      message;
    private ImageView     rocketView;
    private StarCircleView starCircleView;
    private View boostMessageContainer;
    private RelativeLayout boostViewContainer;
    private View translucentBgView;
    private RelativeLayout adContainer;
    private int windowHeight;
    private int windowWidth;
    private boolean boostFinished;
    private boolean minBoostDurationReached;
    private boolean isFinished;
    private int savedMemSize;
    private final List<RunningAppInfo> runningAppInfos = new ArrayList<>();
    private ObjectAnimator mAnimRocket;
    private ValueAnimator mAnimStar;
    private String entryPoint;
    
    @Override
    public void onAppScanStart() {
        onScanStart();
    }

    @Override
    public void onAppScanning(RunningAppInfo objectRunningAppInfo) {
        onGetApp(objectRunningAppInfo);
    }

    @Override
    public void onAppScanFinished() {
        try {
            onScanFinished();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBoostStart() {
    }

    @Override
    public void onBoostProgress(int progress, int boostedAppCount) {
    }

    @Override
    public void onBoostInProgress(int boostedAppCount, int totalAppCount) {

    }

    @Override
    public void onBoostFinished() {
        runOnUiThread(() -> {
            boostFinished = true;

            // The result is shown only once the minimum display time has also passed
            if (minBoostDurationReached && boostFinished) {
                translucentBgView.setOnClickListener(v -> {
                    Logger.d(TAG, StringDecoder.decode(""));
                    finish();
                });
                showBoostResultView();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(-1, -1);
        isFinished = true;
        Logger.d(TAG, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
        }
        overridePendingTransition(-1, -1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.al);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        windowWidth = displayMetrics.widthPixels;
        windowHeight = displayMetrics.heightPixels;

        mRootView = findViewById(android.R.id.content);
        mRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                startRocketScaleAnim();
                return true;
            }
        });

        message = findViewById(com.bytedance.R.id.message);
        translucentBgView = findViewById(R.id.a0i);
        rocketView = findViewById(R.id.e4);
        boostViewContainer = findViewById(R.id.e6);
        boostMessageContainer = findViewById(R.id.e2);
        boostMessageContainer.setVisibility(View.INVISIBLE);
        starCircleView = findViewById(R.id.e5);
        starCircleView.setVisibility(View.INVISIBLE);
        adContainer = findViewById(R.id.bk);
        localHandler = new BoostHandler(this);
        localHandler.sendMessageDelayed(localHandler.obtainMessage(MSG_MIN_BOOST_DURATION), 6 * 1000);
        boostFinished = false;
        isFinished = false;

        runningAppInfos.clear();
        AppPrefs.getInstance().updateBoostTime();

        BoostColorController.getInstance().startColorAnimations();
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(StringDecoder.decode(""))) {
            entryPoint = intent.getStringExtra(StringDecoder.decode(""));
        } else {
            entryPoint = StringDecoder.decode("");
        }

        if (entryPoint.equals(StringDecoder.decode(""))) {
            ((View)findViewById(R.id.ex)).setVisibility(View.INVISIBLE);

        } else {
            findViewById(R.id.ex).setOnClickListener(view -> {
                PopupMenu popupMenu = new PopupMenu(OneTapBoostActivity.this, view);
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.bd) {
                        showEditDialog();


                    }
                    return false;
                });
                popupMenu.inflate(R.menu.i);
                popupMenu.show();
            });
        }
        findViewById(R.id.g3).setOnClickListener(v -> {
            if (isFinishing()) {
                return;
            }
            finish();

        });
        
        AdHelper.showBanner(this,adContainer, StringDecoder.decode(""),0,null);

    }

    private void showEditDialog() {

    }

    @Override
    public void onDestroy() {
        if (localHandler != null) {
            localHandler.removeCallbacksAndMessages(null);
        }
        if (mAnimRocket != null) {
            mAnimRocket.cancel();
        }
        if (mAnimStar != null) {
            mAnimStar.cancel();
        }
        MemoryManager.instance.setScanListener(null);
        MemoryManager.instance.setBoostListener(null);
        super.onDestroy();
    }

    private void onScanStart() {

    }

    private void onGetApp(RunningAppInfo runningAppInfo) {
        runningAppInfos.add(runningAppInfo);
    }

    private void startRocketFlyingAnim() {
        mAnimRocket = ObjectAnimator.ofFloat(rocketView, View.TRANSLATION_Y, 0.0F, 20.0F, 0.0F);
        mAnimRocket.setDuration(1000);
        mAnimRocket.setRepeatCount(ValueAnimator.INFINITE);
        mAnimRocket.start();

        TimeInterpolator linearInterpolator = new LinearInterpolator();
        starCircleView.setVisibility(View.VISIBLE);
        mAnimStar = ValueAnimator.ofFloat(0.0F, 360.0F);
        mAnimStar.addUpdateListener(animation -> {
            float rotation = (float) animation.getAnimatedValue();
            starCircleView.setTranslation(0.0F, rotation);
        });
        mAnimStar.setInterpolator(linearInterpolator);
        mAnimStar.setDuration(600);
        mAnimStar.setRepeatCount(ValueAnimator.INFINITE);
        mAnimStar.start();

        MemoryManager.instance.setScanListener(this);
        MemoryManager.instance.startScan();
    }

    private void startRocketScaleAnim() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.6f, 1.15f, 1f);
        valueAnimator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            Logger.d(TAG, StringDecoder.decode("") + scale);
            rocketView.setScaleX(scale);
            rocketView.setScaleY(scale);
            boostViewContainer.setScaleX(scale);
            boostViewContainer.setScaleY(scale);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startRocketFlyingAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.start();
    }

    private void showBoostResultView() {
        if (isFinished) {
            return;
        }
        try {

            mAnimStar.cancel();

            Animator animator;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                int width = boostMessageContainer.getMeasuredWidth();
                int height = boostMessageContainer.getMeasuredHeight();

                int viewHeight = boostViewContainer.getMeasuredHeight();
                int cx = width / 2;
                int cy = height - viewHeight / 2;

                int finalRadius = Math.max(width, height);
                animator = ViewAnimationUtils.createCircularReveal(boostMessageContainer, cx, cy,
                        viewHeight / 2, finalRadius);
            } else {
                animator = ObjectAnimator.ofFloat(boostMessageContainer, View.ALPHA, 0, 1);
            }

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    boostMessageContainer.setPivotX(0);
                    boostMessageContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(400);
            animator.setStartDelay(60);
            animator.start();

            if (mAnimRocket.isRunning()) {
                mAnimRocket.cancel();
            }
            mAnimRocket = ObjectAnimator.ofFloat(rocketView, View.TRANSLATION_Y, 0, -windowHeight);
            mAnimRocket.setInterpolator(new AccelerateInterpolator());
            mAnimRocket.setDuration(400);
            mAnimRocket.start();

            boostViewContainer.setVisibility(View.INVISIBLE);
            updateBoostMessage((savedMemSize) * 1024);
        } catch (Exception e) {

        }

    }

    private void updateBoostMessage(int size) {

        message.setText(R.string.cx);
    }

    private void onScanFinished() {
        savedMemSize = 0;
        synchronized (runningAppInfos) {
            for (RunningAppInfo runningAppInfo : runningAppInfos) {
                if (runningAppInfo.selected) {
                    savedMemSize += runningAppInfo.memorySize;
                }
            }
        }
        MemoryManager.instance.setBoostListener(this);
        MemoryManager.instance.startBoost(runningAppInfos);
    }

    private static final class BoostHandler extends Handler {
        private WeakReference<OneTapBoostActivity> activityRef;

        public BoostHandler(OneTapBoostActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OneTapBoostActivity activity = activityRef.get();
            if (activity == null || activity.isFinished) {
                return;
            }

            if (msg.what == MSG_MIN_BOOST_DURATION) {
                Logger.d(TAG, StringDecoder.decode(""));
                activity.minBoostDurationReached = true;
                if (activity.boostFinished) {
                    activity.onBoostFinished();
                }
            }
        }
    }

    private BoostHandler localHandler;
}
