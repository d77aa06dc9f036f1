/*
 * ImageView that can start an endless pulsing scale animation. A flag keeps the pulse from being
 * started twice.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CAnimCircleImageView
        extends ImageView {
    private Context context;
    private boolean animating = false;

    public CAnimCircleImageView(Context context) {
        super(context);
        this.context = context;
    }

    public CAnimCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CAnimCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Starts a pulse that runs until the view is gone; a second call does nothing.
     */
    public void startAnim() {
        if (animating) {
            return;
        }
        animating = true;
        // Scales from 1.0 to 1.2 around the view's centre.
        android.view.animation.ScaleAnimation pulse = new android.view.animation.ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(800);
        pulse.setRepeatCount(android.view.animation.Animation.INFINITE);
        // With REVERSE and INFINITE, each cycle grows for 800 ms and shrinks back for 800 ms.
        pulse.setRepeatMode(android.view.animation.Animation.REVERSE);
        startAnimation(pulse);
    }

    private boolean getAnimationRunStatus() {
        return this.animating;
    }
}
