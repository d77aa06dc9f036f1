/*
 * Configures the shared order screen for an immediate ride. It sets flags and a title before the
 * base activity is created, then shows the hail layout in place of the order layout and attaches
 * the four button listeners, each given this activity. The order parameters it fills mark the
 * request as as-soon-as-possible. The hail start and end calls log an analytics event before
 * handing over to the base class.
 */
package com.zentafen.android.business.ordercar;

import android.os.Bundle;
import android.view.View;

import java.util.Date;

/**
 * 马上用车
 */
public class OrderCarRightNowActivity extends BaseOrderActivity {
    public static final String TAG = OrderCarRightNowActivity.class.getSimpleName();
    @Override
    public void onCreate(Bundle bundle) {
        // These fields are assigned before super.onCreate(bundle), so they already hold these
        // values while the base onCreate runs; initViews is called only after it returns.
        activityClass = OrderCarRightNowActivity.class;
        asapOnly = true;
        showNowTab = true;
        title = "马上用车";
        super.onCreate(bundle);
        initViews();
    }

    protected void initViews() {
        initTitle();
        updateOrderViews();
        bindListeners();
    }

    private void initTitle() {
        titleView.setText("马上用车");
    }

    private void updateOrderViews() {
        hailLayout.setVisibility(View.VISIBLE);
        orderLayout.setVisibility(View.GONE);
    }

    private void bindListeners() {
        firstButton.setOnClickListener(new RightNowFirstClickListener(this));
        secondButton.setOnClickListener(new RightNowSecondClickListener(this));
        rightButton.setOnClickListener(new RightNowThirdClickListener(this));
        fourthButton.setOnClickListener(new RightNowFourthClickListener(this));
    }


    /**
     * 马上用车 product_type_id = 1
     */
    @Override
    protected void fillProductParams(){
        orderParams.product_type_id = "1";
        orderParams.is_asap = "1";
    }

    /**
     * 马上用车时间长度为3600，start_time 为-1
     */
    @Override
    protected void fillTimeParams(){
        orderParams.time_length = 3600L;
        orderParams.start_time = -1L;
    }

    @Override
    protected void onDateChanged(Date date) {

    }

    /**
     * 马上用车的时间状态
     */
    @Override
    protected void showNowState() {
        nowText.setVisibility(View.VISIBLE);
        timeView.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.GONE);
        dateView.setVisibility(View.GONE);
        timeView.setVisibility(View.GONE);
        nowText.setText("现在");
        timeSelector.reset();
    }


    /**
     * Logs the hail_start analytics event, then starts the hail through the base class; endHail
     * works the same way with hail_end.
     */
    public void startHail(){
        com.umeng.analytics.MobclickAgent.onEvent(this, "hail_start");
        super.onHailStart();
    }

    public void endHail(){
        com.umeng.analytics.MobclickAgent.onEvent(this, "hail_end");
        super.onHailEnd();

    }

    public void resetHail(){
        super.resetHailState();
    }

}
