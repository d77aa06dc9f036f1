package com.zentafen.android.business.pay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.WindowManager;

/**
 * Entrance animation of the account sheet: the sheet takes touches only once it has come in.
 */
public class ShowAnimatorListener extends AnimatorListenerAdapter {

    private final Activity activity;

    public ShowAnimatorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.getWindow().getDecorView().setEnabled(false);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.getWindow().getDecorView().setEnabled(true);
        // Clearing only this flag leaves other window flags as they were; AnimatorListenerAdapter
        // also receives onAnimationEnd after a cancel, so touches come back then too.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
