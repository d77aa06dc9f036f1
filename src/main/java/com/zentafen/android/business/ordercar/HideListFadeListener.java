/*
 * Sets the destination screen's list INVISIBLE when its fade-out ends. The list stays visible
 * during the fade, so the fade can be seen.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The list is hidden once it has faded out.
 */
public class HideListFadeListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public HideListFadeListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.listView.setVisibility(View.INVISIBLE);
    }
}
