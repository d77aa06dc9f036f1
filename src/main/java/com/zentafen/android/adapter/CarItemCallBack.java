/*
 * Callback that reports which list position had its right-hand button pressed.
 */
package com.zentafen.android.adapter;

public interface CarItemCallBack {
	public void onItemRightButton(int position);
}
