/*
 * Provides a ScrollView that still scrolls from its own touch events but reports each of them as
 * not handled.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 *     处理滑动，但不消费触摸事件
 */
public class InterceptTouchEventScrollView extends ScrollView {

    public InterceptTouchEventScrollView(Context context) {
        super(context);
    }

    public InterceptTouchEventScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchEventScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The superclass call still does the scrolling; returning false afterwards tells the
        // dispatcher this view did not handle the event.
        super.onTouchEvent(ev);
        return false;
    }

}
