package com.zentafen.android.business.ordercar.train;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Cross-fade of the title and the switch: the view fading in is shown at the start, the one
 * fading out is hidden at the end.
 */
public class CrossFadeListener extends AnimatorListenerAdapter {

    private final OrderCarTrainActivity activity;
    private final View show;
    private final View hide;

    public CrossFadeListener(OrderCarTrainActivity activity, View show, View hide) {
        this.activity = activity;
        this.show = show;
        this.hide = hide;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        show.setVisibility(View.VISIBLE);
        activity.switchEnabled = show == activity.switchButton;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hide.setVisibility(View.GONE);
    }
}
