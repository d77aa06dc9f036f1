/*
 * A two-title switch inflated from switch_button_layout, with a sliding view that moves between
 * the ends of a background image. Titles come from the sbl_left_title and sbl_right_title
 * attributes or from the setters. Taps on either title go to a SwitchListener, and animateSwitch
 * slides moveView with a bounce. The animating flag and the titles' clickable state are shared
 * with the animator listener, which restores both when the slide ends, so taps are ignored while
 * it runs.
 */
package com.zentafen.android.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;

public class SwitchButtonView extends LinearLayout{
	private ImageView bgImage;
	private View moveView;
	TextView leftTitleView, rightTitleView;
	SwitchListener switchListener = null;
	boolean animating = false;
	private String leftTitleText, rightTitleText;
	
	/**
	 * There is only the XML constructor, so the view is built from a layout file; the title fields
	 * must be read before initViews sets them.
	 */
	public SwitchButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// A missing title attribute yields null text.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.switch_button_layout);
		leftTitleText = typedArray.getString(R.styleable.switch_button_layout_sbl_left_title);
		rightTitleText = typedArray.getString(R.styleable.switch_button_layout_sbl_right_title);
		typedArray.recycle();
		initViews();
	}
	
	public void setLeftTitle(String leftTitle) {
		leftTitleText = leftTitle;
		leftTitleView.setText(leftTitle);
	}
	
	public void setRightTitle(String rightTitle) {
		rightTitleText = rightTitle;
		rightTitleView.setText(rightTitle);
	}
	
	private void initViews() {
		// Inflates into this layout itself, so the children found next are its own.
		inflate(getContext(), R.layout.switch_button_layout, this);
		bgImage = (ImageView)findViewById(R.id.switch_button_bg);
		moveView = findViewById(R.id.switch_button_move);
		leftTitleView = (TextView)findViewById(R.id.switch_button_left_title);
		rightTitleView = (TextView)findViewById(R.id.switch_button_right_title);
		leftTitleView.setText(leftTitleText);
		rightTitleView.setText(rightTitleText);
		leftTitleView.setOnClickListener(new LeftClickListener(this));
		rightTitleView.setOnClickListener(new RightClickListener(this));
	}
	
	public void setSwitchClickListener(SwitchListener listener) {
		switchListener = listener;
	}
	
	public interface SwitchListener {
		void onLeftClick();
		
		void onRightClick();
	}
	
	/**
	 * Slides moveView's x over 500 ms: with a background of 200 and a slider of 100, left goes
	 * from 0 to 100 and right from 100 to 0. Widths are read at call time, so before layout both
	 * are 0 and nothing moves.
	 */
	public void animateSwitch(boolean left) {
		if(animating)
			return;
		
		// The titles stay unclickable until SwitchAnimatorListener.onAnimationEnd restores them.
		leftTitleView.setClickable(false);
		rightTitleView.setClickable(false);
		
		int bgImageWidth = bgImage.getWidth();
		int moveviewWidth = moveView.getWidth();
		final ObjectAnimator animator = ObjectAnimator.ofFloat(moveView, "x", left ? 0 : (bgImageWidth - moveviewWidth), left ? (bgImageWidth - moveviewWidth): -0f);
		animator.setInterpolator(new BounceInterpolator());
		animator.setDuration(500);
		animator.addListener(new SwitchAnimatorListener(this, left));
		animator.start();
	}
	
}

/**
 * A tap on the left title is passed to the switch listener, unless the switch is moving.
 */
class LeftClickListener implements View.OnClickListener {
	private final SwitchButtonView view;

	LeftClickListener(SwitchButtonView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (!view.animating && view.switchListener != null) {
			view.switchListener.onLeftClick();
		}
	}
}

/**
 * A tap on the right title is passed to the switch listener, unless the switch is moving.
 */
class RightClickListener implements View.OnClickListener {
	private final SwitchButtonView view;

	RightClickListener(SwitchButtonView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (!view.animating && view.switchListener != null) {
			view.switchListener.onRightClick();
		}
	}
}

/**
 * Marks the switch as moving while the animation runs and makes the titles clickable again after.
 */
class SwitchAnimatorListener extends android.animation.AnimatorListenerAdapter {
	private final SwitchButtonView view;

	SwitchAnimatorListener(SwitchButtonView view, boolean left) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(android.animation.Animator animation) {
		// animating is set here when the animator starts, not in animateSwitch, so the guard there
		// depends on this callback having run.
		view.animating = true;
	}

	@Override
	public void onAnimationEnd(android.animation.Animator animation) {
		view.animating = false;
		view.leftTitleView.setClickable(true);
		view.rightTitleView.setClickable(true);
	}
}
