package com.zaltano.clean.ui.widgets;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zaltano.clean.R;

public class ScanningAnimatorView extends View implements ValueAnimator.AnimatorUpdateListener {

  private Paint paint;
  private Bitmap backBitmap, frontBitmap;
  private int borderWidth;
  private int scanLineColor; // 扫描线颜色
  private int scanLinePosition;
  private int areaColor; // 遍历过的区域颜色

  ValueAnimator animator;

  private Path clipPath;

  private boolean animating = false; // 是否正在做动画


  public ScanningAnimatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray styles = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.ScanningAnimatorView, 0, 0);
    try {
      Drawable frontDrawable = styles
          .getDrawable(2);
      if (frontDrawable != null) {
        Drawable currentDrawable = frontDrawable.getCurrent();
        if (currentDrawable instanceof BitmapDrawable) {
          frontBitmap = ((BitmapDrawable) currentDrawable).getBitmap();
        } else {
          frontBitmap = null;
        }
      } else {
        frontBitmap = null;
      }

      Drawable backDrawable = styles
          .getDrawable(0);
      if (backDrawable != null) {
        Drawable currentDrawable = backDrawable.getCurrent();
        if (currentDrawable instanceof BitmapDrawable) {
          backBitmap = ((BitmapDrawable) currentDrawable).getBitmap();
        } else {
          backBitmap = null;
        }
      } else {
        backBitmap = null;
      }

      borderWidth = (int) styles.getDimensionPixelSize(4, 2);
      scanLineColor = styles.getColor(3,
          0xFFFFFFFF);
      areaColor = styles.getColor(1, Color.argb(31, 255, 255, 255));
    } finally {
      styles.recycle();
    }
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL_AND_STROKE);
    clipPath = new Path();
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    // 更新属性值
    scanLinePosition = (Integer) animation.getAnimatedValue();
    // 强制重新绘制
    postInvalidate();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth();
    int height = getHeight();
    int frontHeight, frontWidth;
    frontHeight = frontBitmap.getHeight();
    frontWidth = frontBitmap.getWidth();

    int top = (height - frontHeight) / 2;
    int left = (width - frontWidth) / 2;

    //遍历过的区域
    paint.setColor(areaColor);
    canvas.drawRect(0, scanLinePosition, width, height, paint);

    //扫描线
    paint.setColor(scanLineColor);
    canvas.drawLine(0, scanLinePosition, width, scanLinePosition, paint);


    if (scanLinePosition < top) {
      // 完全在矩形外
      canvas.drawBitmap(frontBitmap, left, top, null);
    } else if (scanLinePosition > height - top) {
      //完全在矩形外
      canvas.drawBitmap(backBitmap, left, top, null);
    } else { // 相交状态
      // save current state
      canvas.save();

      // prepare path
      clipPath.reset();
      clipPath.moveTo(left, top);
      clipPath.lineTo(left + frontWidth, top);
      clipPath.lineTo(left + frontWidth, scanLinePosition);
      clipPath.lineTo(left, scanLinePosition);
      clipPath.close();

      // clip back bitmap
      canvas.clipPath(clipPath);
      canvas.drawBitmap(backBitmap, left, top, null);

      // restore, preparing clip front Bitmap
      canvas.restore();
      // don't forget to save latest state;
      canvas.save();

      // prepare path
      clipPath.reset();
      clipPath.moveTo(left, scanLinePosition);
      clipPath.lineTo(left + frontWidth, scanLinePosition);
      clipPath.lineTo(left + frontWidth, height - top);
      clipPath.lineTo(left, height - top);
      clipPath.close();

      // clip front bitmap
      canvas.clipPath(clipPath);
      canvas.drawBitmap(frontBitmap, left, top, null);

      canvas.restore();
    }
  }

  public void startAnim(){
    if(!animating){
      int height = getHeight();
      animator = ValueAnimator.ofObject(new IntEvaluator(), height-borderWidth/2,borderWidth/2);
      animator.setRepeatMode(ValueAnimator.REVERSE);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.setDuration(1200);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.addUpdateListener(this);
      animator.start();
      animating = true;
    }
  }

  public void stopAnim(){
    if(animating){
      animator.removeUpdateListener(this);
      animator.end();
      postInvalidate();
      animating = false;
    }
  }
}
