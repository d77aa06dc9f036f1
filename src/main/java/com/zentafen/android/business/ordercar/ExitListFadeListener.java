/*
 * Sets the destination screen's list INVISIBLE when its exit animation ends. INVISIBLE keeps the
 * list's space in the layout, unlike GONE.
 */
package com.zentafen.android.business.ordercar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The list is hidden once it has moved out.
 */
public class ExitListFadeListener extends AnimatorListenerAdapter {

    private final SelectEndAddressActivity activity;

    public ExitListFadeListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.listView.setVisibility(View.INVISIBLE);
    }
}
