package com.letv.accountoauth.activity;

import android.content.Intent;

import com.letv.accountoauth.core.CachedAccount;
import com.letv.accountoauth.widget.AccountManagerUserItemView;

/**
 * A cached account picked on the account list signs in again with that account's tokens on the
 * loading page.
 */
class AccountItemClickListener implements AccountManagerUserItemView.ItemClickListener {
	private final AccountManagerActivity activity;

	AccountItemClickListener(AccountManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(CachedAccount cachedAccount) {
		Intent intent = new Intent(activity, LeLoadingActivity.class);
		intent.putExtra("IS_CACHE_ACCOUNT_LOGIN", true);
		intent.putExtra("LE_LOADING_DATA_CACHE_RECORD", cachedAccount);
		activity.startActivity(intent);
		activity.finish();
	}
}
