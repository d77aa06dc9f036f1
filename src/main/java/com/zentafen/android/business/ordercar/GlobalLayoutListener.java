package com.zentafen.android.business.ordercar;

import android.view.ViewTreeObserver;

/**
 * Keeps the list's invisible footer as tall as the search bar, so the last row can scroll clear
 * of it.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SelectEndAddressActivity activity;

    public GlobalLayoutListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int height = activity.searchLayout.getHeight();
        if (height > 0 && activity.footerView.getHeight() != height) {
            activity.footerView.setHeight(height);
        }
    }
}
