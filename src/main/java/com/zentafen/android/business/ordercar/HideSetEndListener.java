/*
 * Keeps the destination screen's hideAnimationRunning flag true from the start of the hide
 * animation set to its end. The activity can read the flag to tell that hiding is in progress.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks the hiding of the search panel as running until it ends.
 */
public class HideSetEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public HideSetEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.hideAnimationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.hideAnimationRunning = false;
    }
}
