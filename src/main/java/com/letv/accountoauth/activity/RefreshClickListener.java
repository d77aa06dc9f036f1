package com.letv.accountoauth.activity;

import android.view.View;

/**
 * The navigation bar's refresh button reloads the current page.
 */
class RefreshClickListener implements View.OnClickListener {
	private final OauthLoginLetvAccountActivity activity;

	RefreshClickListener(OauthLoginLetvAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reloadPage();
	}
}
