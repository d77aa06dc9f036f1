/*
 * An XListView that measures to its full content height so it can sit inside a scroll view that
 * does the scrolling.
 */
package com.zentafen.android.commonutils.CommonView.listview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在 ScrollView 里的 XListView：按全部内容测量高度，由外层滚动。
 */
public class RollConflictListView extends XListView {

    public RollConflictListView(Context context) {
        super(context);
    }

    public RollConflictListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollConflictListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the list measure every row instead of a limited
        // height; the value is shifted right by two because the top two bits of a measure spec
        // hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
