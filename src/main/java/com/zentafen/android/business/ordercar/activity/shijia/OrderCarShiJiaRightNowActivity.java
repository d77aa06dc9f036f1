/*
 * Sets up the immediate test-drive screen, a variant of the booked one that also turns on
 * rightNowMode before the base setup runs. No time is picked here: fillTimeParams always sends a
 * one-hour length with a start time of -1, and fillOrderParams sets the asap flag to "1".
 * setupTimeSelector shows a fixed "现在" label in place of the reservation time views.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.os.Bundle;
import android.view.View;

/**
 * 马上试驾
 *
 */
public class OrderCarShiJiaRightNowActivity extends OrderCarBaseActivity {
	
	public static final String TAG = OrderCarShiJiaRightNowActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		activityClass = OrderCarShiJiaRightNowActivity.class;
		formMode = true;
		// All three flags are set before super.onCreate, so the base setup already sees this as an
		// immediate form.
		rightNowMode = true;
		super.onCreate(savedInstanceState);
		initView();
	}

	protected void initView() {
		setTitleText();
		showFormLayout();
		bindClickListeners();
	}
	
	private void setTitleText() {
		titleView.setText("马上试驾");
	}
	
	private void showFormLayout() {
		timeLayout.setVisibility(View.GONE);
		formLayout.setVisibility(View.VISIBLE);
		tipLayout.setVisibility(View.GONE);
	}

	private void bindClickListeners() {
		menuView.setOnClickListener(new RightNowMenuClickListener(this));
		submitButton.setOnClickListener(new RightNowSubmitClickListener(this));
		
		backButton.setOnClickListener(new RightNowAltClickListener(this));
		cancelButton.setOnClickListener(new RightNowCancelClickListener(this));
	}

	@Override
	protected void fillOrderParams() {
		orderParams.productType = "15";
		orderParams.isAsap = "1";
	}

	@Override
	protected void fillTimeParams() {
		// 3600 seconds is a fixed one-hour length, because this screen never asks for a duration.
		orderParams.timeLength = 3600;
		// -1 is sent in place of an epoch-second start time, since nothing was picked.
		orderParams.startTime = -1;
	}

	@Override
	protected void setupTimeSelector() {
		// Only the last visibility call for each view takes effect. nowLayout is shown and then
		// hidden, so it ends up GONE like reserveLayout and altLayout, and labelView stays
		// visible.
		labelView.setVisibility(View.VISIBLE);
		nowLayout.setVisibility(View.VISIBLE);
		reserveLayout.setVisibility(View.GONE);
		altLayout.setVisibility(View.GONE);
		nowLayout.setVisibility(View.GONE);
		labelView.setText("现在");
		timePicker.initTime();
	}
	
	public void doShowMenu() { super.showMenu(); }
	public void doSubmitOrder() { super.submitOrder(); }
	public void doCancelOrder() { super.cancelOrder(); }
}
