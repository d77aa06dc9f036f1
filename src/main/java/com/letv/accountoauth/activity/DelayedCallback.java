package com.letv.accountoauth.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the loading page's shortest showing time. From then on the page waits for the login; with
 * no login started (no code and no cached account) there is nothing to wait for, and the page
 * closes as cancelled.
 */
class DelayedCallback implements Handler.Callback {
	private final LeLoadingActivity activity;

	DelayedCallback(LeLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		activity.loadingDone = true;
		if (activity.isFinishing()) {
			return true;
		}
		if (activity.loginStarted) {
			activity.loginPending = true;
		} else {
			activity.stopAnimations();
			if (activity.sdk.getCallback() != null) {
				activity.sdk.getCallback().onCancel();
			}
			activity.finish();
		}
		return true;
	}
}
