/*
 * Passes every touch that the list handles itself to an optional listener, then runs normal
 * ListView handling; dispatch and interception go straight through to ListView unchanged.
 */
package com.zentafen.android.Biz.FunctionBiz.Chat.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ChatListView extends ListView {

	/**
	 * 触摸滑动监听事件
	 */
	private OnTouchListViewListener touchListener;

	public ChatListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public ChatListView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ChatListView(Context context) {
		super(context);

	}

	/**
	 * Holds a single listener, so a later call replaces the earlier one, and passing null turns
	 * notification off.
	 */
	public void setOnTouchListViewListener(OnTouchListViewListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Fires on every event that reaches this method, including moves and ups, not only on the
		// first press.
		if (null != touchListener) {
			touchListener.onTouch();
		}
		return super.onTouchEvent(ev);
	}


	public interface OnTouchListViewListener {
		void onTouch();
	}


}
