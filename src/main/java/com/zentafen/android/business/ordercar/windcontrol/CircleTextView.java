/*
 * A TextView drawn on top of a filled circle. onMeasure forces a square size, and draw paints the
 * circle with the shared paint before the text. setBackgroundColor recolors that paint instead of
 * the view background.
 */
package com.zentafen.android.business.ordercar.windcontrol;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView{

	public CircleTextView(Context context) {
		super(context);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
	}
	
	public CircleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
	}
	
	public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the larger measured side for both dimensions, e.g. 40x24 becomes 40x40, so the
		// circle fits exactly.
		int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(size, size);
	}

	/**
	 * Field initializers run before any constructor body, so paint is already non-null when the
	 * constructors set its color.
	 */
	private Paint paint = new Paint();
	PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); 
	@Override
	public void setBackgroundColor(int color) {
		// super is not called, so only the circle color changes and the view keeps its own
		// background.
		paint.setColor(color);
	}

	/**
	 * 圈圈中的message数目
	 * */
	public void setNotifiText(int Message){
		this.setText(Message + "");
	}
	
    @Override
    public void draw(Canvas canvas) {
	canvas.setDrawFilter(drawFilter);
	// The radius is half the larger side; with the square measure this equals half the width.
	canvas.drawCircle(getWidth() / 2, getHeight() / 2,
			Math.max(getWidth(), getHeight()) / 2, paint);
	// Drawn after the circle so the text appears over it.
	super.draw(canvas);
    }
}
