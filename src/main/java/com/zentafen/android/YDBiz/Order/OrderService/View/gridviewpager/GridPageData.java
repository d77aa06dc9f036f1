package com.zentafen.android.YDBiz.Order.OrderService.View.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.List;

/**
 * What a GridViewPager shows: the items, how many rows and columns make a page, the adapter of
 * one page's items and what a tap on an item does.
 */
public abstract class GridPageData<T> {

    public List<T> dataList;
    public int rowCount;
    public int columnCount;

    public GridPageData(List<T> dataList, int rowCount, int columnCount) {
        this.dataList = dataList;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public abstract ListAdapter createGridAdapter(List<T> pageItems, int pageIndex);

    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id, int pageIndex);
}
