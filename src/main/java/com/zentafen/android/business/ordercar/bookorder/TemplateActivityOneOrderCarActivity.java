/*
 * Runs a variant of the car-booking screen on BaseOrderActivity that also measures how long the
 * screen stays open. startTime is recorded when onCreate begins, and onDestroy reports the elapsed
 * whole seconds as a duration event. updateTimeFields fills the shared order's start_time and
 * time_length for product types 1, 11, 12 and 13. It clamps early starts without requesting the
 * order again. onDateChanged switches the order between an immediate request (Date(0)) and a
 * scheduled start. The start and end handlers log fixed analytics events and then delegate to the
 * base class.
 */
package com.zentafen.android.business.ordercar.bookorder;

import android.os.Bundle;
import android.view.View;

import com.zentafen.android.business.ordercar.BaseOrderActivity;
import com.zentafen.android.utils.CommonUtils;

import java.util.Date;

public class TemplateActivityOneOrderCarActivity extends BaseOrderActivity {

    /**
     * Wall-clock milliseconds from System.currentTimeMillis; the gap between the two is reported
     * when the activity is destroyed.
     */
    private long startTime;
    private long endTime;
    public static final String CLASS_NAME = TemplateActivityOneOrderCarActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate, so the measured duration includes the base class's setup.
        startTime = System.currentTimeMillis(); // 记录开始计时
        targetClass = NativeActivityOrderCarActivity.class;
        isShowTimePicker = true;
        isTimeExist = true;

        // The flags above are set first, so anything the base class reads from them during
        // creation sees these values.
        super.onCreate(savedInstanceState);

        initViews();
        // Logged once per creation, before any product type is known. updateTimeFields logs the
        // same event again each time it runs for type 13.
        com.umeng.analytics.MobclickAgent.onEvent(this, "hp_hotline");
    }

    protected void initViews() {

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

    private void bindClicks() {
        startTimeView.setOnClickListener(new TemplateStartTimeListener(this));
        endTimeView.setOnClickListener(new TemplateEndTimeListener(this));
        backButton.setOnClickListener(new TemplateBackListener(this));
        confirmButton.setOnClickListener(new TemplateConfirmListener(this));
    }

    @Override
    protected void onReset() {

    }

    @Override
    protected void updateTimeFields() {
        isTimeExist = true;
        // An empty product_type_id defaults to 1; any other non-numeric value makes
        // Integer.parseInt throw.
        int type = order.product_type_id.equals("") ? 1 : Integer
                .parseInt(order.product_type_id);
        // Durations are in seconds (estimated hours × 3600), and start times are in epoch seconds,
        // with -1 meaning no fixed start.
        switch (type) {
            case 1:
                if (isHail()) {
                    order.time_length = 3600;
                    order.start_time = -1;
                } else {
                    order.time_length = (long) (timeHelper.getEstimate() * 3600);
                    // The floor is timeHelper's date in seconds. A start at or after it is kept
                    // and shown through applyStartTime.
                    long minTime = timeHelper.toDate().getTime() / 1000;
                    if (order.start_time >= minTime) {
                        order.start_time = order.start_time;
                        applyStartTime(new Date(order.start_time * 1000));
                    } else {
                        // An early start is raised to the floor and isTimeExist is cleared; no new
                        // order request is made here.
                        order.start_time = minTime;
                        isTimeExist = false;
                    }
                }
                break;
            case 11:
                order.time_length = (long) (timeHelper.getEstimate() * 3600);
                // Type 11 adds a 600-second lead: with timeHelper at 14:00, a stored 14:05 start
                // becomes 14:10.
                long minTime = (timeHelper.toDate().getTime() / 1000) + 600;
                if (order.start_time >= minTime) {
                    order.start_time = order.start_time;
                    applyStartTime(new Date(order.start_time * 1000));
                } else {
                    order.start_time = minTime;
                    isTimeExist = false;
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
                }
                break;
            // Type 13 uses the same floor rule as type 12, with no extra lead time.
            case 13:
                com.umeng.analytics.MobclickAgent.onEvent(this, "hp_hotline");
                order.time_length = (long) (timeHelper.getEstimate() * 3600);
                long min = timeHelper.toDate().getTime() / 1000;
                if (order.start_time >= min) {
                    order.start_time = order.start_time;
                    applyStartTime(new Date(order.start_time * 1000));
                } else {
                    order.start_time = min;
                    isTimeExist = false;
                }
                break;
            // Unrecognized types get a one-hour, no-start order, as hail orders do.
            default:
                order.time_length = 3600;
                order.start_time = -1;
                break;
        }

    }

    @Override
    protected void updateNowButton() {

        // The "now" label is only reshown for a hail order when a date is selected; for any other
        // order the slider is refreshed with false.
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
        // The same event is logged for every product type before performStart.
        com.umeng.analytics.MobclickAgent.onEvent(this, "hail_start");
        super.performStart();
    }

    public void onEndOrder() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "hail_end");
        super.performEnd();
    }

    public void toggleServiceState() {
        if (isDateSelected()) {
            super.openTimePicker();
        } else {
            super.openNow();
        }
    }

    @Override
    protected void onDateChanged(Date date) {

        // The epoch date is the "now" marker: timeHelper is reset to the normalized current time
        // and the order becomes an immediate one-hour request.
        if (date.compareTo(new Date(0)) == 0) {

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
        } else {
            // Otherwise timeHelper takes the date's hour and minute with an estimate of 1, giving
            // time_length 3600 and a start_time in epoch seconds.
            timeHelper.parseDate(date);
            timeHelper.setHour(date.getHours() + "");
            timeHelper.setMinute(date.getMinutes() + "");
            timeHelper.setEstimate(1);

            order.is_asap = "0";

            order.time_length = (long) (timeHelper.getEstimate() * 3600);
            order.start_time = timeHelper.toDate().getTime() / 1000;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The elapsed milliseconds are divided by 1000 with truncation, so 95,400 ms is reported
        // as 95 seconds.
        endTime = System.currentTimeMillis(); //计算结束计时
        trackDuration(this, "hp_hotline_time_2", (int) ((endTime - startTime) / 1000));
    }

}
