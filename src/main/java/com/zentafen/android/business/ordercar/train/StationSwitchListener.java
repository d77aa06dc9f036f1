/*
 * Maps the switch's left side to page 0 and its right side to page 1 of the activity's pager. A
 * click is ignored while switchEnabled is false or when that page is already current.
 */
package com.zentafen.android.business.ordercar.train;

import com.zentafen.android.view.SwitchButtonView;

/**
 * The pick-up / drop-off switch turns the pages, while switching is allowed.
 */
public class StationSwitchListener implements SwitchButtonView.SwitchListener {

    private final OrderCarTrainActivity activity;

    public StationSwitchListener(OrderCarTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        if (activity.switchEnabled && activity.currentIndex != 0) {
            activity.pager.setCurrentItem(0);
        }
    }

    @Override
    public void onRightClick() {
        if (activity.switchEnabled && activity.currentIndex != 1) {
            activity.pager.setCurrentItem(1);
        }
    }
}
