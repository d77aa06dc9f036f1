package com.letv.accountoauth.activity;

/**
 * After a password reset succeeded, the sign-in starts over at the authorize page with empty
 * history.
 */
class ResetPasswordRunnable implements Runnable {
	private final OauthLoginLetvAccountActivity activity;

	ResetPasswordRunnable(OauthLoginLetvAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		activity.urlHistory.clear();
		activity.forwardHistory.clear();
		activity.forwardButton.setEnabled(false);
		activity.backButton.setEnabled(false);
		activity.reloadPage();
	}
}
