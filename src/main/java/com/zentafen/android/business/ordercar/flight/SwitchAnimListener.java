package com.zentafen.android.business.ordercar.flight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Cross-fade of the title and the switch: the view fading in is shown at the start, the one
 * fading out is hidden at the end.
 */
public class SwitchAnimListener extends AnimatorListenerAdapter {

    private final OrderCarPlaneActivity activity;
    private final View shown;
    private final View hidden;

    public SwitchAnimListener(OrderCarPlaneActivity activity, View shown, View hidden) {
        this.activity = activity;
        this.shown = shown;
        this.hidden = hidden;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        shown.setVisibility(View.VISIBLE);
        activity.swipeEnabled = shown == activity.switchButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hidden.setVisibility(View.GONE);
    }
}
