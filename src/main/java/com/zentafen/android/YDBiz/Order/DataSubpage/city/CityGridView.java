/*
 * A GridView that ignores the height limit from its parent and measures itself tall enough to show
 * every row, so it never scrolls on its own.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits packed
        // into a MeasureSpec.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}
