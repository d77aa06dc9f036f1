/*
 * Draws its text rotated 45 degrees clockwise around the point one third across and one third down
 * the view, e.g. a 90x60 view pivots at (30,20).
 */
package com.zentafen.android.my.coupon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {

	public RotateTextView(Context context) {
		super(context);
	}

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	protected void onDraw(Canvas canvas) {
		canvas.rotate(45, getMeasuredWidth() / 3,
				getMeasuredHeight() / 3);
		super.onDraw(canvas);
	}
}
