package com.zaltano.clean.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zaltano.clean.StringDecoder;

/**
 * 两种状态的DotView
 */

public class DotProgress extends View{
    /**
     * Dot Number
     */
    private final int dotCount;
    /**
     * Dot radius
     */
    private float dotRadius;
    /**
     * inactive Color
     */
    private Paint inactivePaint;
    /**
     * Active color
     */
    private Paint activePaint;

    /**
     * Measured flag
     */
    private boolean measured = false;

    /**
     * Dot spacing
     */
    private float spacing;

    private int selectedPosition = -1;

    public DotProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, com.zaltano.clean.R.styleable
                .DotProgress, 0, 0);

        int activeAlpha;
        int inActiveAlpha;
        int color;
        try {
            inActiveAlpha = ta.getInteger(2, 63);
            activeAlpha = ta.getInteger(3, 159);
            dotCount = ta.getInteger(4, 3);
            color = ta.getColor(0, Color.WHITE);
            dotRadius = ta.getDimensionPixelSize(1, (int) (3
                    * getResources().getDisplayMetrics().density));
        }finally {
            ta.recycle();
        }

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        //色值
        inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inactivePaint.setARGB(inActiveAlpha, red, green, blue);
        //不透明度
        activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        activePaint.setARGB(activeAlpha, red, green, blue);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measured = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if( !measured ){
            measured = true;
            spacing = (canvas.getWidth() - dotRadius * 2 * dotCount)/(float)(dotCount+ 1);
        }
        for(int i = 0; i < dotCount; i++){
            canvas.drawCircle(spacing + dotRadius + i * (spacing + dotRadius * 2), canvas
                            .getHeight()/2, dotRadius,
                    i <= selectedPosition? activePaint : inactivePaint);
        }
    }

    /**
     *  setStep 0 based
     */
    public void setStep(int step) {
        if( step >= dotCount || step < -1){
            throw new IllegalArgumentException(StringDecoder.decode("") + (dotCount-1) + StringDecoder.decode(""));
        }
        selectedPosition = step;
        postInvalidate();
    }
}
