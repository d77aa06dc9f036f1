package com.zentafen.android.business.computecost;

import androidx.viewpager.widget.ViewPager;

/**
 * Another car type was swiped to: its prices are shown.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final ComputeCostActivityNew activity;

    public PageChangeListener(ComputeCostActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.refreshPrices();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
