/*
 * Draws a filled triangle in one color across the view's bounds, using the full top edge and an
 * apex at the bottom center, so it points down. The color comes from the triangle_color attribute
 * or from setColor, which also redraws.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zentafen.android.R;

public class TriangleView extends View {

	int color = Color.RED;
	Paint paint = new Paint();
	
	public TriangleView(Context context) {
		super(context);
		applyColor();
	}

	public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
		// Defaults to red.
		color = typedArray.getColor(R.styleable.TriangleView_triangle_color, Color.RED);
		typedArray.recycle();
		applyColor();
	}
	
	public TriangleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void applyColor() {
		setColor(color);
	}
	
	public void setColor(int c) {
		this.color = c;
		paint.setColor(color);
		// postInvalidate lets setColor be called from any thread.
		postInvalidate();
	}
	
	public int dpToPx(float dp) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adds 0.5 to round: 1 dp at density 2.75 gives 3.25, so 3 px.
		return (int) (dp * scale + 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final int width = getWidth();
		final int height = getHeight();

		canvas.drawColor(Color.TRANSPARENT);

		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(dpToPx(1));

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		// width / 2 is integer division, so an odd width of 101 puts the apex at 50.
		path.lineTo(width / 2, height);
		path.close();
		canvas.drawPath(path, paint);
	}
}
