/*
 * On each frame of the fly animation, writes the animator's current value into the kilometre text.
 */
package com.zentafen.android.my;

import android.animation.ValueAnimator;

/**
 * Counts the kilometres up while the car flies.
 */
class KmValueListener implements ValueAnimator.AnimatorUpdateListener {

    private final UserLevelExplainActivity activity;

    KmValueListener(UserLevelExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // String.valueOf prints the value as the animator holds it, e.g. 12 for an int animator.
        activity.kmView.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
