package com.letv.accountoauth.activity;

import android.view.animation.Animation;

/**
 * When one loading icon has bounced, the next one bounces; the wave ends after the fourth.
 */
class AnimationEndListener implements Animation.AnimationListener {
	private static final int ICON_COUNT = 4;
	private final LeLoadingActivity activity;
	private final int index;

	AnimationEndListener(LeLoadingActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (index + 1 < ICON_COUNT && activity.animationHandler != null && !activity.isFinishing()) {
			activity.animateLoadingView(index + 1);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
