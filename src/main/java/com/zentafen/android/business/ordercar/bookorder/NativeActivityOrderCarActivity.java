/*
 * Runs the car-booking screen built on BaseOrderActivity, branching on the order's numeric
 * product_type_id (1, 11 or 12) for analytics events and time rules. onCreate sets the inherited
 * flags, lets the base class build the screen, then fills the title, panels and click listeners.
 * updateTimeFields derives the order's start_time and time_length from timeHelper and clamps an
 * early start to a floor. onDateChanged treats new Date(0) as "use now" and any other date as a
 * scheduled start. Every path writes to the same inherited order and timeHelper objects.
 */
package com.zentafen.android.business.ordercar.bookorder;

import android.os.Bundle;
import android.view.View;

import com.zentafen.android.business.ordercar.BaseOrderActivity;
import com.zentafen.android.utils.CommonUtils;

import java.util.Date;

public class NativeActivityOrderCarActivity extends BaseOrderActivity {

	public static final String CLASS_NAME =  NativeActivityOrderCarActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These are assigned before super.onCreate, so any use of them during the base class's
		// creation sees these values.
		targetClass = NativeActivityOrderCarActivity.class;
		isShowTimePicker = true;
		isTimeExist = true;

		super.onCreate(savedInstanceState);

		// Runs only after super.onCreate, because it uses order and the inherited view fields
		// titleText, mainPanel and the time and button views.
		initViews();
		if (order != null) {
			// Integer.parseInt throws on an empty or non-numeric product_type_id; the empty-string
			// default to 1 used in updateTimeFields does not apply here.
			switch (Integer.parseInt(order.product_type_id)) {
				case 1:
					if (isHail()) {
						com.umeng.analytics.MobclickAgent.onEvent(this, "hp_hail");
					} else {
						com.umeng.analytics.MobclickAgent.onEvent(this, "hp_order");
					}
					break;
				case 11:
					com.umeng.analytics.MobclickAgent.onEvent(this, "hp_halfday");
					break;
				case 12:
					com.umeng.analytics.MobclickAgent.onEvent(this, "hp_day");
					break;
				default:
					break;
			}
		}
	}
	@Override
	protected void onReset() {

	}
	protected void  initViews() {

		showShortName();
		setupPanels();
		bindClicks();
	}

	private void showShortName() {
		titleText.setText(order.getShortName());
	}

	private void setupPanels() {
		mainPanel.setVisibility(View.VISIBLE);
		secondaryPanel.setVisibility(View.GONE);
	}

	/**
	 * Each listener is given this activity; the start and end listeners presumably reach
	 * onStartOrder and onEndOrder, though their code is not part of this class.
	 */
	private void bindClicks() {
		startTimeView.setOnClickListener(new NativeStartTimeListener(this));
		endTimeView.setOnClickListener(new NativeEndTimeListener(this));
		backButton.setOnClickListener(new NativeBackListener(this));
		confirmButton.setOnClickListener(new NativeConfirmListener(this));
	}



	@Override
	protected void updateTimeFields() {
		isTimeExist = true;
		// An empty product_type_id is treated as type 1.
		int type = order.product_type_id.equals("") ? 1 : Integer
				.parseInt(order.product_type_id);
		// time_length is in seconds, estimated hours × 3600, so an estimate of 1.5 gives 5400.
		// start_time is in epoch seconds, and -1 marks an order with no fixed start.
		switch (type) {
			case 1:
				if (isHail()) {
					order.time_length = 3600;
					order.start_time = -1;
				} else {
					// The floor for type 1 is timeHelper's current date in seconds; a start at or
					// after it is kept and pushed to the UI through applyStartTime.
					order.time_length = (long) (timeHelper.getEstimate() * 3600);
					long minTime = timeHelper.toDate().getTime() / 1000;
					if (order.start_time >= minTime) {
						order.start_time = order.start_time;
						applyStartTime(new Date(order.start_time * 1000));
					} else {
						order.start_time = minTime;
						isTimeExist = false;
						requestOrder(order,
								carSource != null ? carSource.getList() : null);
					}
				}
				break;
			case 11:
				order.time_length = (long) (timeHelper.getEstimate() * 3600);
				// Type 11 needs 600 seconds of lead time. If timeHelper reads 10:00, the floor is
				// 10:10, so a stored start of 10:05 is raised to 10:10 and triggers requestOrder.
				long minTime = (timeHelper.toDate().getTime() / 1000) + 600;
				if (order.start_time >= minTime) {
					order.start_time = order.start_time;
					applyStartTime(new Date(order.start_time * 1000));
				} else {
					order.start_time = minTime;
					isTimeExist = false;
					requestOrder(order,
							carSource != null ? carSource.getList() : null);
				}
				break;
			case 12:
				order.time_length = (long) (timeHelper.getEstimate() * 3600);
				long minT = timeHelper.toDate().getTime() / 1000;
				if (order.start_time >= minT) {
					order.start_time = order.start_time;
					applyStartTime(new Date(order.start_time * 1000));
				} else {
					order.start_time = minT;
					isTimeExist = false;
					requestOrder(order,
							carSource != null ? carSource.getList() : null);
				}
				break;
			// Unknown types fall back to the same one-hour, no-start values as a hail order.
			default:
				order.time_length = 3600;
				order.start_time = -1;
				break;
		}

	}
	@Override
	protected void updateNowButton() {

		// Nothing changes unless a date is selected. For a hail order the "now" label is shown,
		// the hint and arrow are hidden, and isTimeExist is set back to true.
		if (isDateSelected()) {
			if (isHail()) {

				this.nowText.setVisibility(View.VISIBLE);
				this.nowIcon.setVisibility(View.VISIBLE);
				this.timeArrow.setVisibility(View.GONE);
				this.hintText.setVisibility(View.GONE);
				this.nowIcon.setVisibility(View.GONE);
				this.nowText.setText("现在");
				slider.refresh();
				isTimeExist = true;
			} else {
				this.slider.refresh(false);
			}
		}
	}
	public void onStartOrder() {
		// Type 1 logs two events, one naming hail or order and a shared daily one. Types 11 and 12
		// log one each. performStart runs whatever the type.
		switch (Integer.parseInt(order.product_type_id)) {
			case 1:
				if (isHail()) {
					com.umeng.analytics.MobclickAgent.onEvent(this, "hail_start");
					com.umeng.analytics.MobclickAgent.onEvent(this, "daily_start");
				} else {
					com.umeng.analytics.MobclickAgent.onEvent(this, "order_start");
					com.umeng.analytics.MobclickAgent.onEvent(this, "daily_start");
				}
				break;
			case 11:
				com.umeng.analytics.MobclickAgent.onEvent(this, "halfday_start");
				break;
			case 12:
				com.umeng.analytics.MobclickAgent.onEvent(this, "daily_start");
				break;
			default:
				break;
		}
		super.performStart();
	}

	public void onEndOrder() {
		// Only type 1 logs an end event; performEnd runs for every type.
		switch (Integer.parseInt(order.product_type_id)) {
			case 1:
				if (isHail()) {
					com.umeng.analytics.MobclickAgent.onEvent(this, "hail_end");
				} else {
					com.umeng.analytics.MobclickAgent.onEvent(this, "order_end");
				}
				break;
			default:
				break;
		}
		super.performEnd();
	}

	public void toggleServiceState() {
		// With a date selected this opens the time picker; otherwise it switches to the immediate
		// mode.
		if (isDateSelected()) {
			super.openTimePicker();
		} else {
			super.openNow();
		}
	}

	@Override
	protected void onDateChanged(Date date) {

		// Date(0), the epoch, is the marker for "now". It resets timeHelper to the normalized
		// current time, sets a one-hour length, start_time -1 and is_asap "1".
		if(date.compareTo(new Date(0))==0){

			timeHelper.initNow();
			timeHelper.parseDate(CommonUtils.normalizeDate(timeHelper.toDate()));
			order.time_length = 3600;
			order.start_time = -1;
			order.is_asap = "1";
			nowText.setVisibility(View.VISIBLE);
			nowIcon.setVisibility(View.VISIBLE);
			timeArrow.setVisibility(View.GONE);
			nowIcon.setVisibility(View.GONE);
			nowText.setText("现在");
			// The title text changes only for product type 1.
			if (1 == Integer.parseInt(order.product_type_id)) {
				titleText.setText("马上用车");
			}
		}else {
			// The chosen date's hour and minute are copied into timeHelper and the estimate is
			// reset to 1. time_length therefore becomes 3600, and start_time is timeHelper's date
			// in epoch seconds.
			timeHelper.parseDate(date);
			timeHelper.setHour(date.getHours() + "");
			timeHelper.setMinute(date.getMinutes() + "");
			timeHelper.setEstimate(1);

			order.is_asap = "0";

			order.time_length = (long) (timeHelper.getEstimate() * 3600);
			order.start_time = timeHelper.toDate().getTime() / 1000;
			if (1 == Integer.parseInt(order.product_type_id)) {
				titleText.setText("预约用车");
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
