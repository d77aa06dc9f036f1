/*
 * Once the passenger panel's show animation ends, the layout starts accepting input and the name
 * field takes focus.
 */
package com.zentafen.android.business.journey;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The passenger panel has faded in: it takes input.
 */
public class ShowAnimatorListener extends AnimatorListenerAdapter {

    private final ChangePassengerLayout layout;

    public ShowAnimatorListener(ChangePassengerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The flag is set at the animation's end, not its start, so input waits for the fade-in.
        layout.enabled = true;
        layout.nameEditText.requestFocus();
    }
}
