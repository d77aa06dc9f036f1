/*
 * Daily rental order form on BaseOrderCarActivity, laid out like the half-day form but with its
 * own title, product type "12" and analytics event names. It flags a rent order before the base
 * onCreate runs. It hides the end-address and extras rows, keeps duration visible and sends time
 * and start-address taps to the base class pickers. The overridden hooks write non-ASAP timing
 * into orderInfo.
 */
package com.zentafen.android.business.ordercar;

import android.os.Bundle;
import android.view.View;

import com.zentafen.android.R;

/**
 * 日租填写订单
 */

public class OrderCarRizuActivity extends BaseOrderCarActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle icicle) {
        // Set before super.onCreate so the base class sees them during its own creation.
        activityClass = OrderCarRizuActivity.class;
        isRentOrder = true;
        super.onCreate(icicle);
        initViews();
    }

    /**
     * 初始化界面
     */
    protected void initViews() {
        setTitle();
        hideViews();
        bindClickListeners();
    }

    /**
     * 设置界面标题
     */
    private void setTitle() {
        titleText.setText("日租");
    }

    /**
     * 设置界面UI的取消与显示
     */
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
        orderInfo.productTypeId = "12";
        orderInfo.isAsap = "0";
        // With the end-address row hidden, this flag tells the base class that no destination is
        // required.
        needEndAddress = false;
    }

    /**
     * 设置订单值
     */
    @Override
    protected void initOrderTime() {
        // Duration in whole seconds: 8 hours give 28800, and 2.25 hours give 8100. The long cast
        // truncates fractions. The start time's integer division likewise drops the millisecond
        // remainder.
        orderInfo.timeLength = (long) (timeSelector.getHours() * 3600.0);
        // Milliseconds to epoch seconds with no offset, as in the half-day form.
        orderInfo.startTime = timeSelector.getStartDate().getTime() / 1000;
    }

    /**
     * No extra options are collected, matching the hidden extraOptionLayout.
     */
    @Override
    protected void initExtra() {

    }

    /**
     * 单击事件时间处理
     */
    @Override
    public void onClick(View view) {
        // Routes only the time and start-address views registered in bindClickListeners; other ids
        // are ignored.
        switch (view.getId()) {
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
        com.umeng.analytics.MobclickAgent.onEvent(this, "daily_time");
        super.showTimePicker();
    }

    /**
     * 打开起始地址选择面板
     */
    public void openStartAddress() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "daily_start");
        super.showStartAddress();
    }

}
