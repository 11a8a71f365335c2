package com.zaltano.clean.ui.widgets;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import app.applock.LockInfoManager;

import app.analytics.AnalyticsHelper;

import bs.unlock.UnlockRecord;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.applock.gui.LockDeleteAppPasswordAct;
import com.zaltano.clean.ui.applock.gui.LockPatternView;
import com.zaltano.clean.ui.applock.gui.LockUnlearnPasswordAct;
import com.zaltano.clean.ui.applock.gui.PatternCallbackAdapter;
import com.zaltano.clean.ui.floating.FloatingWindowManager;
import com.zaltano.clean.utils.HomeNavigator;
import com.zaltano.clean.utils.PaletteColorUtils;
import com.zaltano.clean.utils.PatternLockStore;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

public class UnlockView extends FrameLayout {
    private WindowManager.LayoutParams layoutParams;
    private Context context;
    private View rootView;
    private AppCompatButton unlockButton;
    private ImageView blurredIconView;
    private TextView titleTextView;
    private LockPatternView patternView;
    private PatternCallbackAdapter patternController;
    private PatternLockStore passwordChecker;
    private ViewGroup contentContainer;
    private ApplicationInfo appInfo;
    private Drawable appIcon;
    private String appLabel;
    private TextView labelTextView;
    private ImageView appIconView;
    private ImageView hiddenIconView;
    private ViewPager viewPager;
    private View firstPageView;
    private View secondPageView;
    private View thirdPageView;
    private TextView hintTextView;
    private ImageView arrowView;
    private LockInfoManager lockManager;
    private String packageName = "";
    private PackageManager packageManager;
    private int wrongAttempts = 0; 
    private Runnable clearPatternRunnable = new Runnable() {
        @Override
        public void run() {
            patternView.clearPattern();
        }
    };
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200) dismiss();
        }
    };

    public UnlockView(@NonNull Context context) {
        super(context, null, 0);
        initViews();
    }

    private void dismiss() {
        FloatingWindowManager.getInstance().hide();
    }

    private void initViews() {
        context = getContext();
        packageManager = context.getPackageManager();
        lockManager = LockInfoManager.getInstance();
        rootView = LayoutInflater.from(context).inflate(R.layout.eu, this);
        // 初始化核心组件
        contentContainer = rootView.findViewById(R.id.a27);
        appIconView = rootView.findViewById(R.id.a26);
        hiddenIconView = rootView.findViewById(R.id.ex);
        hiddenIconView.setVisibility(GONE);
        titleTextView = findViewById(R.id.a29);
        labelTextView = rootView.findViewById(R.id.op);
        patternView = rootView.findViewById(R.id.a28);
        hintTextView = rootView.findViewById(R.id.a25);
        // 初始化解锁控件
        ((ImageView) findViewById(R.id.d1)).setImageResource(R.drawable.ni);
        blurredIconView = findViewById(R.id.oo);
        // 初始化页面滑动控件
        viewPager = findViewById(R.id.a2o);
        viewPager.setPadding(1,0,1,0);
        viewPager.setPageMargin(1);
        viewPager.setClipToPadding(false);
        firstPageView = findViewById(R.id.cz);
        secondPageView = findViewById(R.id.oq);
        thirdPageView = findViewById(R.id.a0_);
        new Handler().postDelayed(UnlockView.this::setupPager, 500);
        // 初始化解锁九宫格
        setupPatternView();
    }

    private void loadAppInfo() {
        try {
            appInfo = packageManager.getApplicationInfo(packageName, 8192);
            if (appInfo != null) {
                appIcon = packageManager.getApplicationIcon(appInfo);
                appLabel = packageManager.getApplicationLabel(appInfo).toString();
                titleTextView.setText(appLabel);
                appIconView.setImageDrawable(appIcon);
                PaletteColorUtils.applyPaletteBackground(appIcon, contentContainer);
                labelTextView.setText(appLabel);
                blurredIconView.setImageDrawable(appIcon.getConstantState().newDrawable());
                hintTextView.setText(context.getString(R.string.mp));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupPatternView() {
        patternView.setGesturePatternItemInside(R.drawable.cz);
        patternView.setResGesturePatternIteInsideWrong(R.drawable.cy);
        patternView.setGesturePatternSelected(R.drawable.d0);
        patternView.setGesturePatternSelectedWrong(R.drawable.d1);
        patternView.setLineColorRight(0x80FFFFFF);
        passwordChecker = new PatternLockStore(context);
        patternController = new PatternCallbackAdapter(patternView);
        patternController.setPatternListener(pattern -> {
            boolean isCorrect = passwordChecker.checkPattern(pattern);
            if (isCorrect) {
                AnalyticsHelper.eventBannerCancel(StringDecoder.decode(""));
                patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                long currentTIme = System.currentTimeMillis();
                PrefsHelper.getInstance().putLong(StringDecoder.decode(""), currentTIme);
                UnlockRecord.setUnlockTime(currentTIme);
                PrefsHelper.getInstance().putString(StringDecoder.decode(""), packageName);
                UnlockRecord.setUnlockPackage(packageName);
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), System.currentTimeMillis());
                intent.putExtra(StringDecoder.decode(""), packageName);
                context.sendBroadcast(intent);
                lockManager.markUnlocked(packageName);
                dismiss();
            } else {
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                if (pattern.size() >= 4) {
                    int attempts = ++wrongAttempts;
                    int leftAttempts = 3-attempts;
                    if (leftAttempts >= 0) hintTextView.setText(getResources().getString(R.string.mo, leftAttempts));
                }
                if (wrongAttempts >= 3 && !TextUtils.equals(PrefsHelper.getInstance().getStringOrDefault(StringDecoder.decode(""), StringDecoder.decode("")), StringDecoder.decode(""))) {
                    // 跳转安全问题
                    LockUnlearnPasswordAct.startAnswerSecurityQuestion(context);
                    dismiss();
                }
                patternView.postDelayed(clearPatternRunnable, 200);
            }
        });
        patternView.setOnPatternListener(patternController);
        patternView.setTactileFeedbackEnabled(true);
    }

    private void setupPager() {
        viewPager.setAdapter(new LockDeleteAppPasswordAct.AdPageAdapter(context));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                firstPageView.setAlpha(1-positionOffset);
                secondPageView.setAlpha(1-positionOffset);
                thirdPageView.setAlpha(positionOffset);;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Create the animation
        ValueAnimator animator = ValueAnimator.ofInt(0, viewPager.getWidth());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager != null) {
                    try {
                        viewPager.endFakeDrag();
                        ObjectAnimator arrowAnimator = ObjectAnimator.ofFloat(arrowView, View.TRANSLATION_X, new float[]{(float)-((double)(arrowView.getWidth() / 2)+((double)arrowView.getWidth()*Math.abs(Math.cos(Math.toRadians(arrowView.getRotation())))) ), (float)unlockButton.getWidth()});
                        arrowAnimator.setDuration(1000L);
                        arrowAnimator.setInterpolator(new LinearInterpolator());
                        arrowAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        arrowAnimator.setRepeatMode(ValueAnimator.RESTART);
                        arrowAnimator.start();
                    } catch (Exception e) { }
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
                if (viewPager != null) {
                    try {
                        viewPager.endFakeDrag();
                    } catch (Exception e) { }
                }
            }
            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int animatedValue = (Integer) animation.getAnimatedValue();
                    int offset = animatedValue - lastValue;
                    lastValue = animatedValue;
                    viewPager.fakeDragBy(offset * -1);
                } catch (Exception e) { }
            }
        });
        animator.setDuration(400);
        viewPager.beginFakeDrag();
        animator.start();
    }

    public void closeUnLockViewFormHomeAction() {
        if (getParent() != null && handler != null) handler.sendEmptyMessageDelayed(200, 500);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP && getParent() != null) {
            HomeNavigator.launchHomeScreen(context);
            handler.sendEmptyMessageDelayed(200, 500);
        }
        return true;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void showUnLockView() {
        loadAppInfo();
    }
}
