/*
 * Edits a trip's passenger name and phone. When the intent carries an order, the fields start from
 * that order and confirming sends a PUT to ApiUrls.ORDER. Without an order, the fields and the SMS
 * flag start from the name, num and sms extras, and confirming returns them through setResult
 * under the same keys. Entries can also be filled from the history list or from
 * ChangePassengerActivitySecond, which is started with request code 17. OrderHistoryReceiver is
 * registered only while the screen is resumed.
 */
package com.zentafen.android.business.journey;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改乘客信息
 */
public class ChangePassengerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private EditText nameInput;
    private EditText phoneInput;
    private LinearLayout smsLayout;
    ListView historyList;
    private LinearLayout phoneBookLayout;

    /**
     * 1 means on and 0 means off. Each tap flips it, and the icon drawable follows.
     */
    private int smsFlag = 1;
    String passengerName;
    String passengerPhone;
    BOrderEntity order;
    Intent intent;

    private View smsIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_passenger_header_new);
        intent = getIntent();

        // May be null, and that choice decides between the server update and returning a result.
        order = (BOrderEntity) intent.getSerializableExtra("data");
        // initViews runs first because initData writes into the inputs that it looks up.
        initViews();
        initData();
    }

    @Override
    protected void initData() {
        if (order != null) {
            nameInput.setText(order.passengerName);
            phoneInput.setText(order.passengerPhone);
        } else {
            nameInput.setText(this.getIntent().getStringExtra("name"));
            phoneInput.setText(this.getIntent().getStringExtra("num"));
            // Read only when no order is given; with an order, the icon keeps its layout default.
            smsFlag = getIntent().getIntExtra("sms", 1);
            if (smsFlag == 1) {
                smsIcon.setBackgroundResource(R.drawable.duigou_white);
            } else {
                smsIcon.setBackgroundResource(R.drawable.duigou_white_2);
            }
        }
    }

    @Override
    protected void initViews() {
        leftButton.setText("");
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        leftButton.setOnClickListener(this);
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        titleText.setText(R.string.passenger_tip1);
        rightButton.setText(R.string.app_ok);
        rightButton.setOnClickListener(this);

        nameInput = (EditText) findViewById(R.id.ct_passenger_name);
        phoneInput = (EditText) findViewById(R.id.ct_passenger_phone);
        phoneInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        phoneBookLayout = (LinearLayout) findViewById(R.id.rl_phone_book);
        smsLayout = (LinearLayout) findViewById(R.id.ll_passenger_sms);
        smsIcon = findViewById(R.id.v_passenger_sms_icon);

        historyList = (ListView) findViewById(R.id.lv_history);

        smsLayout.setOnClickListener(this);
        smsIcon.setOnClickListener(this);
        historyList.setOnItemClickListener(this);

        phoneBookLayout.setOnClickListener(this);
    }

    /**
     * Registered in onResume and unregistered in onPause, so it receives broadcasts only while the
     * screen is in front.
     */
    BroadcastReceiver receiver = new OrderHistoryReceiver(this);

    @Override
    protected void onPause() {
        super.onPause();
        CommonUtils.unregisterReceiver(this, receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.registerReceiver(this, receiver);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                CommonUtils.hideSoftInput(this);
                this.onBackPressed();
                break;

            case R.id.button_right:
                // validateInput also stores the entered text in passengerName and passengerPhone,
                // which both branches then use.
                if (validateInput()) {
                    if (order != null) {
                        com.umeng.analytics.MobclickAgent.onEvent(this, "trip_send_Name");
                        // The order id is sent as a string; UpdatePassengerListener handles the
                        // reply.
                        updateOrderPassenger("" + order.serviceOrderId);
                    } else {
                        intent = new Intent();
                        intent.putExtra("name", passengerName);
                        intent.putExtra("num", passengerPhone);
                        intent.putExtra("sms", smsFlag);
                        // Uses the same name, num and sms keys that initData reads, so the caller
                        // can pass the values back in next time.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            case R.id.ll_passenger_sms:
            case R.id.v_passenger_sms_icon:
                // Tapping the row or the icon toggles the flag between 0 and 1.
                smsFlag = (smsFlag == 0) ? 1 : 0;
                if (smsFlag == 1) {
                    smsIcon.setBackgroundResource(R.drawable.duigou_white);
                } else {
                    smsIcon.setBackgroundResource(R.drawable.duigou_white_2);
                }

                break;
            case R.id.rl_phone_book:
                intent = new Intent();
                intent.setClass(ChangePassengerActivity.this, ChangePassengerActivitySecond.class);
                // The result is accepted in onActivityResult only when the result code is also 17.
                startActivityForResult(intent, 17);
                break;
            default:
                break;
        }
    }

    /**
     * Requires a non-empty name and a phone number that CommonUtils.isPhoneNumber accepts. The
     * text is not trimmed, so a name of spaces passes. It shows a toast for the first failing
     * field.
     */
    private boolean validateInput() {
        boolean valid = false;
        passengerName = nameInput.getText().toString();
        passengerPhone = phoneInput.getText().toString();

        if (TextUtils.isEmpty(passengerName)) {
            showToastRes(R.string.passenger_tip2);
        } else if (!CommonUtils.isPhoneNumber(passengerPhone)) {
            showToastRes(R.string.passenger_tip3);
        } else {
            valid = true;
        }

        return valid;
    }

    private void updateOrderPassenger(String orderId) {
        final String url = ApiUrls.ORDER;
        HttpRequestTask2 updateTask = new HttpRequestTask2(this, new UpdatePassengerListener(this));

        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("user_name", passengerName);
        paramsMap.put("passenger_phone", passengerPhone);
        paramsMap.put("order_id", orderId);
        updateTask.setRequest(url, paramsMap);
        String[] methods = {"put"};
        if (!(updateTask instanceof AsyncTask)) {
            updateTask.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) updateTask, methods);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes history directly, so the list's rows must follow the order of history.
        PassengerEntity entity = history.get(position);
        nameInput.setText(entity.name);
        phoneInput.setText(entity.number);
    }

    ArrayList<PassengerEntity> history = new ArrayList<PassengerEntity>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both the request code and the result code to be 17; RESULT_OK or a null intent
        // leaves the fields unchanged.
        if (requestCode == 17) {
            if (resultCode == 17 && data != null) {
                PassengerEntity entity = (PassengerEntity) data.getSerializableExtra("passenger");
                nameInput.setText(entity.name);
                phoneInput.setText(entity.number);
            }
        }
    }
}
