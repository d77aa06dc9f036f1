package com.letv.accountoauth.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Other account" on the loading page: drops the login under way and opens the web sign-in.
 */
class LoadingLoginClickListener implements View.OnClickListener {
	private final LeLoadingActivity activity;

	LoadingLoginClickListener(LeLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loginPending = false;
		activity.stopAnimations();
		activity.startActivity(new Intent(activity, OauthLoginLetvAccountActivity.class));
		activity.finish();
	}
}
