/*
 * Grid view that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MGridView extends GridView {

	public MGridView(android.content.Context context, 
			android.util.AttributeSet attrs) {
		super(context, attrs);
	}

	public MGridView(Context context) {
		super(context);
	}

	public MGridView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right two bits because a measure spec keeps its mode in its top two
		// bits.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
