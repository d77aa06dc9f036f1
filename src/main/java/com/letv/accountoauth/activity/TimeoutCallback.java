package com.letv.accountoauth.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.letv.accountoauth.core.ResourceUtils;

/**
 * Gives up on a login that has not answered in time: says so, reports a cancel and closes the
 * page.
 */
class TimeoutCallback implements Handler.Callback {
	private final LeLoadingActivity activity;

	TimeoutCallback(LeLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (activity.isFinishing()) {
			return true;
		}
		activity.loginPending = false;
		activity.stopAnimations();
		Toast.makeText(activity, ResourceUtils.getStringId(activity, "le_oauth_login_timeout"), Toast.LENGTH_LONG).show();
		if (activity.sdk.getCallback() != null) {
			activity.sdk.getCallback().onCancel();
		}
		activity.finish();
		return true;
	}
}
