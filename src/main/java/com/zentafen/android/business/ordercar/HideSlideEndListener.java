/*
 * Sets the search bar INVISIBLE when its upward slide ends. Only the end event is handled, so the
 * bar stays shown while it slides.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The search bar is hidden once it has slid up.
 */
public class HideSlideEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public HideSlideEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.searchLayout.setVisibility(View.INVISIBLE);
    }
}
