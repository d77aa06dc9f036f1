/*
 * Makes the search bar visible as its slide-down begins, so it is drawn for the whole animation.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The search bar appears as it starts sliding down.
 */
public class ShowSlideEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public ShowSlideEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.searchLayout.setVisibility(View.VISIBLE);
    }
}
