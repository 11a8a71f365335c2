package com.zaltano.clean.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerView extends View {

    private ValueAnimator animator;
    private RectF bounds;
    private Paint paint;
    private Shader shader = null;
    private Matrix matrix = null;
    private float cornerRadius = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private float translateX = 0;
    private float translateY = 0;
    private boolean autoStart = true;

    public ShimmerView(Context context) {
        super(context);
        init(context, null);
    }

    public ShimmerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShimmerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        bounds = new RectF();
        paint = new Paint();
        setupAnimator();
    }

    private void setupAnimator() {
        // 初始化动画控制器
        animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(2000);
        // 监听动画值的变化
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float progress = (float)animation.getAnimatedValue();
                translateX = viewWidth*4*progress-viewWidth*2;
                translateY = viewHeight*progress;
                if (matrix != null) matrix.setTranslate(translateX, translateY);
                if (shader != null) shader.setLocalMatrix(matrix);
                invalidate();
            }
        });
        // 自动开始动画
        if (autoStart && animator != null) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    startShimmer();
                }
            });
        }
    }

    private void startShimmer() {
        if (animator != null && !animator.isRunning() && getVisibility() == View.VISIBLE) {
            animator.start();
        }
    }

    private void stopShimmer() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || !animator.isRunning()) return;
        if (matrix != null) {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (viewWidth != 0) return;
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (viewWidth > 0) {
            // 初始化动画区域渐变
            shader = new LinearGradient(
                    0,0,
                    viewWidth,viewHeight,
                    new int[]{0x00FFFFFF, 0x73FFFFFF, 0x00FFFFFF},
                    new float[]{0.4f, 0.45f, 0.5f},
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
            matrix = new Matrix();
            matrix.setTranslate(-2*viewWidth, viewHeight);
            shader.setLocalMatrix(matrix);
            bounds.set(0, 0, w, h);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) startShimmer();
        else stopShimmer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (!hasWindowFocus) stopShimmer();
        else startShimmer();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) startShimmer();
        else stopShimmer();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) startShimmer();
        else stopShimmer();
    }

}
