/*
 * Sets the destination screen's search bar INVISIBLE when its exit slide ends. The start of the
 * slide is not handled, so the bar stays visible while it slides.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The search bar is hidden once it has slid out.
 */
public class ExitSlideEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public ExitSlideEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.searchLayout.setVisibility(View.INVISIBLE);
    }
}
