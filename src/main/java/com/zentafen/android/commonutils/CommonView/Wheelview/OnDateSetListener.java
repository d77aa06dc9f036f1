package com.zentafen.android.commonutils.CommonView.Wheelview;

import java.util.Date;

/**
 *选择时间监听.完成之后, onDateSet
 *将会被调用, 选择的时间,
 * 将会被传入.
 * 
 */
public interface OnDateSetListener {
	/**
	 * Called when the set button confirms a date, with the chosen date.
	 */
	public void onDateSet(Date date);
}
