/*
 * Splits a data adapter's items into pages of rows × columns cells, shows each page as a grid and
 * swipes between the pages. Setting the data adapter rebuilds the pages when it has items.
 * populatePages reuses grids made earlier, drops or adds grids to match the page count, gives each
 * grid an adapter for its slice and installs a fresh pager adapter. onMeasure then sizes the pager
 * from the tallest grid.
 */
package com.zentafen.android.Biz.FunctionBiz.Chat.View.gridviewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class GridViewPager extends ViewPager {

	private GridPagerAdapter pagerAdapter;
	GridViewPagerDataAdapter dataAdapter;
	private List items;//保存每页数据的list
	private List<GridView> gridViews = new ArrayList<GridView>();
	private int rows; 		//行
	private int columns;	//每行的列数

	public GridViewPager(Context context) {
		super(context);
	}

	public GridViewPager(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public GridViewPagerDataAdapter getGridViewPagerDataAdapter() {
		return dataAdapter;
	}

	public void setGridViewPagerDataAdapter(GridViewPagerDataAdapter dataAdapter) {
		this.dataAdapter = dataAdapter;
		// A null adapter throws here; with no items, the existing grids and pager adapter are left
		// as they were.
		if(dataAdapter.items != null && dataAdapter.items.size() != 0){
			populatePages();
		}
	}

	public void populatePages() {
		items = dataAdapter.items;
		rows = dataAdapter.rows;
		columns = dataAdapter.columns;
		int curPageNum = rows * columns;//每页数量
		// Ceiling division, for example 10 items with 2 rows of 4 give 10/8 = 1, plus 1 for the
		// remainder, so 2 pages; rows and columns must both be positive.
		int totalPageSize = (items.size()/curPageNum) + (items.size()%curPageNum == 0? 0 : 1);//总页数
		if(gridViews.size() > totalPageSize){//页数变少时移除多余的页
			for(int i = gridViews.size() -1 ; i >= totalPageSize ; i --){
				gridViews.remove(i);
			}
		}
		for(int i = 0 ; i < totalPageSize ; i ++){
			PageGridView gridView;
			if(i < gridViews.size()){
				gridView = (PageGridView) gridViews.get(i);
			}else{
				gridView = new PageGridView(this.getContext());
				gridView.setGravity(Gravity.CENTER);
				gridView.setClickable(true);
				gridView.setFocusable(true);
				gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
				gridViews.add(gridView);
			}
			gridView.setNumColumns(columns);
			int startIndex = i * curPageNum;
			int endIndex = Math.min((i+1)*curPageNum, items.size());
			// In that example page 1 takes indexes 8 up to 10, so the last page may hold fewer
			// cells.
			List row = items.subList(startIndex, endIndex);
			gridView.setAdapter(dataAdapter.createPageAdapter(row, i));
			gridView.setOnItemClickListener(new PageItemClickListener(GridViewPager.this, i));
		}
		pagerAdapter = new GridPagerAdapter(getContext(), gridViews);
		setAdapter(pagerAdapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = 0;
		for(int i = 0; gridViews != null && i < gridViews.size(); i ++){
			View child = (View) gridViews.get(i);
			child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = child.getMeasuredHeight();
			if (h > height) height = h;
		}
		// Each grid is measured with unbounded height, and the tallest plus vertical padding
		// becomes an exact height, so the pager wraps its tallest page instead of taking the
		// height it is given.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
