/*
 * Half-day rental order form built on BaseOrderCarActivity. It marks itself a rent order, hides
 * the end-address and extra-option rows and shows the duration row. Time and start-address taps
 * log an analytics event, then open the base class pickers. The hooks fill product type, non-ASAP,
 * duration and start time into orderInfo.
 */
package com.zentafen.android.business.ordercar;

import android.os.Bundle;
import android.view.View;

import com.zentafen.android.R;

public class OrderCarBanRizuActivity extends BaseOrderCarActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle icicle) {
        // Both fields are assigned before super.onCreate so they already hold these values while
        // the base class's onCreate runs.
        activityClass = OrderCarBanRizuActivity.class;
        isRentOrder = true;
        super.onCreate(icicle);
        initViews();
    }

    /**
     * 界面初始化
     */
    protected void initViews() {
        setTitle();
        hideViews();
        bindClickListeners();
    }

    /**
     * 标题
     */
    private void setTitle() {
        titleText.setText("半日租");
    }

    private void hideViews() {
        endAddressLayout.setVisibility(View.GONE);
        extraOptionLayout.setVisibility(View.GONE);
        durationLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 绑定单击事件
     */
    private void bindClickListeners() {
        selectTimeLayout.setOnClickListener(this);
        startAddressButton.setOnClickListener(this);

    }

    @Override
    protected void initOrderType() {
        // needEndAddress false matches the end-address row hidden in hideViews.
        orderInfo.productTypeId = "11";
        orderInfo.isAsap = "0";
        needEndAddress = false;
    }

    /**
     * 设置订单时间默认值
     */
    @Override
    protected void initOrderTime() {
        // Hours become whole seconds: 4 hours give 14400, and 4.5 hours give 16200. The cast drops
        // any fraction of a second. The integer division below also drops leftover milliseconds,
        // so 90,999 ms becomes 90.
        orderInfo.timeLength = (long) (timeSelector.getHours() * 3600.0);
        // Milliseconds to epoch seconds, with no offset from the picked start, as in the daily
        // variant.
        orderInfo.startTime = timeSelector.getStartDate().getTime() / 1000;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    public void onClick(View view) {
        // Only the two views bound in bindClickListeners report here; any other id falls to
        // default and does nothing.
        switch (view.getId()) {

            // 用车时间
            case R.id.btn_ordercar_select_time_layout:
                openTimePicker();
                break;
            case R.id.btn_ordercar_start_address_text1:
                openStartAddress();
                break;
            default:
                break;
        }

    }

    /**
     * 打开起始时间选择面板
     */
    public void openTimePicker() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "halfday_time");
        super.showTimePicker();
    }

    /**
     * 打开起始地点选择面板
     */
    public void openStartAddress() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "halfday_start");
        super.showStartAddress();
    }
}
