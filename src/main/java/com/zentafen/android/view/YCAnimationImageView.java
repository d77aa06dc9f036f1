/*
 * An ImageView that bounces in from below: startBounceAnimation moves its y from its own height to
 * where it is now, and each frame invalidates the view.
 */
package com.zentafen.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

public class YCAnimationImageView extends ImageView implements ValueAnimator.AnimatorUpdateListener{
	
	Animator animator = null;
	
	public YCAnimationImageView(Context context) {
		super(context);
	}
	
	public YCAnimationImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public YCAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void createAnimator(long duration) {
		// Built only once; later calls reuse it, so the duration and positions from the first call
		// stay.
		if(animator == null) {
			// getHeight and getY are read at call time, and getHeight is 0 before layout.
			ObjectAnimator bindView =  ObjectAnimator.ofFloat(this, "y", getHeight(), getY()).setDuration(duration);
			bindView.setInterpolator(new BounceInterpolator());
			bindView.addUpdateListener(this);
			animator = new AnimatorSet();
			((AnimatorSet)animator).playTogether(bindView);
		}
	}
	
	public void startBounceAnimation(long duration) {
		createAnimator(duration);
		animator.start();
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		invalidate();
	}
}
