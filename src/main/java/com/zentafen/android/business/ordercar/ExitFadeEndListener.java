package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.View;

/**
 * The screen is hidden once the exit has run (it closes right after).
 */
public class ExitFadeEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public ExitFadeEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.rootView.setVisibility(View.INVISIBLE);
    }
}
