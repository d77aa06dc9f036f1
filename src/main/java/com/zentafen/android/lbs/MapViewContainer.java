/*
 * FrameLayout that spots double taps on its children by timing successive ACTION_DOWN events in
 * onInterceptTouchEvent and reports them to an optional listener.
 */
package com.zentafen.android.lbs;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapViewContainer extends FrameLayout {

    /**
     * -1 means no pending tap; the first DOWN comes far more than 250 ms after it, so it never
     * counts as a double.
     */
    private long lastClickTime = -1;
    private DoubleClickListener doubleClickListener;

    public MapViewContainer(Context context) {
        super(context);
    }

    public MapViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MapViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            long timeTemp = System.currentTimeMillis();
            // Example: DOWNs at 1000 and 1200 ms differ by 200, which is a double tap; DOWNs at
            // 1000 and 1300 differ by 300, so the second becomes the new first tap.
            if (timeTemp - lastClickTime < 250) {
                // double click
                if (doubleClickListener != null) {
                    doubleClickListener.onDoubleClick();
                }
                // Reset so a third quick tap starts a new pair instead of firing again.
                lastClickTime = -1;
                // Intercepting keeps the second DOWN from reaching the child view.
                return true; // consume event
            }
            lastClickTime = timeTemp;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public DoubleClickListener getDoubleClickListener() {
        return doubleClickListener;
    }

    public void setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }
}
