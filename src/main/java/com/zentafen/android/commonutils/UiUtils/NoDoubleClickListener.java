/*
 * Wraps a click listener and forwards a click only if more than 500 ms have passed since the last
 * forwarded one.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.Utils.Logger;

public class NoDoubleClickListener implements View.OnClickListener {

	private static final int INTERACT = 500;//时间阈值 500ms
	private long lastClickTime = 0;
	private View.OnClickListener mClickListener;

	public NoDoubleClickListener(View.OnClickListener clickListener) {
		this.mClickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		if (mClickListener == null){
			return;
		}
		// Dropped clicks do not reset the timer, so clicks at t, t+300 and t+600 ms are forwarded,
		// dropped, then forwarded. The first click always passes because lastClickTime starts at
		// 0.
		if ((System.currentTimeMillis() - lastClickTime) > INTERACT) {
			lastClickTime = System.currentTimeMillis();
			Logger.e("NoDoubleClickListener", "enable");
			mClickListener.onClick(v);
		}else{
			Logger.e("NoDoubleClickListener", "unenable");
		}
	}
}
