package com.zentafen.android.business.ordercar.price;

import android.view.ViewTreeObserver;

/**
 * Once the car type row is measured, its items are laid out across it (once).
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CarfareActivity activity;
    private boolean done;

    public GlobalLayoutListener(CarfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (done || activity.carTypeScroll.getMeasuredWidth() == 0) {
            return;
        }
        done = true;
        activity.carTypeScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.renderCarTypes(activity.selectedCarPrices);
    }
}
