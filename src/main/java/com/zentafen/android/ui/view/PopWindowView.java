package com.zentafen.android.ui.view;

import android.view.View;
import android.widget.PopupWindow;

public class PopWindowView {
	/**
	 * 刷新弹窗并在指定位置显示
	 * @param pwNewWindow 要显示的弹窗
	 * @param popupView
	 * @param parent 参照的view
	 * @param Gravity 对齐方式
	 * @param x x轴方向偏移量，向右为正
	 * @param y y轴方向偏移量，向下为正
	 */
	public static void getDialogAlertPopupWindow(PopupWindow pwNewWindow,
			View popupView, View parent, int Gravity,
			int x,
			int y) {
		pwNewWindow.update();
		// showAtLocation places the window inside parent's window by gravity and offsets, not
		// beside parent.
		pwNewWindow.showAtLocation(parent, Gravity,
				x,y);
	}
}
