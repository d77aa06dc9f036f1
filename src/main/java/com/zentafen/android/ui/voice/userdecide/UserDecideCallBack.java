/*
 * Callback receiving the index of the item whose button was clicked.
 */
package com.zentafen.android.ui.voice.userdecide;

public interface UserDecideCallBack {
	public void onClickItemButton(int index);
}
