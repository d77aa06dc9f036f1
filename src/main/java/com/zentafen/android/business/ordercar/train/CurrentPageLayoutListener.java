/*
 * One-shot layout listener that moves the activity's pager to a requested page after a global
 * layout. It unregisters itself first, so later layouts do not move the pager again. It skips the
 * jump when that page is already current.
 */
package com.zentafen.android.business.ordercar.train;

import android.view.ViewTreeObserver;

/**
 * Once the screen is laid out, shows the wanted page (once).
 */
public class CurrentPageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final OrderCarTrainActivity activity;
    private final int index;

    public CurrentPageLayoutListener(OrderCarTrainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (index != activity.currentIndex) {
            activity.pager.setCurrentItem(index, false);
        }
    }
}
