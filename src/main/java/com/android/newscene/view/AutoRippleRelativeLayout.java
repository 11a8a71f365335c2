package com.android.newscene.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that shows a ripple over its own background when pressed. */
public class AutoRippleRelativeLayout extends RelativeLayout {

    public AutoRippleRelativeLayout(Context context) {
        this(context, null);
    }

    public AutoRippleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setForeground(new RippleDrawable(ColorStateList.valueOf(Color.argb(60, 255, 255, 255)), null, null));
    }
}
