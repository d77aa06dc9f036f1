/*
 * A car pop-in view whose two car images stay hidden after inflation. startAnimation then grows
 * the whole view from nothing with an overshoot, fades it in, bobs it up and back, and fades in
 * the lower image. The image fields are only filled in onFinishInflate, so the view must come from
 * an XML layout with those ids before startAnimation or setCarIcon is called.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PopCarView extends LinearLayout {

	private ImageView img_car_top;
	private ImageView img_car_bottom;

	public PopCarView(Context context) {
		super(context);

	}

	public PopCarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAnimation(){
		AnimatorSet animSet = new AnimatorSet();

		List<Animator> animators = new ArrayList<Animator>();

		 // Scale runs 0 to 1.5 to 1 over 600 ms on both axes, so the view overshoots by half
		 // before settling.
		 ObjectAnimator   animator = ObjectAnimator.ofFloat(this, "scaleY", new float[]{0, 1.5f, 1});
		animator.setDuration(600);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animators.add(animator);

		 animator = ObjectAnimator.ofFloat(this, "scaleX", new float[]{0, 1.5f, 1});
		animator.setDuration(600);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animators.add(animator);

		// The whole view fades in over the first 300 ms, which is half the scale duration.
		animator = ObjectAnimator.ofFloat(this, "Alpha", new float[] { 0, 1.0f });
		animator.setDuration(300);
		animators.add(animator);

		// The values are read from getTranslationY() when this method runs, so the bob starts from
		// the current translation offset.
		animator = ObjectAnimator.ofFloat(this, "translationY", new float[]{getTranslationY(),getTranslationY()-UIUtils.dip2px(getContext(), 10.0f),getTranslationY()});
		animator.setStartDelay(30);
		animator.setDuration(600);
		animators.add(animator);

		// The lower image fades in from 200 ms to 800 ms, so it finishes after every other
		// animator in the set.
		animator = ObjectAnimator.ofFloat(img_car_bottom, "Alpha", new float[] { 0, 1.0f });
		animator.setStartDelay(200);
		animator.setDuration(600);
		animators.add(animator);

		animSet.playTogether(animators);
		animSet.start();
		
		// Both images become visible right after the set starts. From then on the running
		// animators govern how they look, with the lower image starting at alpha 0.
		img_car_top.setVisibility(View.VISIBLE);
		img_car_bottom.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		img_car_top = (ImageView) findViewById(R.id.img_car_top);
		img_car_top.setVisibility(View.INVISIBLE);
		img_car_bottom = (ImageView) findViewById(R.id.img_car_bottom);
		img_car_bottom.setVisibility(View.INVISIBLE);
	}

	public void setCarIcon(Bitmap bitmap){
		// A null bitmap leaves the current top image unchanged.
		if (bitmap != null){
			img_car_top.setImageBitmap(bitmap);
		}
	}
}
