package com.letv.accountoauth.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Beat of the loading animation: message 0 starts the beat, each message 1 starts a new wave over
 * the four icons, one every 2000 ms, until the page stops its animations.
 */
class AnimationCallback implements Handler.Callback {
	private static final int WAVE_PERIOD = 2000;
	private final LeLoadingActivity activity;

	AnimationCallback(LeLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Handler handler = activity.animationHandler;
		if (handler == null || activity.isFinishing()) {
			return true;
		}
		if (msg.what == 1) {
			activity.animateLoadingView(0);
		}
		handler.sendEmptyMessageDelayed(1, WAVE_PERIOD);
		return true;
	}
}
