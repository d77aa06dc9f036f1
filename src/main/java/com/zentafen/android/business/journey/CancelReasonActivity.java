/*
 * Asks why an order was cancelled, using a radio group of reasons, a free-text box and a
 * driver-related tip area. It fetches the reason list on start, then validates the choice in
 * submit and POSTs reason_id, order_id, add_black_driver and, when given, other_reason. The back
 * key is ignored, so the screen cannot be dismissed that way. Driver id, order id and the
 * collected flag come from the intent, and the tip layout is shown only for a driver who is not
 * collected.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.StoreDriverEntity;
import com.zentafen.android.common.EventBus2;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 取消订单原因
 */
public class CancelReasonActivity extends BaseActivity implements View.OnClickListener {

    RadioGroup reasonGroup;
    RadioButton blackReasonRadio;
    LinearLayout blackTipLayout;
    EditText reasonInput;
    private TextView countText;
    private Button submitButton;

    /**
     * 0 means no reason chosen, and submit refuses to send while it is 0. Reason 107 also requires
     * typed text.
     */
    int reasonId = 0;
    /**
     * Sent as a string with the reason, so the default 0 goes out as "0".
     */
    int addBlackDriver = 0;
    int driverId = 0;
    private long orderId;
    private boolean driverCollected;

    /**
     * Searched by isBlackDriver to find a driver id.
     */
    ArrayList<StoreDriverEntity> drivers = new ArrayList<StoreDriverEntity>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_reason_activity);
        leftButton.setVisibility(View.GONE);
        titleText.setText("订单已取消");
        rightButton.setVisibility(View.GONE);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_reason);
        blackReasonRadio = (RadioButton) findViewById(R.id.raBtn9);
        blackTipLayout = (LinearLayout) findViewById(R.id.ll_tip_black);
        blackReasonRadio.setOnClickListener(new BlackReasonClickListener(this));

        reasonInput = (EditText) findViewById(R.id.et_reason);
        countText = (TextView) findViewById(R.id.tv_num);
        // Limit of 100 characters. The watcher only updates the counter and warns; it does not cut
        // the text.
        reasonInput.addTextChangedListener(new TextLengthWatcher(100, reasonInput, countText));
        reasonInput.setOnEditorActionListener(new ReasonEditorActionListener(this));

        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        reasonGroup.setOnCheckedChangeListener(new ReasonCheckedChangeListener(this));

        initViews();
        loadReasons();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
        case R.id.btn_submit:
            submit();
            break;
        }
    }

    final void submit() {
        // Example: reason 107 with input "   " trims to empty and shows the fill-in toast, while
        // any other non-zero reason is sent with no text.
        if (reasonId == 0) {
            Toast.makeText(this, "请选择一项原因", Toast.LENGTH_SHORT).show();
        } else {
            if (reasonId == 107) {
                if (TextUtils.isEmpty(reasonInput.getText().toString().trim())) {
                    Toast.makeText(this, "请填写您的理由", Toast.LENGTH_SHORT).show();
                } else {
                    submitReason(reasonInput.getText().toString().trim());
                }
            } else {
                submitReason(null);
            }
        }
    }

    /**
     * other_reason is added only for a non-null argument. orderId is 0 when the intent carried
     * none, and SubmitReasonListener handles the response.
     */
    private void submitReason(String otherReason) {
        LoadingDialogUtil.show(this, "提交中，请稍候...");

        ArrayList<NameValuePair> nvps = new ArrayList<NameValuePair>();
        if (otherReason != null) {
            nvps.add(new BasicNameValuePair("other_reason", otherReason));
        }
        nvps.add(new BasicNameValuePair("reason_id", reasonId + ""));
        nvps.add(new BasicNameValuePair("order_id", orderId + ""));
        nvps.add(new BasicNameValuePair("add_black_driver", addBlackDriver + ""));

        final String url = ApiUrls.CANCEL_ORDER_REASON;

        HttpRequestTask2 reasonTask = new HttpRequestTask2(new SubmitReasonListener(this));

        reasonTask.setRequest(url, CommonUtils.listToMap(nvps));
        String[] methods = {"post"};
        if (!(reasonTask instanceof AsyncTask)) {
            reasonTask.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) reasonTask, methods);
        }
    }

    /**
     * Opens MainActivity, posts true on the book_order_event_listener channel, then finishes this
     * screen.
     */
    final void goToMainPage() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        EventBus2.getInstance().post(true, "book_order_event_listener");
        finish();
    }

    /**
     * Left empty without calling super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    final void hideKeyboard() {
        // Hides the soft keyboard using the reason input's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(reasonInput.getWindowToken(), 0);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // Missing extras fall back to a driverId of 0, an orderId of 0 and a driverCollected value
        // of false.
        driverId = intent.getIntExtra("driverId", 0);
        orderId = intent.getLongExtra("orderId", 0);
        driverCollected = intent.getBooleanExtra("driverCollected", false);
        if (this.driverCollected) {
            blackTipLayout.setVisibility(View.GONE);
        } else {
            blackTipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * GETs the reason list with no parameters; ReasonListListener handles the reply.
     */
    private void loadReasons() {
        final String url = ApiUrls.CANCEL_REASON_LIST;
        HttpRequestTask2 reasonTask = new HttpRequestTask2(this, new ReasonListListener(this));
        HashMap<String, String> params = new HashMap<String, String>();
        reasonTask.setRequest(url, params);
        String[] methods = {"get"};
        if (!(reasonTask instanceof AsyncTask)) {
            reasonTask.execute(methods);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) reasonTask, methods);
        }
    }

    /**
     * Linear scan that returns true on the first driver whose getDirverId matches; an empty list
     * gives false.
     */
    private boolean isBlackDriver(int driverId) {
        boolean isBlackDriver = false;
        for (StoreDriverEntity driver : drivers) {
            if (driver.getDirverId() == driverId) {
                isBlackDriver = true;
                break;
            }
        }
        return isBlackDriver;
    }

    /**
     * Updates a counter view as the user types and warns once the text reaches maxLength.
     */
    public class TextLengthWatcher implements TextWatcher {

        private int maxLength = 0;
        private EditText editText = null;
        private TextView counter;

        public TextLengthWatcher(int max, EditText edit, TextView counter) {
            maxLength = max;
            editText = edit;
            this.counter = counter;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The "/100" suffix is literal text.
            counter.setText(s.length() + "/100");
            // The toast is shown on every change while the length is at or above the limit, for
            // example each edit at 100 characters.
            if (s.length() >= maxLength) {
                showToast(String.format("最多输入%s个字", maxLength));
            }
        }
    }
}
