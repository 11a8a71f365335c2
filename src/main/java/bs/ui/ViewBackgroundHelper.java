package bs.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Rounded, coloured backgrounds for buttons.
 */
public final class ViewBackgroundHelper {

    /**
     * Gives the view a background with the corner radii (top-left, top-right, bottom-right,
     * bottom-left), colourRes normally and pressedColorRes while pressed (when pressable), and a
     * TextView the text colour textColorRes.
     */
    public static void setRoundBackground(Context context, View view, float[] radii, int colorRes,
                                          int pressedColorRes, boolean pressable, int textColorRes) {
        if (context == null || view == null) {
            return;
        }
        Drawable normal = round(context, radii, colorRes);
        if (pressable) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, round(context, radii, pressedColorRes));
            states.addState(new int[0], normal);
            view.setBackground(states);
        } else {
            view.setBackground(normal);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(context, textColorRes));
        }
    }

    public static void applyBackground(Context context, View view, float[] radii, int colorRes,
                                       int pressedColorRes, boolean pressable, int textColorRes) {
        setRoundBackground(context, view, radii, colorRes, pressedColorRes, pressable, textColorRes);
    }

    private static Drawable round(Context context, float[] radii, int colorRes) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(ContextCompat.getColor(context, colorRes));
        float[] r = new float[8];
        for (int i = 0; i < 4 && i < radii.length; i++) {
            r[2 * i] = radii[i];
            r[2 * i + 1] = radii[i];
        }
        d.setCornerRadii(r);
        return d;
    }
}
