/*
 * Turns the activity's pager to page 0 on a left tap and to page 1 on a right tap, but only while
 * the activity's swipeEnabled flag is set and the pager is not already on that page.
 */
package com.zentafen.android.business.ordercar.flight;

import com.zentafen.android.view.SwitchButtonView;

/**
 * The pick-up / drop-off switch turns the pages, while switching is allowed.
 */
public class SwitchClickListener implements SwitchButtonView.SwitchListener {

    private final OrderCarPlaneActivity activity;

    public SwitchClickListener(OrderCarPlaneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        if (activity.swipeEnabled && activity.currentIndex != 0) {
            activity.pager.setCurrentItem(0);
        }
    }

    @Override
    public void onRightClick() {
        if (activity.swipeEnabled && activity.currentIndex != 1) {
            activity.pager.setCurrentItem(1);
        }
    }
}
