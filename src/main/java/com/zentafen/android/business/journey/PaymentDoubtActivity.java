/*
 * Lets the user dispute the bill for an order: four checkboxes pick the reasons, and a text field
 * holds a free-text reason for the "other" box. The order comes from the launching intent under
 * "borderentity_key", and onCreate binds the views through initViews before any click can arrive.
 * On submit, the input is checked, then the order id, the reason codes and any text are posted to
 * PAYMENT_DOUBT_URL, with the reply going to a DoubtSubmitCallback bound to this activity.
 */
package com.zentafen.android.business.journey;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.net.http.HttpRequestTask2;

import java.util.HashMap;

public class PaymentDoubtActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    private Intent intent;
    private BOrderEntity orderEntity;
    private Button commitButton;
    private CheckBox timeCheckBox;
    private CheckBox distanceCheckBox;
    private CheckBox feeCheckBox;
    private CheckBox otherCheckBox;
    private EditText otherEdit;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_doubt);
        intent = getIntent();
        // Read once here and used only in submit for its serviceOrderId, so submit needs this
        // extra to be present.
        orderEntity = (BOrderEntity)intent.getSerializableExtra("borderentity_key");
        initViews();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                this.onBackPressed();
                break;
            case R.id.commitBtn:
                // The commit case is last, so it has no break and nothing falls through.
                submit();
        }
    }

    private void submit() {
        // Checked first, so a ticked "other" box with blank or whitespace-only text is rejected
        // before the at-least-one-reason test runs.
        if (otherCheckBox.isChecked() && otherEdit.getText().toString().trim().length() <= 0) {
            showToast("未填写内容");
            return;
        }
        if (!timeCheckBox.isChecked() && !distanceCheckBox.isChecked()
                && !feeCheckBox.isChecked() && !otherCheckBox.isChecked()) {
            showToast("请选择疑议项");
            return;
        }
        // Each ticked box adds its code in a fixed order. Time plus fee gives "1,3,", only time
        // gives "1,", and all four give "1,2,3,4", because code 4 is the only one added without a
        // trailing comma.
        String reasons = "";
        if (timeCheckBox.isChecked()) {
            reasons += 1 + ",";
        }
        if (distanceCheckBox.isChecked()) {
            reasons += 2 + ",";
        }
        if (feeCheckBox.isChecked()) {
            reasons += 3 + ",";
        }
        if (otherCheckBox.isChecked()) {
            reasons += 4;
        }
        String other_reason = otherEdit.getText().toString().trim();
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(orderEntity.serviceOrderId));
        params.put("reason", reasons);
        // The text is sent whenever the trimmed field is non-empty, even if the "other" box is
        // unticked.
        if (other_reason.length() > 0) {
            params.put("other_reason", other_reason);
        }
        HttpRequestTask2 task = new HttpRequestTask2(PaymentDoubtActivity.this, new DoubtSubmitCallback(PaymentDoubtActivity.this));
        task.setRequest(ApiUrls.PAYMENT_DOUBT_URL, params);
        String[] taskArgs = {"post"};
        // The request runs with the single argument "post". When the task is an AsyncTask it is
        // started through NBSAsyncTaskInstrumentation.execute, otherwise through its own execute.
        if (!(task instanceof AsyncTask)) {
            task.execute(taskArgs);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) task, taskArgs);
        }
    }

    /**
     * This listener is registered only on the "other" box, and it does nothing, so ticking a box
     * changes no state until submit reads the boxes.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        p_2.setText("");
        p_2.setBackgroundResource(R.drawable.back_arrow_normal);
        p_2.setOnClickListener(this);
        titleText.setText("账单疑议");
        p_2.setVisibility(View.VISIBLE);
        commitButton = (Button)this.findViewById(R.id.commitBtn);
        commitButton.setOnClickListener(this);
        timeCheckBox = (CheckBox)this.findViewById(R.id.timeCheck);
        distanceCheckBox = (CheckBox)this.findViewById(R.id.distanceCheck);
        feeCheckBox = (CheckBox)this.findViewById(R.id.feeCheck);
        otherCheckBox = (CheckBox)this.findViewById(R.id.otherCheck);
        otherCheckBox.setOnCheckedChangeListener(this);
        otherEdit = (EditText)this.findViewById(R.id.otherEdit);
    }
}
