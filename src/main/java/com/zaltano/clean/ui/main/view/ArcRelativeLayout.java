package com.zaltano.clean.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.phone.optimizer.tool.cleaner.R;

public class ArcRelativeLayout extends RelativeLayout {

	private int arcOffset;
	private int bottomInset;
	private Paint paint;
	private Path arcPath;
	private int startColor;
	private int endColor;

	public ArcRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(
				attrs,
				com.zaltano.clean.R.styleable.ArcRelativeLayout,
				0,0);

		try {
			bottomInset = typedArray.getDimensionPixelSize(0, 0);
			arcOffset = typedArray.getDimensionPixelSize(1, 0);
		} finally {
			typedArray.recycle();
		}

		startColor = context.getResources().getColor(R.color.at);
		endColor = context.getResources().getColor(R.color.ap);

		setWillNotDraw(false);

		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int w = getWidth();
		int h = getHeight();

		if (arcPath == null) {
			// Filled shape from the top edge down to a curved bottom edge
			arcPath = new Path();
			arcPath.reset();
			arcPath.moveTo(0, 0);
			arcPath.lineTo(0, h-bottomInset);
			arcPath.cubicTo(0, h-bottomInset, w/3, h + arcOffset, w, h - arcOffset);
			arcPath.lineTo(w, 0);
			arcPath.lineTo(0, 0);
			arcPath.close();
		}

		canvas.save();
		canvas.drawPath(arcPath, paint);
		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Shader shader = new LinearGradient(0, 0 , 0, h, startColor, endColor, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		arcPath = null;
	}

	public void updateColor(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
		if (getHeight() != 0) {
			Shader shader = new LinearGradient(0, 0, 0, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
			paint.setShader(shader);
			invalidate();
		}
	}
}
