package com.zentafen.android.my;

import android.animation.ValueAnimator;

/**
 * The flame under the flying car follows it and dies down as the car slows.
 */
class FlyCarListener implements ValueAnimator.AnimatorUpdateListener {

    private final UserLevelExplainActivity activity;

    FlyCarListener(UserLevelExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float left = 1f - animation.getAnimatedFraction();
        activity.flameView.updateFlame(activity.flyCarImage.getY() + activity.flyCarImage.getHeight(), left, 10f * left);
    }
}
