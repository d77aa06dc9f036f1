/*
 * A CirclePageIndicator subclass that adds nothing beyond passing its two constructors through to
 * the parent.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * YCLoopViewPager 的圆点指示器。
 */
public class YCLoopCircleIndicator extends CirclePageIndicator {

    public YCLoopCircleIndicator(Context context) {
        super(context);
    }

    public YCLoopCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
