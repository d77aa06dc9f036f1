/*
 * Wraps ViewPager so user dragging can be switched on and off: while scanScroll is false, the
 * default, both touch hooks return false without calling super, so the pager neither intercepts
 * nor consumes touches, yet setCurrentItem and scrollTo still move pages from code.
 */
package com.mitenia.adapter;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

	private boolean scanScroll = false;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScanScroll(boolean scanScroll) {
		this.scanScroll = scanScroll;
	}

	@Override
	public void scrollTo(int x, int y) {
		// Offsets passed to scrollTo are applied whether swiping is on or off.
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (scanScroll) {
			return super.onTouchEvent(event);
		}
		return false;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The flag is read on every event, so a call to setScanScroll takes effect from the next
		// touch event.
		if (scanScroll)
			return super.onInterceptTouchEvent(ev);
		return false;
	}

}
