package com.zaltano.clean.ui.applock.gui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public abstract class AnimatedDialog extends Dialog {
    protected AnimatorSet showAnimator, hideAnimator;
    protected float widthRatio = 1.0f;
    protected int contentWidth;
    protected Context context;
    protected DisplayMetrics metrics;

    public AnimatedDialog(Context context) {
        super(context, R.style.fc);
        this.context = context;
    }

    /**
     * play hiding animation before dismissing
     */
    @Override
    public void dismiss() {
        hideAnimator = createHideAnimator();
        if (hideAnimator == null) {
            dismissImmediately();
        } else {
            hideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissImmediately();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            hideAnimator.start();
        }
    }

    public void dismissImmediately() {
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();

        widthRatio = getWidthRatio();
        if(widthRatio == 0) {
            contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            contentWidth = (int) (metrics.widthPixels * widthRatio);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = contentWidth;
        window.setAttributes(lp);

        showAnimator = createShowAnimator();
        if (showAnimator != null) {
            showAnimator.addListener( new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            showAnimator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() <= 0) {
            throw new RuntimeException( StringDecoder.decode(""));
        }

        setContentView(getLayoutId());
        metrics = context.getResources().getDisplayMetrics();
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract AnimatorSet createShowAnimator();

    protected abstract AnimatorSet createHideAnimator();

    protected abstract float getWidthRatio();
}
