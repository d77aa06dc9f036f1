package com.zentafen.android.commonutils.CommonView.Wheelview;

/**
 * Wheel scrolled listener interface.
 * <p>Wheel is being scrolled first, and then is has been scrolled. This function is useful if you want to make accurate scrolling.</p>
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
