package com.zaltano.clean.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zaltano.clean.StringDecoder;

public class StarCircleView extends AppCompatImageView {
  private ShapeDrawable mShapeDrawable;//圆形绘制体
  private Bitmap mBitMap;//着色器资源图
  private Shader mShader; //着色器
  private Matrix mMatrix;//矩阵
  private float mTranslateX; //着色器X轴位移(像素)
  private float mTranslateY; //着色器Y轴位移(像素)
  private static final String namespace = StringDecoder.decode("");

  public StarCircleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int res = attrs.getAttributeResourceValue(StringDecoder.decode(""), StringDecoder.decode(""), -1);
    mBitMap = BitmapFactory.decodeResource(getResources(), res);
    mShader = new BitmapShader(mBitMap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    mMatrix = new Matrix();
    mShader.getLocalMatrix(mMatrix);
    mShapeDrawable = new ShapeDrawable(new OvalShape());
    mShapeDrawable.getPaint().setShader(mShader);
    mShapeDrawable.getPaint().setAntiAlias(true);
    mShapeDrawable.setBounds(0, 0, 360, 360);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    mMatrix.setTranslate(mTranslateX, mTranslateY);
    mShader.setLocalMatrix(mMatrix);
    mShapeDrawable.draw(canvas);
  }

  // 固定尺寸 360x360
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (mBitMap != null) {
      setMeasuredDimension(360, 360);
    }
  }

  public void setTranslation(float translateX, float translateY) {
    if (translateX != mTranslateX || translateY != mTranslateY) {
      mTranslateX = translateX;
      mTranslateY = translateY;
      postInvalidate();
    }
  }
}
