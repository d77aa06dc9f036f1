/*
 * Wraps a PopupWindow created with an empty BitmapDrawable background, and forwards content,
 * animation style and dismiss calls to it.
 */
package com.zentafen.android.commonutils.BaseClass.View;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 基础popWindow类(含默认背景)
 */
public class YdBasePopWindow {

	protected Context      mContext;
	protected PopupWindow  mPopupWindow;

	public YdBasePopWindow(){
		  super();
		  mPopupWindow = new PopupWindow();
		  mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void dismiss() {
		if (mPopupWindow == null) {
			return;
		}
		mPopupWindow.dismiss();
	}
	public void setContentView(View contentView){
		  mPopupWindow.setContentView(contentView);
	}
	public void setAnim(int styleRes){
		  // Any exception from setting the style is printed and dropped, leaving the previous
		  // animation style in place.
		  try {
			  mPopupWindow.setAnimationStyle(styleRes);
		  }catch (Exception ex){
			  ex.printStackTrace();
		  }
	}
}
