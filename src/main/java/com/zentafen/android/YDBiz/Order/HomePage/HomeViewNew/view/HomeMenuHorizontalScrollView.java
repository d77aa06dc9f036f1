/*
 * A HorizontalScrollView that reports each scroll position change to one optional listener,
 * passing itself plus the new and old offsets.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HomeMenuHorizontalScrollView extends HorizontalScrollView {
	public interface ScrollViewChangeListener {
		void onScrollChanged(HomeMenuHorizontalScrollView scrollView, int l,
				int t, int oldl, int oldt);
	}

	private ScrollViewChangeListener scrollViewListener = null;

	public HomeMenuHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public HomeMenuHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeMenuHorizontalScrollView(Context context) {
		super(context);
	}

	/**
	 * The superclass runs first, and then the listener, if set, gets the same new and old x and y
	 * offsets.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setScrollViewChangeListener(
            ScrollViewChangeListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

}
