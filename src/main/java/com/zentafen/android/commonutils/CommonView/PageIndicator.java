package com.zentafen.android.commonutils.CommonView;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面指示器的基类接口，所有指示器类必须实现这里的方法
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * 绑定viewpage的选项页面到指示器上
	 * 
	 * @param view
	 */
	public void setViewPager(ViewPager view);

	/**
	 * 设置当前选择的页面位置，也即item
	 * 
	 * @param item
	 */
	public void setCurrentItem(int item);

	/**
	 * 设置页面滑动监听器，方便页面滑动的时候，此标签状态跟着切换
	 * 
	 * @param listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * 通知选项更新
	 */
	public void notifyDataSetChanged();

}
