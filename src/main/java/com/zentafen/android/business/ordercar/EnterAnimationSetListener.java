package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks the enter animation of the destination screen as running until it ends.
 */
public class EnterAnimationSetListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public EnterAnimationSetListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.enterAnimationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.enterAnimationRunning = false;
    }
}
