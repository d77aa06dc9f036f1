package com.letv.accountoauth.activity;

import android.view.View;

/**
 * The title bar's back icon acts as the back key.
 */
class BackClickListener implements View.OnClickListener {
	private final OauthLoginLetvAccountActivity activity;

	BackClickListener(OauthLoginLetvAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
