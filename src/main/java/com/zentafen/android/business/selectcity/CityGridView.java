/*
 * A GridView that measures itself tall enough to show all of its rows at once, so it can sit
 * inside a scrolling parent and leave the scrolling to that parent.
 */
package com.zentafen.android.business.selectcity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CityGridView extends GridView {

	public CityGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CityGridView(Context context) {
		super(context);
	}

	public CityGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The AT_MOST spec with a very large size lets the grid take all the height its rows need;
		// the value is shifted right by 2 because a MeasureSpec keeps its mode in the top two
		// bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
