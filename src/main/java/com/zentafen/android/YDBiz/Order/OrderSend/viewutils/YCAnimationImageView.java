/*
 * An ImageView that bounces into place by animating its y property from getHeight() to its current
 * getY() with a BounceInterpolator. The animator is built on the first startBounce call and reused
 * after that, so later calls replay the same duration and end points. Each animation frame calls
 * invalidate through onAnimationUpdate.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

public class YCAnimationImageView extends ImageView implements ValueAnimator.AnimatorUpdateListener {
    public YCAnimationImageView(Context context) {
        super(context);
    }

    public YCAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YCAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    Animator animator = null ;

    private void initAnimation(long time){
        if ( null == animator){
            // Both end values are read when the animator is built, so the first startBounce call
            // should come after layout, when height and position are set.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this , "y" , getHeight() , getY()).setDuration(time);
            objectAnimator.setInterpolator(new BounceInterpolator());
            objectAnimator.addUpdateListener(this);
            animator = new AnimatorSet();
            ((AnimatorSet)animator).playTogether(objectAnimator);
        }
    }

    public void startBounce(long time){
        initAnimation(time);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

}
