/*
 * A single-method callback that receives a keyboard pop-up flag and the keyboard height.
 */
package com.zentafen.android.commonutils.UiUtils.immerse;

/**
 * <项目作用>键盘弹出监听
 */

public interface OnKeyboardListener {

    public void onKeyboardChange(boolean isPopKeyboard, int keyboardHeight);

}
