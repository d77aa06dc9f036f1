package com.letv.accountoauth.activity;

import android.widget.Toast;

import com.letv.accountoauth.core.LoginManager;
import com.letv.accountoauth.core.ResourceUtils;

/**
 * Answer of the login started by the loading page. A failed login is shown, reported to the
 * caller as a cancel, and closes the page. Answers after the page closed are ignored.
 */
class LoginCallbackImpl implements LoginManager.LoginListener {
	private final LeLoadingActivity activity;

	LoginCallbackImpl(LeLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginFailure(String message) {
		if (activity.isFinishing()) {
			return;
		}
		activity.loginPending = false;
		activity.stopAnimations();
		Toast.makeText(activity, ResourceUtils.getStringId(activity, "le_oauth_login_error"), Toast.LENGTH_LONG).show();
		if (activity.sdk.getCallback() != null) {
			activity.sdk.getCallback().onCancel();
		}
		activity.finish();
	}
}
