/*
 * Lets the user pay the order from the "borderentity_key" extra by credit card, WeChat, Alipay or
 * driver payment. The "from" extra sets the mode: when it contains "faceto" the full payAmount is
 * charged, otherwise the account balance is loaded and split off the external charge unless it was
 * already applied. The outcome of an external payment is read in onResume from the static payState
 * and payResultCode, consumed once, and leads to PayCompleteActivity, a RESULT_OK finish or a
 * toast. Driver payment starts PayCompleteActivity with request code 17, and a result of 17 is
 * reported back when the user leaves.
 */
package com.zentafen.android.business.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.journey.PaymentDetailActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.AlipayUtil;
import com.zentafen.android.wxapi.WeChatPayUtil;

public class PaymethodChooseActivity extends BaseActivity implements View.OnClickListener {
    private TextView shouldPayText, leftPayText;
    BOrderEntity order = null;
    Activity activity;
    Context context;
    Intent intent;
    RelativeLayout creditCardLayout;
    private TextView creditCardNumText;
    private RelativeLayout wxLayout, alipayLayout,driverAgentLayout;
    BusinessMyEntity accountEntity;
    /**
     * Stays -1 until applyAccountBalance sets it; updateAmountViews shows the balance line only
     * when this is above 0.
     */
    float accountBalance = -1;
    /**
     * Static, so one value is shared by every instance; set to -1 in onCreate and again each time
     * onResume consumes a result.
     */
    public static int payState = -1;
    public static int payResultCode;
    boolean isFaceTo, creditClicked = false;
    private String fromSource;
    Class targetClass;
    /**
     * Set when a child returns 17 for request 17; onBackPressed then reports 17 to the caller.
     */
    private boolean resultOk = false;

