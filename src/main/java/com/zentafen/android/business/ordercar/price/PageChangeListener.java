/*
 * Records the ViewPager's newly selected page position as the activity's selectedCarType. The
 * stored value is the page position itself. Scroll progress and scroll state changes are ignored.
 */
package com.zentafen.android.business.ordercar.price;

import androidx.viewpager.widget.ViewPager;

/**
 * The page shown is the selected car type.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final CarfarePagerActivity activity;

    public PageChangeListener(CarfarePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedCarType = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
