package com.zaltano.clean.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

public class CycleProgressImageView extends AppCompatImageView {

    private static final String TAG = StringDecoder.decode("");

    private static final int DEFAULT_BG_COLOR = Color.argb(25, 0, 0, 0);

    // 60%警告颜色
    private static final int DEFAULT_WARNING_COLOR = Color.parseColor
            (StringDecoder.decode(""));
    // 80%警告颜色
    private static final int DEFAULT_ALERT_COLOR = Color.RED;

    private static final int WARNING_PERCENT = 60;
    private static final int ALERT_PERCENT = 80;

    //默认框大小
    private float thickness = 6;

    // 半径大小
    private float radius = 50;

    // 最大进度条
    private int maxProgress = 100;

    // 当前进度条
    private int progress = 46;

    // 背景色
    private int backgroundColor = DEFAULT_BG_COLOR;
    // 颜色
    private int fillColor;


    private int centerColor = 0;
    // 开始弧度
    private int startAngle = 270;
    // 弧度大小
    private int sweepAngle = 180;

    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final int DEFAULT_PROGRESS = 46;
    private static final int DEFAULT_THICKNESS = 6;
    private static final int DEFAULT_START_ANGLE = 270;
    private static final int DEFAULT_SWEEP_ANGLE = 180;

    private RectF rectF;
    private RectF progressRecF;
    private Paint paint;
    private PaintFlagsDrawFilter paintFlagsDrawFilter;
    private Path path;

    public CycleProgressImageView(Context context) {
        super(context);

        initData();
    }

    private void initData() {
        fillColor = getResources().getColor(R.color.gc);
        paint = new Paint();
        paint.setAntiAlias(true);// 消除锯齿
        paint.setStrokeCap(Paint.Cap.ROUND);// 圆角
        paint.setColor(Color.WHITE);// 设置默认为白色
        paint.setStrokeWidth(thickness);// 设置画笔、线条的宽度和粗细

        paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint
                .ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        rectF = new RectF();
        path = new Path();

        progressRecF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        float centerX = getWidth() / 2.0f;//圆心
        float centerY = getHeight() / 2.0f;

        float halfStrokeWidth = thickness / 2;
        float radius = this.radius - halfStrokeWidth;
        rectF.left = centerX - radius;
        rectF.right = centerX + radius;
        rectF.top = centerY - radius;
        rectF.bottom = centerY + radius;

        paint.setColor(centerColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(thickness);

        // 画中心圆圈
        canvas.drawCircle(centerX, centerY, this.radius, paint);

        paint.setStyle(Paint.Style.STROKE);

        // 画背景圈
        paint.setColor(backgroundColor);
        canvas.drawCircle(centerX, centerY, this.radius - halfStrokeWidth, paint);

        // 画边缘圈
        int paintColor = fillColor;
        if (progress >= ALERT_PERCENT) {
            paintColor = DEFAULT_ALERT_COLOR;
        } else if (progress >= WARNING_PERCENT) {
            paintColor = DEFAULT_WARNING_COLOR;
        }
        paint.setColor(paintColor);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);

        // 画百分比数
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(24);
        paint.setFakeBoldText(true);
        paint.setStrokeWidth(3);
        canvas.drawText(String.valueOf(progress), centerX - 12, centerY + 10, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int length = Math.max(getMeasuredWidth(), getMeasuredHeight());

        setMeasuredDimension(length, length);
    }

    public void setFillColor(int color) {
        this.fillColor = color;
        postInvalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        postInvalidate();
    }

    public void updateProgress(int progress) {
        if (progress < 0 || progress > maxProgress) {
            return;
        }
        if (progress != this.progress) {
            this.progress = progress;
        }
        this.sweepAngle = (int) (this.progress * 360f / this.maxProgress);
        postInvalidate();
    }

    public CycleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Make sure onDraw is always called
        setWillNotDraw(false);
        initData();
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, com.zaltano.clean.R.styleable
                .CycleProgressView, 0, 0);

        int defaultThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_THICKNESS, context.getResources().getDisplayMetrics());

        try {
            this.thickness = ta.getDimensionPixelSize(7,
                    defaultThickness);
            this.maxProgress = ta.getInt(3,
                    DEFAULT_MAX_PROGRESS);
            this.progress = ta.getInteger(4,
                    DEFAULT_PROGRESS);
            this.startAngle = ta.getInteger(6,
                    DEFAULT_START_ANGLE);
            this.sweepAngle = (int) (progress * 360f / maxProgress);
            this.backgroundColor = ta.getColor(0,
                    DEFAULT_BG_COLOR);
            this.centerColor = ta.getColor(1, Color
                    .TRANSPARENT);
            this.fillColor = ta.getColor(2, this.fillColor);
            this.radius = ta.getDimensionPixelSize(5, 0);
        } finally {
            ta.recycle();
        }
    }
}
