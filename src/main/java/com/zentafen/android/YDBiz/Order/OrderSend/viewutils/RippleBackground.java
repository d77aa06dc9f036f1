/*
 * A layout that expands its centre image tenfold on both axes over 1.2 s as a ripple. The image is
 * hidden after inflation and shown once the animation starts. A boolean flag tracks the running
 * state across start and stop calls.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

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
	private ImageView centerImage ;
	private boolean animationRunning = false;
	private AnimatorSet centerImageAnimatorSet;

	public RippleBackground(Context context) {
		super(context);
	}

	public RippleBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		if (isInEditMode())
			return;
	}

	public void startRippleAnimation() {
		// Stopping first ends any running set. The check below therefore always passes, and every
		// call starts a fresh animation from scale 1.
		stopRippleAnimation();
		if (!isRippleAnimationRunning()) {
			centerImageAnimatorSet = new AnimatorSet();
			List<Animator> animators = new ArrayList<Animator>();
			ObjectAnimator animator = ObjectAnimator.ofFloat(centerImage, "ScaleX", new float[]{1, 10});
			animator.setDuration(1200);
			animators.add(animator);

			animator = ObjectAnimator.ofFloat(centerImage, "ScaleY", new float[]{1, 10});
			animator.setDuration(1200);
			animators.add(animator);
			centerImageAnimatorSet.playTogether(animators);
			centerImageAnimatorSet.start();
			centerImage.setVisibility(VISIBLE);
			// Only stopRippleAnimation clears this flag, and nothing listens for the set's own
			// end, so the flag stays true after the 1.2 s run completes.
			animationRunning = true;
		}
	}

	public void stopRippleAnimation() {
		if (isRippleAnimationRunning()) {
			// end() jumps the animators to their final values, so the image is left at ten times
			// its size.
			centerImageAnimatorSet.end();
			animationRunning = false;
		}
	}
	
	public boolean isRippleAnimationRunning() {
		return animationRunning;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		centerImage = (ImageView) findViewById(R.id.centerImage);
		centerImage.setVisibility(INVISIBLE);
	}
}
