/*
 * Grows a child image outward as a ripple. onFinishInflate looks up the centerImage child and
 * hides it, so start needs a layout that holds that child. start scales the image from 1 to 10 on
 * both axes over 1200 ms and shows it, and stop ends the running set.
 */
package com.zentafen.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

public class RippleBackground extends RelativeLayout {

    private AnimatorSet animatorSet;

    // Public Methods //////////////////////////////////////////////////////////

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (isInEditMode())
            return;
    }

    public void start() {
        // Calling stop first means a repeated start ends the previous set, which jumps it to its
        // final scale. The check below then always passes, so a fresh set is always built.
        stop();

        if (isRunning() == false) {
            animatorSet = new AnimatorSet();
            List<Animator> listAnim = new ArrayList<Animator>();
            ObjectAnimator anim;
            anim = ObjectAnimator.ofFloat(centerImage, "ScaleX", 1, 10);
            anim.setDuration(1200);
            listAnim.add(anim);
            anim = ObjectAnimator.ofFloat(centerImage, "ScaleY", 1, 10);
            anim.setDuration(1200);
            listAnim.add(anim);
            animatorSet.playTogether(listAnim);
            animatorSet.start();

            centerImage.setVisibility(VISIBLE);
            // running stays true after the 1200 ms run finishes. It changes only through start and
            // stop, so isRunning tracks those calls rather than the animation itself.
            running = true;
        }
    }

    public void stop() {
        if (isRunning()) {
            animatorSet.end();
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    // Private //////////////////////////////////////////////////////////////////

    // Widgets
    private ImageView centerImage;

    private boolean running = false;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        centerImage = (ImageView) findViewById(R.id.centerImage);
        centerImage.setVisibility(INVISIBLE);
    }
}
