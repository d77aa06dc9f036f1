/*
 * Hands a fixed list of prepared GridViews to a ViewPager, one per page, with each grid serving as
 * both the page view and the page key.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View.gridviewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per grid.
 */
public class GridPagerAdapter extends PagerAdapter {

    private List<GridView> gridViews;

    public GridPagerAdapter(List<GridView> gridViews) {
        this.gridViews = gridViews;
    }

    @Override
    public int getCount() {
        return gridViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the grid itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView grid = gridViews.get(position);
        // A view can have only one parent, so a grid still attached elsewhere is detached first;
        // otherwise addView would throw.
        if (grid.getParent() != null) {
            ((ViewGroup) grid.getParent()).removeView(grid);
        }
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
