package com.letv.accountoauth.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Other account" on the account list: starts a sign-in with a new account instead of a cached
 * one.
 */
class ManageOtherLoginClickListener implements View.OnClickListener {
	private final AccountManagerActivity activity;

	ManageOtherLoginClickListener(AccountManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, AccountControlActivity.class));
		activity.finish();
	}
}
