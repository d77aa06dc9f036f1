package com.zentafen.android.business.journey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The passenger panel has faded out: it is gone and its history list hidden.
 */
public class HideAnimatorListener extends AnimatorListenerAdapter {

    private final ChangePassengerLayout layout;

    public HideAnimatorListener(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.enabled = false;
        layout.setVisibility(View.GONE);
        layout.historyList.setVisibility(View.GONE);
    }
}
