/*
 * Supplies a ViewPager with pre-built CarInfoImageView pages taken from a caller-supplied list,
 * and adds or removes those same instances instead of creating views. After each
 * notifyDataSetChanged, the mChildCount countdown makes getItemPosition report the first N queried
 * pages as gone, where N is the page count at that moment. This forces the pager to rebuild those
 * pages from the current list.
 */
package com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.rowview.CarInfoImageView;

import java.util.ArrayList;
import java.util.List;

public class CarInfoPagerAdapter extends PagerAdapter {

    /**
     * Holds the page views themselves. instantiateItem attaches the view at a position, so each
     * entry can be shown by only one pager at a time.
     */
    private List<CarInfoImageView> mList = new ArrayList<>();
    /**
     * Counts how many more getItemPosition calls should answer POSITION_NONE. notifyDataSetChanged
     * refills it.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Snapshots the count before the pager starts querying positions. For example, with 3
        // pages the next 3 getItemPosition calls return POSITION_NONE, and later calls fall
        // through to super.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call uses up one slot of the countdown, whatever object is passed.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Stores the reference the caller passes and does not notify the pager. Call
     * notifyDataSetChanged afterwards so the pages are rebuilt.
     */
    public void setListView(List<CarInfoImageView> mList) {
        this.mList = mList;
    }

    public List<CarInfoImageView> getListView() {
        return this.mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching the view is what lets instantiateItem add the same instance again later,
        // because a view may have only one parent.
        View v = (View)object;
        ((ViewPager) container).removeView(v);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the view itself as the page key, which is why isViewFromObject can compare by
        // identity.
        CarInfoImageView iv = mList.get(position);
        ((ViewPager)container).addView(iv);
        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }
}
