/*
 * Shows an order's fee breakdown, passed in under "borderentity_key", and lets the user pay what
 * remains or open a bill doubt. loadData treats the last entry of feeDatas as the total and
 * inflates a row for each earlier one, then decides which pay rows and pay button show from
 * payAmount, abnormalMark, corporateId, the face-pay flag and whether the logged-in phone matches
 * the passenger phone. startPayment calls AlipayUtil.pay directly when the user's stored amount
 * covers payAmount and otherwise opens PaymethodChooseActivity with request code 214. Results from
 * that screen and from PaymentDoubtActivity (1002) update the views and the flags that
 * onBackPressed returns.
 */
package com.zentafen.android.business.journey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BOrderEntity.FeeData;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.pay.PaymethodChooseActivity;
import com.zentafen.android.utils.AlipayUtil;
import com.zentafen.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class PaymentDetailActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    /**
     * Must be present in the intent: loadData and startPayment dereference it with no null check.
     */
    BOrderEntity order;
    private Intent intent;
    private LayoutInflater inflater;
    private TextView carTypeText, totalFeeText, depositText, needPayText, corporatePayText,otherPayText;
    private RelativeLayout alreadyPayLayout, needPayLayout;
    private LinearLayout detailContainer;
    private Button btnBillEnsurepay;
    /**
     * Set only in onActivityResult and read in onBackPressed, where doubtSubmitted takes priority.
     */
    private boolean doubtSubmitted, paymentChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_detail_test_drive_activity);
        context = this;
        intent = getIntent();
        order = (BOrderEntity) intent.getSerializableExtra("borderentity_key");
        inflater = LayoutInflater.from(context);
        // initViews must run before bindListeners and loadData, which use the views it finds.
        initViews();
        bindListeners();
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initViews() {
        carTypeText = (TextView) findViewById(R.id.tv_use_car_type);
        totalFeeText = (TextView) findViewById(R.id.tv_total_fee);
        depositText = (TextView) findViewById(R.id.tv_deposit);
        detailContainer = (LinearLayout) findViewById(R.id.ll_detail_add);
        needPayText = (TextView) findViewById(R.id.tv_need_pay);
        alreadyPayLayout = (RelativeLayout) findViewById(R.id.rl_already_pay);
        needPayLayout = (RelativeLayout) findViewById(R.id.rl_need_pay);
        corporatePayText = (TextView) findViewById(R.id.tv_pay_corporate);
        otherPayText = (TextView) findViewById(R.id.tv_pay_otherpeople);
        btnBillEnsurepay = (Button) findViewById(R.id.btn_bill_ensurpay);
        leftButton.setText("");
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        titleText.setText("费用信息");
        rightButton.setText("账单疑议");
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
    }

    private void bindListeners() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        btnBillEnsurepay.setOnClickListener(this);

    }

    @Override
    protected void loadData() {
        // The payment description is appended in parentheses only when non-empty, e.g. "X" and "Y"
        // give "X(Y)".
        carTypeText.setText(order.carType + (!TextUtils.isEmpty(order.paymentDesc) ? ("(" + order.paymentDesc + ")") : ""));
        ArrayList<FeeData> list = order.feeDatas;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The last entry only sets the total; with three entries two rows are added and
                // the third's fee is the total, and a single entry adds no rows.
                if ((i + 1) == (list.size())) {
                    totalFeeText.setText(list.get(i).fee);
                } else {
                    FeeData data = list.get(i);
                    addDetailItem(data.title + formatGray(data.subTitle), data.fee, true);
                }
            }
        }
        // The deposit row shows the formatted deposit before any payment; a successful payment
        // later overwrites it with realTotalAmount.
        depositText.setText("¥" + CommonUtils.formatMoney(order.deposit));
        //无需支付金额
        if (order.payAmount==0) {
            // Corporate orders show only the corporate label; personal orders just hide the
            // need-pay row and pay button.
            if (order.corporateId > 0) {
                alreadyPayLayout.setVisibility(View.GONE);
                needPayLayout.setVisibility(View.GONE);
                corporatePayText.setVisibility(View.VISIBLE);
                btnBillEnsurepay.setVisibility(View.GONE);
            } else {
                needPayLayout.setVisibility(View.GONE);
                btnBillEnsurepay.setVisibility(View.GONE);
            }
        } else {
            // For these marks the amount is shown but paying is blocked.
            if (order.abnormalMark == 1 || order.abnormalMark == 3) {//结算状态
                needPayText.setText("¥" + CommonUtils.formatMoney(order.payAmount));
                needPayLayout.setVisibility(View.VISIBLE);
                btnBillEnsurepay.setVisibility(View.GONE);
            } else if(order.abnormalMark == 2) {
                needPayText.setText("¥" + CommonUtils.formatMoney(order.payAmount));
                needPayLayout.setVisibility(View.VISIBLE);
                if (order.corporateId > 0) {
                    btnBillEnsurepay.setVisibility(View.GONE);
                } else if(order.isIs_facepay()) {
                    // The user's phone must be non-null, since equals is called on it.
                    if(!BusinessMyEntity.getUserInfo().phone.equals(order.passengerPhone)) {
                        btnBillEnsurepay.setVisibility(View.GONE);
                    } else {
                        btnBillEnsurepay.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnBillEnsurepay.setVisibility(View.VISIBLE);
                }
            } else {
                if (order.corporateId > 0) {
                    alreadyPayLayout.setVisibility(View.GONE);
                    needPayLayout.setVisibility(View.GONE);
                    corporatePayText.setVisibility(View.VISIBLE);
                    btnBillEnsurepay.setVisibility(View.GONE);
                } else {
                    // When the user is not the passenger, a face-pay order shows the other-payer
                    // label instead of the pay button.
                    if(!BusinessMyEntity.getUserInfo().phone.equals(order.passengerPhone)) {//被代付
                        needPayText.setText("¥" + CommonUtils.formatMoney(order.payAmount));
                        needPayLayout.setVisibility(View.VISIBLE);
                        corporatePayText.setVisibility(View.GONE);
                        if(order.isIs_facepay()) {
                            btnBillEnsurepay.setVisibility(View.GONE);
                            otherPayText.setVisibility(View.VISIBLE);
                        } else {
                            btnBillEnsurepay.setVisibility(View.VISIBLE);
                            otherPayText.setVisibility(View.GONE);
                        }
                    } else {
                        needPayText.setText("¥" + CommonUtils.formatMoney(order.payAmount));
                        needPayLayout.setVisibility(View.VISIBLE);
                        btnBillEnsurepay.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Wraps the text in an HTML font tag for Html.fromHtml; a null subTitle renders as the word
     * null.
     */
    private String formatGray(String s) {
        return String.format("<font color=\"#999999\">%s</font>", s);
    }

    /**
     * big chooses between two row layouts, and loadData always passes true. Only the title goes
     * through Html.fromHtml, so the grey markup applies there while the value is plain text; rows
     * are appended in call order.
     */
    private void addDetailItem(String title, String value, boolean big) {
        String leftText = title;
        String rightText = value;
        RelativeLayout rl = (RelativeLayout) inflater.inflate(
                big ? R.layout.detail_add_item_b : R.layout.detail_add_item_s, null);
        TextView t = (TextView) rl.findViewById(R.id.tv_detail_itemleft);
        TextView v = (TextView) rl.findViewById(R.id.tv_detail_itemright);
        t.setText(Html.fromHtml(leftText));
        v.setText(rightText);
        detailContainer.addView(rl);
    }


    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                this.onBackPressed();
                break;
            case R.id.button_right:
                // Same checks as CostDetailActivity.canSubmitDoubt, with a different toast for
                // abnormalMark 2.
                if (canSubmitDoubt(PaymentDetailActivity.this, order)) {
                    intent.setClass(context, PaymentDoubtActivity.class);
                    this.startActivityForResult(intent, 1002);
                }
                break;
            case R.id.btn_bill_ensurpay:
                startPayment();
                break;
        }

    }

    /**
     * Face-pay orders always go to the chooser with "from" set to "faceto". Otherwise the stored
     * amount string is parsed as a float: "30.5" against payAmount 20 leaves 10.5, so
     * AlipayUtil.pay runs and the method returns; "10" against 20 goes to the chooser with
     * "noface". parseFloat throws on a null or non-numeric amount.
     */
    private void startPayment() {
        CommonUtils.closeKeyboard(this);
        if(order.isIs_facepay()) {
            intent.putExtra("from", "faceto");
        } else {
            float wallet = Float.parseFloat(BusinessMyEntity.getUserInfo().amount);
            if (wallet - order.payAmount >= 0) {
                AlipayUtil.pay(PaymentDetailActivity.this, order.payAmount,
                        String.valueOf(order.serviceOrderId), payListener);
                return;
            } else {
                intent.putExtra("from", "noface");
            }
        }
        // Passes this class so the chooser knows which screen launched it.
        intent.putExtra("className", PaymentDetailActivity.class);
        intent.setClass(context, PaymethodChooseActivity.class);
        startActivityForResult(intent, 214);
    }

    /**
     * Built when the activity is constructed and holds a reference to it.
     */
    AlipayUtil.PayCallback payListener = new PaymentPayCallback(PaymentDetailActivity.this);

    public static boolean canSubmitDoubt(Context context, BOrderEntity entity) {
        if (entity.abnormalMark == 3 || entity.abnormalMark == 1) {
            Toast.makeText(context, "本次服务结算出现异常，我们正在处理，无需提交疑议", Toast.LENGTH_SHORT).show();
        } else if (entity.abnormalMark == 2) {
            Toast.makeText(context, "您已提交问题，我们正在处理中", Toast.LENGTH_SHORT).show();
        } else if (entity.status == 8) {
            Toast.makeText(context, "由于服务已取消，无需提交疑议", Toast.LENGTH_SHORT).show();
        } else {
            Calendar limit = Calendar.getInstance();
            limit.setTimeInMillis(entity.endTime);
            limit.add(Calendar.DAY_OF_YEAR, 7);
            if (limit.before(Calendar.getInstance())) {
                Toast.makeText(context, "很遗憾，本次服务已过7天疑议期", Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == this.RESULT_OK) {
            order.abnormalMark = 2;
            // The pay button is hidden too, so no payment starts while the doubt is pending.
            btnBillEnsurepay.setVisibility(View.GONE);
            doubtSubmitted = true;
        }
        // A successful payment removes the need-pay row and shows realTotalAmount unformatted in
        // the deposit row.
        if (requestCode == 214 && resultCode == this.RESULT_OK) {
            btnBillEnsurepay.setVisibility(View.GONE);
            needPayText.setText("");
            needPayLayout.setVisibility(View.GONE);
            depositText.setText("¥" + order.realTotalAmount);
            paymentChanged = true;
        }
    }

    /**
     * Returns result 18 after a submitted doubt, otherwise 214 after a payment, otherwise no
     * result is set.
     */
    @Override
    public void onBackPressed() {
        if (doubtSubmitted) {
            this.setResult(18);
            finish();
        } else if(paymentChanged) {
            this.setResult(214);
            finish();
        } else {
            finish();
        }
    }
}
