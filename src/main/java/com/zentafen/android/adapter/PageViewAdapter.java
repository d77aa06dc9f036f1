/*
 * Shows a list of ready-built views as ViewPager pages. The page object returned for each page is
 * the view itself, so isViewFromObject only compares references. After the list is replaced or
 * cleared, notifyDataSetChanged makes the pager call getItemPosition for each live page.
 */
package com.zentafen.android.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages a list of ready-made views.
 */
public class PageViewAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public PageViewAdapter(ArrayList<View> views) {
        // A null list becomes empty, so getCount needs no null check.
        this.views = views == null ? new ArrayList<View>() : views;
    }

    public void setViews(ArrayList<View> views) {
        this.views = views == null ? new ArrayList<View>() : views;
        notifyDataSetChanged();
    }

    /**
     * Same as setViews.
     */
    public void setPageViews(ArrayList<View> views) {
        setViews(views);
    }

    public void clearViews() {
        views = new ArrayList<View>();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so it is detached first; otherwise addView throws
        // IllegalStateException, for example when the view still sits in an earlier container.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned.
        container.removeView((View) object);
    }

    /**
     * Pages that are no longer in the list are dropped on a refresh.
     */
    @Override
    public int getItemPosition(Object object) {
        int index = views.indexOf(object);
        // A page still in the list reports its current index, so the pager keeps it and moves it
        // instead of rebuilding it; indexOf relies on equals, which View does not override.
        return index < 0 ? POSITION_NONE : index;
    }
}
