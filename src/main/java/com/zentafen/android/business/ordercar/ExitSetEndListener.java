package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Marks the exit animation as running; at its end the screen closes without a system transition.
 */
public class ExitSetEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public ExitSetEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.exitAnimationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.exitAnimationRunning = false;
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
