package com.letv.accountoauth.activity;

import android.view.View;

/**
 * The navigation bar's forward button: loads the page last left by going back and records it
 * again in the history.
 */
class ForwardClickListener implements View.OnClickListener {
	private final OauthLoginLetvAccountActivity activity;

	ForwardClickListener(OauthLoginLetvAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int size = activity.forwardHistory.size();
		if (size == 0) {
			return;
		}
		String url = activity.forwardHistory.remove(size - 1);
		activity.urlHistory.add(url);
		activity.webView.loadUrl(url);
		activity.forwardButton.setEnabled(size > 1);
		activity.backButton.setEnabled(activity.urlHistory.size() > 1);
	}
}
