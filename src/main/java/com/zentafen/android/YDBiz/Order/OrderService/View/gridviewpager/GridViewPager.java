/*
 * A ViewPager that splits a flat list into pages of rowCount × columnCount cells, puts one grid on
 * each page, and takes the height of its tallest page. setGridViewPagerDataAdapter stores a
 * GridPageData and builds pages when its list is non-empty. refreshPages rebuilds from the current
 * list, reusing existing grids and adding or dropping grids as the page count changes.
 * GridPageData supplies each page's grid adapter and receives item clicks together with the page
 * index. Each refresh sets a new GridPagerAdapter.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View.gridviewpager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {

    private GridPageData dataAdapter;
    private List items;
    private int rowCount;
    private int columnCount;

    private List<GridView> gridViews = new ArrayList<>();
    private GridPagerAdapter pagerAdapter;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGridViewPagerDataAdapter(GridPageData dataAdapter) {
        this.dataAdapter = dataAdapter;
        // A null or empty list builds no pages; a later direct refreshPages call still needs a
        // non-null list.
        if (dataAdapter.dataList != null && dataAdapter.dataList.size() != 0) {
            refreshPages();
        }
    }

    public void refreshPages() {
        items = dataAdapter.dataList;
        rowCount = dataAdapter.rowCount;
        columnCount = dataAdapter.columnCount;

        // rowCount and columnCount must both be positive, or the division below throws
        // ArithmeticException.
        final int countPerPage = rowCount * columnCount;
        // Rounds up: 10 items with 3 × 2 = 6 per page gives 10 / 6 = 1 plus 1 for the remainder 4,
        // so 2 pages.
        int pageCount = items.size() / countPerPage + ((items.size() % countPerPage == 0) ? 0 : 1);

        // drop pages that are no longer needed
        if (gridViews.size() > pageCount) {
            // Removing from the end keeps the remaining indices valid while the loop runs.
            for (int i = gridViews.size() - 1; i >= pageCount; i--) {
                gridViews.remove(i);
            }
        }
        for (int i = 0; i < pageCount; i++) {
            GridView grid;
            if (i < gridViews.size()) {
                grid = gridViews.get(i);
            } else {
                grid = new WrapContentGridView(getContext());
                grid.setGravity(Gravity.CENTER);
                grid.setClickable(true);
                grid.setFocusable(true);
                // A transparent selector, so a touched cell shows no highlight.
                grid.setSelector(new ColorDrawable(0x00000000));
                gridViews.add(grid);
            }
            grid.setNumColumns(columnCount);

            int startPosition = i * countPerPage;
            // The last page can be short: in the example above, page 1 covers items 6 to 10, four
            // cells.
            int endPosition = Math.min((i + 1) * countPerPage, items.size());
            // subList returns a view backed by items, not a copy, so changes to the source list
            // reach each page's list.
            List copyList = items.subList(startPosition, endPosition);
            grid.setAdapter(dataAdapter.createGridAdapter(copyList, i));
            // Copied into a final local so that each listener reports its own page and not the
            // loop's last value.
            final int pageIndex = i;
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    dataAdapter.onItemClick(parent, view, position, id, pageIndex);
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
        }

        pagerAdapter = new GridPagerAdapter(gridViews);
        setAdapter(pagerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the pager is as tall as its tallest page
        int max = 0;
        for (int i = 0; gridViews != null && i < gridViews.size(); i++) {
            GridView item = gridViews.get(i);
            // An UNSPECIFIED height lets each grid report its full height, since
            // WrapContentGridView lays out all its rows.
            item.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = item.getMeasuredHeight();
            if (h > max) max = h;
        }

        int height = max + getPaddingBottom() + getPaddingTop();

        // EXACTLY makes the pager take this height, whatever its parent offered.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
