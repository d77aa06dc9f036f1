/*
 * Makes the list visible when its fade-in starts, so the fade is seen from its first frame.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The list appears as it starts fading in.
 */
public class ShowListFadeListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public ShowListFadeListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.listView.setVisibility(View.VISIBLE);
    }
}
