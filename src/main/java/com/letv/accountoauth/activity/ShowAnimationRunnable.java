package com.letv.accountoauth.activity;

/**
 * Starts the first wave of the loading animation at the first icon.
 */
class ShowAnimationRunnable implements Runnable {
	private final LeLoadingActivity activity;

	ShowAnimationRunnable(LeLoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.animateLoadingView(0);
		}
	}
}
