/*
 * Makes the kilometre count and its mileage label visible on the first update of the animation
 * they are attached to.
 */
package com.zentafen.android.my;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The kilometre count and its label show once they start to rise.
 */
class KmTextListener implements ValueAnimator.AnimatorUpdateListener {

    private final UserLevelExplainActivity activity;

    KmTextListener(UserLevelExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Checking for INVISIBLE means the views are switched only once; a view that is GONE is
        // left hidden.
        if (activity.kmView.getVisibility() == View.INVISIBLE) {
            activity.kmView.setVisibility(View.VISIBLE);
            activity.mileageView.setVisibility(View.VISIBLE);
        }
    }
}
