/*
 * A TextView that sets 90% opacity and 15 sp text in each constructor, after the XML attributes
 * are applied.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class YCTextView extends TextView {

	@SuppressWarnings("unused")
	private Handler handler = new Handler();
	
	public YCTextView(Context context) {
		super(context);
		applyStyle(context.getResources());
	}
	
	public YCTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle(context.getResources());
	}
	
	public YCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyStyle(context.getResources());
	}
	
	private void applyStyle(Resources res) {
		setAlpha(0.9f);
		// Any textSize from XML is replaced here.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
	}
}
