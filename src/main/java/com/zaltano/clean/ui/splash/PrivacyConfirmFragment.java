package com.zaltano.clean.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.log.Logger;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.permission.PermissionUI;
import com.zaltano.clean.utils.PackageUtils;
import com.zaltano.clean.utils.PrefsHelper;
import com.phone.optimizer.tool.cleaner.R;

import java.util.Arrays;
import java.util.List;

public class PrivacyConfirmFragment extends Fragment {
    private static final String TAG = StringDecoder.decode("");

    private AppCompatImageView appLogo;
    private ValueAnimator logoAnimator;
    ProgressBar mProgressBar;
    LinearLayout privacyLayout;

    public static PrivacyConfirmFragment newInstance() {
        return new PrivacyConfirmFragment();
    }

    private void showSplashAnimation(final LottieAnimationView lottieAnimationView) {
        if (PackageUtils.isActivityGone(getActivity())) {
            return;
        }
        lottieAnimationView.setComposition(LottieCompositionFactory.fromAssetSync(getActivity(),
                StringDecoder.decode("")).getValue());
        lottieAnimationView.playAnimation();
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 应用logo为0到1渐显效果
                        if (logoAnimator != null) {
                            if (logoAnimator.isRunning()) {
                                logoAnimator.cancel();
                            }
                        }
                        logoAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        logoAnimator.setDuration(500);
                        logoAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        logoAnimator.start();
                        logoAnimator.addUpdateListener(animation -> {
                            float progress = animation.getAnimatedFraction();
                            appLogo.setAlpha(progress);
                        });
                        logoAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                Logger.log(TAG, StringDecoder.decode("") + privacyLayout.getHeight());
                                ValueAnimator valueAnimator = ValueAnimator.ofFloat(privacyLayout.getHeight(), 0.0f);
                                valueAnimator.setDuration(500);
                                valueAnimator.setInterpolator(new LinearInterpolator());
                                valueAnimator.addUpdateListener(update -> {
                                    float eval = (float) update.getAnimatedValue();
                                    privacyLayout.setTranslationY(eval);
                                });
                                valueAnimator.start();
                            }
                        });
                    }
                }, 500);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ao, container, false);
        appLogo = v.findViewById(R.id.d1);
        mProgressBar = (ProgressBar) v.findViewById(R.id.rw);
        try {
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.RED,
                    PorterDuff.Mode.SRC_IN);
        } catch (Exception ignore) {
        }

        //执行启动动画
        LottieAnimationView lottieAnimationView = v.findViewById(R.id.xw);
        lottieAnimationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                privacyLayout.setTranslationY(privacyLayout.getHeight());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    lottieAnimationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    lottieAnimationView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // 布局完成后延时播放动画，动画结束后显示隐私政策
                new Handler().postDelayed(() -> {
                    showSplashAnimation(lottieAnimationView);
                }, 500);
            }
        });

        // 点击同意隐私政策按钮动作，开始申请应用必须的权限
        v.findViewById(R.id.r3).setOnClickListener(view -> {
            if (getActivity() != null) {
                PrefsHelper.getInstance().putBoolean(StringDecoder.decode(""), true);
                List<String> permissions = Arrays.asList(StringDecoder.decode(""));
                PermissionUI.requestPermissions(getActivity(), permissions, new PrivacyPermissionCallback(this));
            }
        });

        privacyLayout = (LinearLayout) v.findViewById(R.id.rq);
        TextView textView = (TextView) v.findViewById(R.id.bn);
        SpannableString spannableString = new SpannableString(getString(R.string.qi));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
        v.findViewById(R.id.bn).setOnClickListener(view -> {
            try {
                startActivity(new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode(""))));
            } catch (Exception e) {
            }
        });

        CheckBox checkBox = (AppCompatCheckBox) v.findViewById(R.id.fj);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                v.findViewById(R.id.r3).setEnabled(true);
            } else {
                v.findViewById(R.id.r3).setEnabled(false);
            }
        });
        checkBox.setChecked(true);

        return v;
    }
}
