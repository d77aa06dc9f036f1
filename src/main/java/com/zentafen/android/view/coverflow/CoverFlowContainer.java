package com.zentafen.android.view.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds a ViewPager narrower than itself so the neighbouring pages show at the sides; touches
 * anywhere in the container drive the pager. Uses the ViewPager child of the layout, or adds one.
 */
public class CoverFlowContainer extends FrameLayout {

    private ViewPager viewPager;

    public CoverFlowContainer(Context context) {
        super(context);
        setClipChildren(false);
    }

    public CoverFlowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public ViewPager getViewPager() {
        if (viewPager == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ViewPager) {
                    viewPager = (ViewPager) child;
                }
            }
            if (viewPager == null) {
                viewPager = new ViewPager(getContext());
                addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            viewPager.setClipChildren(false);
        }
        return viewPager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewPager pager = getViewPager();
        ev.offsetLocation(-pager.getLeft(), -pager.getTop());
        return pager.dispatchTouchEvent(ev);
    }
}
