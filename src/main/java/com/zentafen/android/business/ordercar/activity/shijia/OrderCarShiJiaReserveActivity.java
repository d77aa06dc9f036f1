/*
 * Sets up the booked test-drive screen on top of OrderCarBaseActivity. onCreate sets the class and
 * form-mode flags, runs the base setup, then shows only the form layout and binds listener objects
 * that call back into the public do* methods. The overridden hooks fill orderParams with a fixed
 * product type, an asap flag of "0" and the start time and length taken from timeHelper.
 */
package com.zentafen.android.business.ordercar.activity.shijia;

import android.os.Bundle;
import android.view.View;

/**
 * 预约试驾
 *
 */
public class OrderCarShiJiaReserveActivity extends OrderCarBaseActivity {

	public static final String TAG = OrderCarShiJiaReserveActivity.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These flags are assigned before super.onCreate, so they are already set for anything the
		// base onCreate does.
		activityClass = OrderCarShiJiaReserveActivity.class;
		formMode = true;
		super.onCreate(savedInstanceState);
		initView();
	}

	protected void initView() {
		setTitleText();
		showFormLayout();
		bindClickListeners();
	}

	private void setTitleText() {
		titleView.setText("预约试驾");
	}
	
	private void showFormLayout() {
		timeLayout.setVisibility(View.GONE);
		formLayout.setVisibility(View.VISIBLE);
		tipLayout.setVisibility(View.GONE);
	}

	private void bindClickListeners() {
		menuView.setOnClickListener(new ReserveMenuClickListener(this));
		submitButton.setOnClickListener(new ReserveSubmitClickListener(this));
		
		backButton.setOnClickListener(new ReserveAltClickListener(this));
		cancelButton.setOnClickListener(new ReserveCancelClickListener(this));
	}

	@Override
	protected void fillOrderParams() {
		orderParams.productType = "15";
		orderParams.isAsap = "0";
	}

	@Override
	protected void fillTimeParams() {
		// Hours are turned into seconds before the cast drops any fraction; 2 hours gives 7200.
		orderParams.timeLength = (long) (timeHelper.getHours() * 3600);
		// Milliseconds become whole seconds, so 90500 ms gives 90.
		orderParams.startTime = timeHelper.getDate().getTime() / 1000;
	}

	@Override
	protected void setupTimeSelector() {
		// Uses the one-argument form with false, unlike the immediate screen, which calls initTime
		// with no argument.
		timePicker.initTime(false);
	}
	
	/**
	 * These public wrappers are what the listener objects bound in bindClickListeners can call on
	 * this activity; each one only forwards to the base implementation.
	 */
	public void doShowMenu() { super.showMenu(); }
	public void doSubmitOrder() { super.submitOrder(); }
	public void doCancelOrder() { super.cancelOrder(); }
}
