/*
 * Configures the shared order screen for advance booking. The page class, reserve mode and title
 * are set before super.onCreate, then the title, bottom views and click listeners are wired. Order
 * params get product type "1", not-ASAP, and a start time and duration from the time picker. Taps
 * on the time and address views log an analytics event, then call the base class choosers.
 */
package com.zentafen.android.business.ordercar;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;

import java.util.Date;

public class OrderCarReserveActivity extends BaseOrderActivity implements
        View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These fields are set before super.onCreate so they already hold their values while the
        // base activity initializes.
        this.pageClass = OrderCarReserveActivity.class;
        this.reserveMode = true;
        this.pageTitle = "预约用车";
        super.onCreate(savedInstanceState);
        initPage();

    }

    private void initPage() {
        initTitle();
        initBottomViews();
        bindClickListeners();
    }

    private void initTitle() {
        titleText.setText("预约用车");
    }

    private void initBottomViews() {
        bottomLayout.setVisibility(View.VISIBLE);
        // The bottom bar is shown with the price area hidden.
        priceLayout.setVisibility(View.GONE);
    }

    private void bindClickListeners() {
        selectTimeLayout.setOnClickListener(this);
        startAddressView.setOnClickListener(this);
        endAddressView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.btn_ordercar_select_time_layout:
                // 选择时间
                selectTime();
                break;
            case R.id.btn_ordercar_start_address_text:
                // 选择用车地点
                selectStartAddress();
                break;
            case R.id.btn_ordercar_end_address:
                // 选择下车地点
                selectEndAddress();
                break;
        }

    }

    @Override
    protected void fillProductParams() {
        orderParams.product_type_id = "1";
        orderParams.is_asap = "0";
    }

    @Override
    protected void fillTimeParams() {
        // 预约时间
        orderParams.time_length = (long) (timePicker.getEstimate() * 3600.0);
        // Converts the picked date from milliseconds to whole seconds by integer division.
        orderParams.start_time = timePicker.toDate().getTime() / 1000;
    }

    @Override
    protected void updateSubmitState() {
        // For this page the submit button is always disabled when the submit state is updated.
        submitButton.setEnabled(false);
    }

    @Override
    protected void onTimeSelected(Date theDate) {
    }

    public void selectStartAddress() {
        // Each selector logs its analytics event before delegating to the base class method.
        MobclickAgent.onEvent(this, "order_start");
        super.chooseStartAddress();
    }

    public void selectEndAddress() {
        MobclickAgent.onEvent(this, "order_end");
        super.chooseEndAddress();
    }

    public void selectTime() {
        MobclickAgent.onEvent(this, "order_time");
        super.chooseTime();
    }
}
