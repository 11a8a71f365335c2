package com.android.newscene.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

public class BackgroundUtils {

    /**
     * Gives view a rounded background (corner radii top-left, top-right, bottom-right, bottom-left)
     * in normalColor, pressedColor while pressed, and with ripple a ripple in rippleColor.
     */
    public static void setBackgroundDrawableRes(Context context, View view, float[] radii, int normalColor,
            int pressedColor, boolean ripple, int rippleColor) {
        if (context == null || view == null) {
            return;
        }
        float[] corners = new float[8];
        for (int i = 0; i < 8; i++) {
            corners[i] = radii[Math.min(i / 2, radii.length - 1)];
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(corners, context.getResources().getColor(pressedColor)));
        GradientDrawable normal = shape(corners, context.getResources().getColor(normalColor));
        states.addState(new int[]{}, normal);
        if (ripple) {
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(context.getResources().getColor(rippleColor)), states, normal));
        } else {
            view.setBackground(states);
        }
    }

    private static GradientDrawable shape(float[] corners, int color) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadii(corners);
        d.setColor(color);
        return d;
    }
}
