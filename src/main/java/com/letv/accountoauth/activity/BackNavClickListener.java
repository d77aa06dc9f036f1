package com.letv.accountoauth.activity;

import android.view.View;

/**
 * The navigation bar's back button: the previous recorded page, if there is one.
 */
class BackNavClickListener implements View.OnClickListener {
	private final OauthLoginLetvAccountActivity activity;

	BackNavClickListener(OauthLoginLetvAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.urlHistory.size() > 1) {
			activity.goBack();
		}
	}
}