    /**
     * 用于判断支付中是否用余额抵扣了
     */
    private boolean balanceUsed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymethod_choose_activity);
        activity = this;
        context = this;
        payState = -1;
        intent = getIntent();
        // Compared by reference in onResume to decide whether a successful payment opens
        // PayCompleteActivity or just finishes.
        targetClass = (Class) getIntent().getSerializableExtra("className");
        fromSource = intent.getStringExtra("from");
        // Without a "from" extra none of the views are looked up and no click listener is bound.
        if (fromSource != null) {
            isFaceTo = fromSource.contains("faceto");
            order = (BOrderEntity) intent.getSerializableExtra("borderentity_key");
            initViews();
            if (isFaceTo) {
                updateViews();
            } else {
                // In this branch updateViews, which binds the row listeners, is not called; the
                // credit row is hidden and the balance load reports to paymentHandler.
                creditCardLayout.setVisibility(View.GONE);
                ProgressDialogHelper.loadUserInfo(activity, paymentHandler, "更新用户账户余额...");
            }
        }
    }

    Handler paymentHandler = new ChooseHandler(this);

    AlipayUtil.PayCallback payCallback = new ChooseCallback(this);


    @Override
    protected void onResume() {
        super.onResume();
        // payState is reset before handling, so the same result is not acted on again at the next
        // resume. payResultCode 0 is success, -2 gives the cancel toast and any other value the
        // failure toast.
        if (payState == 1) {
            payState = -1;
            switch (payResultCode) {
                case 0:
                    if (isFaceTo) {
                        intent.setClass(context, PayCompleteActivity.class);
                        startActivity(intent);
                    } else {
                        // A PaymentDetailActivity or OrderConfirmActivity target goes on to
                        // PayCompleteActivity; any other target, or none, toasts, sets RESULT_OK
                        // and finishes.
                        if (targetClass == PaymentDetailActivity.class || targetClass == OrderConfirmActivity.class) {
                            intent.setClass(context, PayCompleteActivity.class);
                            startActivity(intent);
                        } else {
                            showToast("充值成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                    break;
                case -2:
                    showToast("取消支付");
                    break;
                default:
                    showToast("支付失败");
                    break;
            }
        }
    }

    private HttpRequestTask2 requestTask = null;
    Handler refreshHandler = new RefreshHandler(this);

    @Override
    protected void updateViews() {
        updateAmountViews();
        bindClickListeners();
    }

    @Override
    protected void initViews() {
        // 返回按钮
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        titleText.setText(R.string.pay_tip2);
        shouldPayText = (TextView) findViewById(R.id.tv_should_pay);
        leftPayText = (TextView) findViewById(R.id.tv_left_pay);
        leftPayText.setVisibility(View.INVISIBLE);
        creditCardLayout = (RelativeLayout) findViewById(R.id.rl_credit_card);
        creditCardNumText = (TextView) findViewById(R.id.tv_creditcar_num);
        // 微信支付布局
        wxLayout = (RelativeLayout) findViewById(R.id.rl_wei_xin);
        // 支付宝支付布局
        alipayLayout = (RelativeLayout) findViewById(R.id.rl_a_li);
        // 司机代付布局
        driverAgentLayout = (RelativeLayout) findViewById(R.id.rl_driver_agent);

        // An invalid bind status hides the credit row. Status 8 hides the driver row whatever the
        // mode; otherwise the row is shown only in face-to-face mode.
        if(BusinessMyEntity.getUserInfo().bind_card_status == BusinessMyEntity.BIND_CARD_STATUS_INVALID)
        {
            creditCardLayout.setVisibility(View.GONE);
        }
        if (order.status == 8)
        {
            driverAgentLayout.setVisibility(View.GONE);
        }
        else if(isFaceTo){
            driverAgentLayout.setVisibility(View.VISIBLE);
        }else
        {
            driverAgentLayout.setVisibility(View.GONE);
        }
    }

    private void updateAmountViews() {
        if (isFaceTo) {
            // replaceFirst drops the first ".00" in the text, e.g. payAmount 30 becomes "30元"
            // while 30.5 stays "30.50元".
            shouldPayText.setText(String.format(getString(R.string.shouldpay) + "%.2f元", order.payAmount).replaceFirst("\\.00", ""));
        } else {
            shouldPayText.setText(String.format(getString(R.string.shouldpay) + "%.2f元", order.payAmount).replaceFirst("\\.00", ""));
            // The balance is shown rounded to a whole number with "%.0f".
            leftPayText.setText(Html.fromHtml(String.format("(%s<font color=red>%.0f</font> 元)", getString(R.string.bill_left_dpay), accountBalance)));
            if (accountBalance > 0)
                leftPayText.setVisibility(View.VISIBLE);
            else
                leftPayText.setVisibility(View.INVISIBLE);
        }
        // This can show the credit row again after onCreate or initViews hid it, but only when a
        // card is bound and its status is not invalid.
        if (BusinessMyEntity.isBindingCreditCard() && BusinessMyEntity.getUserInfo().bind_card_status != BusinessMyEntity.BIND_CARD_STATUS_INVALID) {
            creditCardLayout.setVisibility(View.VISIBLE);
            creditCardNumText.setText(String.format(getString(R.string.method_creditcar_pay), BusinessMyEntity.getUserInfo().card_num_suffix));
        } else {
            creditCardLayout.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        // Until this runs only the back button has a listener, which initViews sets.
        creditCardLayout.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        driverAgentLayout.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.button_left:
                onBackPressed();
                break;
            case R.id.rl_credit_card: {
                // 信用卡支付
                com.umeng.analytics.MobclickAgent.onEvent(context, "payselect_credit");
                // The row becomes unclickable after the first tap, so a second tap can't start
                // another card payment; nothing in this class makes it clickable again.
                creditCardLayout.setClickable(false);
                creditClicked = true;
                payByCredit();
            }
            break;
            case R.id.rl_wei_xin:
                // 微信支付
                com.umeng.analytics.MobclickAgent.onEvent(context, "payselect_wechat");
                payByWeixin();
                break;
            case R.id.rl_a_li: {
                // 支付宝支付
                com.umeng.analytics.MobclickAgent.onEvent(context, "payselect_alipay");
                payByAlipay();
            }
            break;

            case R.id.rl_driver_agent: {
                // 司机代理支付
                com.umeng.analytics.MobclickAgent.onEvent(context, "payselect_driver");
                payByDriver();
            }
            break;
            default:
                break;
        }
    }

    //司机代理支付，直接跳转到支付完成页面
    private void payByDriver(){
        // Reuses the launching intent, with all its extras, plus "driver_pay" true; a result of 17
        // from that screen sets resultOk.
        intent.setClass(context, PayCompleteActivity.class);
        intent.putExtra("driver_pay",true);
        startActivityForResult(intent, 17);
    }

    private void payByAlipay() {
        // A missing order or a negative amount stops with a toast; an amount of zero goes through.
        if(order == null || order.payAmount < 0){
            showToast("账单有异常，请稍后重试");
            return;
        }
        if (isFaceTo) {
            // Face-to-face mode charges the full payAmount and uses no balance.
            AlipayUtil.alipay(activity, order.payAmount, order.serviceOrderId + "", payCallback);
        } else {
            // The external charge is the amount minus the balance, e.g. 50 due with 20 balance
            // sends 30 plus 20; a balance already taken off payAmount is not taken again.
            float deduction = balanceUsed ? 0 : Math.min(accountBalance, order.payAmount);
            AlipayUtil.alipayWithBalance(activity, order.payAmount - deduction, deduction, order.serviceOrderId + "", payCallback);
        }
    }

    private void payByWeixin(){
        if(order == null || order.payAmount < 0){
            showToast("账单有异常，请稍后重试");
            return;
        }
        if (isFaceTo) {
            // The face-to-face call passes 0 as the balance part and uses WxPayCallback; the
            // balance branch uses WxPayFailCallback. Both pass this class's simple name.
            WeChatPayUtil.pay(activity, order.payAmount, 0, order.serviceOrderId + "", new WxPayCallback(this),
                    PaymethodChooseActivity.class.getSimpleName());
        } else {
            float deduction = balanceUsed ? 0 : Math.min(accountBalance, order.payAmount);
            WeChatPayUtil.pay(activity, order.payAmount - deduction, deduction, order.serviceOrderId + "", new WxPayFailCallback(this),
                    PaymethodChooseActivity.class.getSimpleName());
        }
    }

    private void payByCredit(){
        if(order == null || order.payAmount < 0){
            showToast("账单有异常，请稍后重试");
            return;
        }
        if (isFaceTo) {
            AlipayUtil.creditCardPay(activity, order.payAmount, order.serviceOrderId + "", "", payCallback);
        } else {
            // Once balanceUsed is set, payAmount has already been lowered, so the card is charged
            // the whole remaining amount. Otherwise, e.g. balance 20 and payAmount 50, the card is
            // charged 30 with 20 deducted.
            if (balanceUsed) {
                AlipayUtil.creditCardPay(activity, order.payAmount, order.serviceOrderId + "", "", payCallback);
            } else {
                float deduction = Math.min(accountBalance, order.payAmount);
                AlipayUtil.creditCardPayWithBalance(activity, order.payAmount - deduction, deduction, order.serviceOrderId + "", "", payCallback);
            }
        }
    }

    /**
     * Compares the stored accountEntity amount with the amount of the given entity to find how
     * much balance was spent; a null entity counts as 0.
     */
    void applyAccountBalance(BusinessMyEntity entity) {
        // Float.valueOf throws on null or non-numeric amounts, and accountEntity must already be
        // set. A drop from 100 to 60 sets balanceUsed, and then payAmount 50 becomes 50 - 40 = 10.
        float deducted = entity != null ? Float.valueOf(accountEntity.amount) - Float.valueOf(entity.amount) : 0;
        // 用过余额时，从应付金额中扣除
        if (deducted > 0) {
            balanceUsed = true;
            order.payAmount = order.payAmount - deducted;
        }
        // The stored entity and accountBalance are replaced only once a drop has been seen;
        // without one the earlier values remain.
        if (balanceUsed && entity != null) {
            accountEntity = entity;
            accountBalance = Float.valueOf(accountEntity.amount);
            // A balance of exactly 0 removes the line with GONE, while updateAmountViews uses
            // INVISIBLE for a balance that is not positive.
            if(Float.valueOf(accountEntity.amount)==0){
                leftPayText.setVisibility(View.GONE);
            }else{
                leftPayText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 17) {
            if (requestCode == 17) {
                // Marks the order as commented and records that the caller should get result 17.
                order.isCommented = true;
                resultOk = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Result 17 is set only after a child reported 17; otherwise the screen closes without
        // setting a result.
        if ((resultOk)) {
            setResult(17);
            finish();
        } else
            finish();
    }
}
