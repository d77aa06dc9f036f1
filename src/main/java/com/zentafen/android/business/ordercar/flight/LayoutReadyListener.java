/*
 * Waits for the first global layout of the plane screen, then unregisters itself and moves the
 * pager to the wanted page without animation, unless that page is already current.
 */
package com.zentafen.android.business.ordercar.flight;

import android.view.ViewTreeObserver;

/**
 * Once the screen is laid out, shows the wanted page (once).
 */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final OrderCarPlaneActivity activity;
    private final int index;

    public LayoutReadyListener(OrderCarPlaneActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes, which happen often, never move the pager
        // again.
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (index != activity.currentIndex) {
            // false skips the slide animation.
            activity.pager.setCurrentItem(index, false);
        }
    }
}
