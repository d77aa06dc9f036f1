package com.zentafen.android.wheel.widget;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted method is called when wheel view has just 
 * been touched and started scrolling.
 * <p>The onScrollingFinished method is called after scrolling completes.
 * Usually some actions here must be done (new value should be displayed, etc.)
 */
public interface OnWheelScrollListener_image {
    /**
     * Callback method to be invoked when scrolling started. 
     * At his moment new values should not be set
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView_Image wheel);
    
    /**
     * Callback method to be invoked when scrolling ended.
     * At this moment you can take some actions referenced wheel's current state.
     * 
     * @param wheel the wheel view
     */
    void onScrollingFinished(WheelView_Image wheel);
}
