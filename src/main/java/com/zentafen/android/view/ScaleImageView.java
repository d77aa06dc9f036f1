/*
 * An image view that can start an endless pulse: it grows to 1.3 times its size around its own
 * centre and shrinks back.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * An image that can pulse (grow and shrink around its centre) to draw the eye.
 */
public class ScaleImageView extends ImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScaleAnimation() {
        // Pivots of 0.5 relative to the view itself keep the centre fixed while both axes grow
        // from 1 to 1.3.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        // With infinite repeats in reverse mode, each 600 ms grow is followed by a 600 ms shrink
        // until the view's animation is cleared or replaced.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        startAnimation(animation);
    }
}
