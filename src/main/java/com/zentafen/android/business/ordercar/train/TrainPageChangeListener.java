package com.zentafen.android.business.ordercar.train;

import androidx.viewpager.widget.ViewPager;

/**
 * The shown page of the station screen: kept as the current index, the switch follows.
 */
public class TrainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final OrderCarTrainActivity activity;

    public TrainPageChangeListener(OrderCarTrainActivity activity) {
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
