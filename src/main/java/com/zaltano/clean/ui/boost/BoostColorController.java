package com.zaltano.clean.ui.boost;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;

import bs.event.ColorChangeEvent;
import app.prefs.AppPrefs;

import com.zaltano.clean.StringDecoder;

import org.greenrobot.eventbus.EventBus;

public class BoostColorController {

    public void startColorAnimations() {
        if (pendingState == 1) {
            if (colorAnimatorA != null) colorAnimatorA.cancel();
            colorAnimatorA = ValueAnimator.ofObject(new ArgbEvaluator(), colorsA[pendingState], colorsA[0]);
            colorAnimatorA.setDuration(1000);
            colorAnimatorA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    currentColorA = (Integer) animator.getAnimatedValue();
                    EventBus.getDefault().post(new ColorChangeEvent(currentColorA, currentColorB));
                }
            });
            colorAnimatorA.start();

            if (colorAnimatorB != null) colorAnimatorB.cancel();
            colorAnimatorB = ValueAnimator.ofObject(new ArgbEvaluator(), colorsB[pendingState], getInstance().colorsB[0]);
            colorAnimatorB.setDuration(1000);
            colorAnimatorB.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    currentColorB = (Integer) animator.getAnimatedValue();
                    EventBus.getDefault().post(new ColorChangeEvent(currentColorA, currentColorB));
                }
            });
            colorAnimatorB.start();

            pendingState = 0;
        }
    }

    private static BoostColorController instance;

    static {
        StringDecoder.decode("");
    }

    public static BoostColorController getInstance() {
        if (instance == null) instance = new BoostColorController();
        return instance;
    }

    private Context context;
    public int[] colorsA;
    public int[] colorsB;
    private int pendingState;
    private int currentColorA;
    private int currentColorB;
    private ValueAnimator colorAnimatorA;
    private ValueAnimator colorAnimatorB;

    public boolean isBoostNeeded(int usagePercent) {
        AppPrefs prefs = AppPrefs.getInstance();
        if (prefs == null) return false;
        if (usagePercent < 70) return false;
        long lastBoostTime = prefs.getBoostTime();
        long now = System.currentTimeMillis();
        if ((now - lastBoostTime) > (5 * 60 * 1000)) return  true;
        return false;
    }
}
