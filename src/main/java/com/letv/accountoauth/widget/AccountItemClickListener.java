/*
 * Binds one account row's click to the row's ItemClickListener, passing the CachedAccount given
 * when the row was set up.
 */
package com.letv.accountoauth.widget;

import android.view.View;

import com.letv.accountoauth.core.CachedAccount;

/**
 * A tap on an account row hands that row's account to the row's listener.
 */
class AccountItemClickListener implements View.OnClickListener {
	private final AccountManagerUserItemView view;
	private final AccountManagerUserItemView.ItemClickListener listener;
	/**
	 * The account fixed at construction; every tap of this row reports this same one.
	 */
	private final CachedAccount cachedAccount;

	AccountItemClickListener(AccountManagerUserItemView view, AccountManagerUserItemView.ItemClickListener listener,
							 CachedAccount cachedAccount) {
		this.view = view;
		this.listener = listener;
		this.cachedAccount = cachedAccount;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, the tap does nothing.
		if (listener != null) {
			listener.onClick(cachedAccount);
		}
	}
}
