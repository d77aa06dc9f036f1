/*
 * Grid view that reports the height of all its rows instead of scrolling inside itself.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyFavourtyGridView extends GridView {

    public MyFavourtyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyFavourtyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFavourtyGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST limit this large lets the rows take all the height they need, and the shift
        // keeps the size clear of the mode bits.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
