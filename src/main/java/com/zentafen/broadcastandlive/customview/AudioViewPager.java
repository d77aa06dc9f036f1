/*
 * A ViewPager whose swiping can be switched off at runtime. setCanScroll flips one flag that both
 * touch hooks read, so while it is false the pager neither intercepts nor handles touches, and
 * drag gestures reach only its children.
 */
package com.zentafen.broadcastandlive.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class AudioViewPager extends ViewPager {

    /**
     * Starts true, so the pager pages normally until setCanScroll(false) is called.
     */
    private boolean mCanScroll = true;

    public AudioViewPager(@NonNull Context context) {
        super(context);
    }

    public AudioViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCanScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false declines the gesture, so the parent view can handle it instead.
            return false;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits so the superclass's drag tracking never runs while scrolling is disabled.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }
}
