/*
 * Keeps the activity's showAnimationRunning flag true for the span of one show animation, from its
 * start to its end.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks the showing of the search panel as running until it ends.
 */
public class ShowSetEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public ShowSetEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.showAnimationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also runs after a cancel, so the flag is reset then as well.
        activity.showAnimationRunning = false;
    }
}
