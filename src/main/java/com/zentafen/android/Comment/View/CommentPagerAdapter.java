/*
 * Pages a ViewPager through a list of prebuilt CommentItemView pages, adding and removing the same
 * instances instead of creating new views. After notifyDataSetChanged, every page is reported as
 * changed, which makes the pager drop and re-add all of them.
 */
package com.zentafen.android.Comment.View;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class CommentPagerAdapter extends PagerAdapter {
    private List<CommentItemView> mList = new ArrayList<CommentItemView>();
    /**
     * How many upcoming getItemPosition calls still return POSITION_NONE.
     */
    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    /**
     * Replaces the page list; notifyDataSetChanged must follow for the pager to see the change.
     */
    public void setListView(List<CommentItemView> list) {
        mList = list;
    }

    public List<CommentItemView> getListView() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ViewPager vp = (ViewPager) container;
        vp.removeView(view);
    }

    /**
     * Adds the stored view itself, so a page that was destroyed and then instantiated again reuses
     * the same instance and its selection state.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        CommentItemView view = mList.get(position);

        ViewPager vp = (ViewPager) container;
        vp.addView(view);
        return view;
    }

    /**
     * Each page fills the whole pager width.
     */
    public float getPageWidth(int position) {
        return 1.f;
    }
}
