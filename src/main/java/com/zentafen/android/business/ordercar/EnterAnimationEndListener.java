package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The search bar of the destination screen appears as it starts sliding in.
 */
public class EnterAnimationEndListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public EnterAnimationEndListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.searchLayout.setVisibility(View.VISIBLE);
    }
}
