/*
 * ScrollView that, on every scroll change, checks whether a registered view is at least partly
 * visible and calls the listener's onShow or onHide accordingly. The listener and the observed
 * view are set together and cleared together by destroy; until both are set, scrolling triggers no
 * callbacks.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * @ClassName ScrollViewTitle.java
 * @Description 监听ScrollView滚动到某个View ，当某个View出现或消失的时候，监听器会被回调
 * 
 */
public class ScrollViewTitle extends ScrollView {

	/** 需要被监听view */
	private View observerView;

	/**
	 * @fields listener
	 * @description 监听器
	 * */

	private ObserverViewListener listener;

	public ObserverViewListener getListener() {
		return listener;
	}

	public void setListener(ObserverViewListener listener, View observerView) {
		this.listener = listener;
		this.observerView = observerView;
	}

	public ScrollViewTitle(Context context) {
		super(context);
	}

	public ScrollViewTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollViewTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * @Description ScrollView 滚动的时候调用 
	 *
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (null != listener && null != observerView) {
			Rect rect = new Rect();
			getHitRect(rect);
			// getLocalVisibleRect overwrites the rect filled by getHitRect; the callback fires on
			// each scroll event, not only when the visibility changes.
			if (observerView.getLocalVisibleRect(rect)) {
				listener.onShow();
			} else {
				listener.onHide();
			}
		}
	}

	/**
	 * 
	 * @ClassName ScrollViewTitle.java
	 * @Description ObserverView的监听接口
	 * 
	 * 
	 */
	public interface ObserverViewListener {

		public void onHide();

		public void onShow();

	}

	public void destroy() {
		observerView = null;
		listener = null;
	}
}
