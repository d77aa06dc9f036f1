package com.zentafen.android.business.ordercar.flight;

import androidx.viewpager.widget.ViewPager;

/**
 * The shown page of the airport screen: kept as the current index, the switch follows.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final OrderCarPlaneActivity activity;

    public PageChangeListener(OrderCarPlaneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position != activity.currentIndex) {
            activity.switchButton.animateSwitch(position == 1);
        }
        activity.currentIndex = position;
    }
}
