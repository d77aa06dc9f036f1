/*
 * Builds a pull-to-refresh header: an inflated container holds a circle image and a message text,
 * and updateState switches between the pull, ready and refreshing looks. In the ready state the
 * caller's angle is applied directly to the circle. On refreshing, the circle spins with an
 * endlessly repeating animator, which stopAnimation cancels when the state returns to pull or
 * ready.
 */
package com.zentafen.android.commonutils.CommonView.listview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;

public class XListViewCircleHeader extends RelativeLayout{

	/**
	 * header view
	 */
	private LinearLayout mContainer;

	/**
	 * Fixed height, in pixels, given to the inflated container in initView.
	 */
	public static final int XLISTVIEW_HEADER_HEIGHT = 200;

	/**
	 * header state
	 */
	public static final int STATE_PULL = 0;
	public static final int STATE_READY = 1;
	public static final int STATE_REFRESHING = 2;

	private ImageView mCircleImg;

	private TextView mHeaderMsg;

	private ObjectAnimator mCircleImgAnimator = null;

	/**
	 * Starts at -1, which matches no state, so the first refreshing request always starts the
	 * spin.
	 */
	private int mState = -1;

	public XListViewCircleHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewCircleHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header_circle, null);

		// 整个header的容器
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, XLISTVIEW_HEADER_HEIGHT,
				Gravity.CENTER);
		addView(mContainer, lp);

		mCircleImg = (ImageView) findViewById(R.id.img_header_circle);

		mHeaderMsg = (TextView) findViewById(R.id.tv_header_message);
	}

	/**
	 * Makes a new animator on each call that turns the image from 0 to 360 degrees every second at
	 * even speed; a repeat count of -1 means it never stops on its own.
	 */
	private void startCircleImgAnimation() {
		mCircleImgAnimator = ObjectAnimator.ofFloat(mCircleImg, "rotation",
				new float[] { 0.0F, 360.0F });
		mCircleImgAnimator.setDuration(1000L);
		mCircleImgAnimator.setInterpolator(new LinearInterpolator());
		mCircleImgAnimator.setRepeatCount(-1);
		mCircleImgAnimator.start();
	}

	/**
	 * 更新下拉刷新动作的状态
	 * 
	 * @param state
	 * @param rotation
	 */
	public void updateState(int state, float rotation) {
		switch (state) {
		case STATE_PULL:
			this.mState = STATE_PULL;
			stopAnimation();
			mHeaderMsg.setText("下拉刷新");
			break;
		case STATE_READY:
			mState = STATE_READY;
			stopAnimation();
			mCircleImg.setRotation(rotation);
			break;
		case STATE_REFRESHING:
			// Keeps repeated refreshing calls from creating and starting a second animator on top
			// of the running one.
			if (mState != STATE_REFRESHING) {
				mState = STATE_REFRESHING;
				mHeaderMsg.setText("加载中...");
				startCircleImgAnimation();
			}
			break;
		}
	}

	public void setHearderMsg(String msg) {
		mHeaderMsg.setText(msg);
	}

	public void setVisibleHeight(int height) {
	}

	public int getVisibleHeight() {
		return mContainer.getHeight();
	}
	
	private void stopAnimation(){
		if (mCircleImgAnimator != null && mCircleImgAnimator.isRunning()) {
			mCircleImgAnimator.cancel();
		}
	}
}
