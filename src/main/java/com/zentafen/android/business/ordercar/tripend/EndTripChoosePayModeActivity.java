/*
 * Lets the user choose how to settle a finished trip's fare: credit card, Alipay, WeChat or
 * account balance. onCreate reads the order from the launching intent, starts a balance refresh
 * dialog tied to balanceHandler, and fills in the amount due and the visible pay options. Unless
 * face pay is set or a balance deduction was already applied through applyAccountBalance, each pay
 * path caps the deduction at min(accountAmount, payAmount) and hands the rest to the payment
 * utility along with a callback. Results arrive either through the static
 * payResultPending/payResultCode pair checked in onResume or through queryPayStatus callbacks.
 * onPayFailed schedules a one-second retry while retryCount is below 3, and goToEndTrip moves on
 * to EndTripActivity using the same intent.
 */
package com.zentafen.android.business.ordercar.tripend;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.business.api.OrderApi;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.pay.ProgressDialogHelper;
import com.zentafen.android.service.account.CancelConfirmDialog;
import com.zentafen.android.model.MessageItem;
import com.zentafen.android.my.manager.MyInfoManager;
import com.zentafen.android.utils.AlipayUtil;
import com.zentafen.android.utils.CardUtils;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.ChangeCreditDialog;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.wxapi.WeChatPayUtil;

import java.util.HashMap;

public class EndTripChoosePayModeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag, used when payWithWechat logs the amounts it sends.
     */
    private static final String TAG = EndTripChoosePayModeActivity.class.getSimpleName();

    BOrderEntity orderEntity = null;
    TextView balanceTipText1;
    TextView balanceTipText2;

    String accountBalanceText;
    private boolean facePay;
    Intent intent;


    /**
     * Balance available for deduction; it starts at 0 and is set only in applyAccountBalance, so
     * until then no pay path deducts anything.
     */
    float accountAmount = 0.0f;

    /**
     * Becomes true once applyAccountBalance has already subtracted a balance drop from payAmount,
     * so the pay paths skip a second deduction.
     */
    private boolean useAccountBalance = false;
    private TextView needPayText;
    private TextView creditCardTailText;
    private TextView creditCardInvalidText;
    private LinearLayout creditCardLayout;
    private LinearLayout balanceLayout;
    private RelativeLayout creditCardChooseLayout;
    private RelativeLayout alipayChooseLayout;
    private RelativeLayout wxpayChooseLayout;
    private RelativeLayout balanceChooseLayout;

    /**
     * Set to true only by payWithCreditCard; onPayFailed then shows the generic failure text
     * instead of the server message.
     */
    boolean payInProgress = false;

    /**
     * Static, so every instance of the class shares this pair; a pending value of 1 means a result
     * code is waiting to be handled in onResume.
     */
    public static int payResultCode;
    public static int payResultPending = -1;
    /**
     * Compared against 3 in onPayFailed and zeroed by resetRetry.
     */
    int retryCount = 0;
    /**
     * Last known account snapshot; applyAccountBalance compares a new snapshot against it to find
     * how much balance was consumed.
     */
    BusinessMyEntity accountEntity;
    Handler balanceHandler = new BalanceHandler(EndTripChoosePayModeActivity.this);
    AlipayUtil.PayCallback payCallback = new PayCallbackListener(EndTripChoosePayModeActivity.this);
    Handler retryHandler = new RetryHandler(EndTripChoosePayModeActivity.this);
    AlipayUtil.PayCallback balanceCallback = new BalanceCallback(EndTripChoosePayModeActivity.this);
    ChangeCreditDialog changeCreditDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.endtrip_choose_activity);

        initViews();
        initData();
        refreshPayModes();

        bindClickListeners();
    }

    /**
     * When isBalance is true, a loading dialog is shown before the account request, and the same
     * flag is passed on to AccountCallback.
     */
    private void loadAccount(boolean isBalance) {
        if (isBalance) {
            LoadingDialogUtil.show(this, getString(R.string.data_get_ing));
        }
        CancelConfirmDialog.requestAccount(new AccountCallback(EndTripChoosePayModeActivity.this, isBalance));
    }

    @Override
    protected void initViews() {
        needPayText = (TextView) findViewById(R.id.need_pay_tv);
        creditCardTailText = (TextView) findViewById(R.id.creditcard_tailnumber);
        creditCardInvalidText = (TextView) findViewById(R.id.creditcard_invalid);
        creditCardLayout = (LinearLayout) findViewById(R.id.creditcard_linear);
        balanceLayout = (LinearLayout) findViewById(R.id.ll_balance_paymethod);

        creditCardChooseLayout = (RelativeLayout) findViewById(R.id.paymethod_choose_creditcard_rl);
        alipayChooseLayout = (RelativeLayout) findViewById(R.id.paymethod_choose_alipay_rl);
        wxpayChooseLayout = (RelativeLayout) findViewById(R.id.paymethod_choose_wxpay_rl);
        balanceChooseLayout = (RelativeLayout) findViewById(R.id.paymethod_choose_balance_rl);

        balanceTipText1 = (TextView) findViewById(R.id.tv_balance_tip1);
        balanceTipText2 = (TextView) findViewById(R.id.tv_balance_tip2);

        titleView.setText(R.string.pay_choose);
        leftImageView.setVisibility(View.VISIBLE);


        leftImageView.setImageResource(R.drawable.xml_btn_back_arrow_bg);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Assumes the extra is present under this key, because the next line reads from the order
        // without a null check.
        orderEntity = (BOrderEntity) intent.getSerializableExtra("borderentity_key");
        facePay = orderEntity.isIs_facepay();

        // Stays empty when MyInfoManager has no "my_account" item.
        accountBalanceText = getAccountBalance();

        ProgressDialogHelper.show(EndTripChoosePayModeActivity.this, balanceHandler, "更新用户账户余额...");

    }

    private String getAccountBalance() {
        String balance = "";
        MessageItem item = MyInfoManager.getInstance().getItem("my_account");
        if (item != null) {
            balance = item.getValue();
        }
        return balance;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 refreshes the balance and the pay options; request 2 asks the server for the
        // order's pay status.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                ProgressDialogHelper.show(EndTripChoosePayModeActivity.this, balanceHandler, "更新用户账户余额...");
                refreshPayModes();

            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                OrderApi.queryPayStatus(EndTripChoosePayModeActivity.this, String.valueOf(orderEntity.serviceOrderId), new PayStatusCallback(EndTripChoosePayModeActivity.this), false);

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A code of 0 is not taken as final: the server status query decides.
        if (payResultPending == 1) {
            switch (payResultCode) {
                case 0://支付成功，以查询接口结果为准
                    queryPayResult();
                    break;
                case -2://取消支付
                    showToast("取消支付");
                    break;
                default:
                    showToast("支付失败");
            }
        }
        // Cleared on every resume so the same result is not handled twice.
        payResultPending = -1;
    }

    final void refreshPayModes() {

        needPayText.setText("" + CommonUtils.formatMoney(orderEntity.payAmount));

        if (BusinessMyEntity.isBindingCreditCard()) {

            creditCardLayout.setVisibility(View.VISIBLE);
            String creditnumber = BusinessMyEntity.getUserInfo().card_num_suffix;

            creditCardTailText.setText(getResources().getString(R.string.credit_info));
            creditCardInvalidText.setText(CardUtils.formatCardTail(creditnumber));


        } else {
            creditCardLayout.setVisibility(View.GONE);
        }


        // An invalid card overrides the earlier branch: the card row is shown anyway, with the
        // tail number followed by the invalid notice.
        if (BusinessMyEntity.getUserInfo().bind_card_status == BusinessMyEntity.BIND_CARD_STATUS_INVALID) {
            creditCardLayout.setVisibility(View.VISIBLE);
            creditCardTailText.setText("(" + getResources().getString(R.string.creditcard_tailnumber) + BusinessMyEntity.getUserInfo().card_num_suffix + ")");
            creditCardTailText.setText(getResources().getString(R.string.credit_info));

            String tailNumberText = "(" + getResources().getString(R.string.creditcard_tailnumber) + BusinessMyEntity.getUserInfo().card_num_suffix + ")";
            String invalidText = getResources().getString(R.string.creditcard_invalid);

            creditCardInvalidText.setText(tailNumberText + invalidText);
        }


        //显示可用的支付方式
        HashMap<String, Boolean> map = CommonUtils.getPayModes();
        // A key that is missing from the map leaves that option's visibility as the layout defines
        // it.
        if (map.size() > 0) {
            if (map.get("alipay") != null) {
                alipayChooseLayout.setVisibility(map.get("alipay") ? View.VISIBLE : View.GONE);
            }

            if (map.get("wxpay") != null) {
                wxpayChooseLayout.setVisibility(map.get("wxpay") ? View.VISIBLE : View.GONE);
            }

            if (map.get("cardpay") != null) {
                creditCardChooseLayout.setVisibility(map.get("cardpay") ? View.VISIBLE : View.GONE);
            }
        }

    }

    private void bindClickListeners() {

        leftImageView.setOnClickListener(this);

        creditCardChooseLayout.setOnClickListener(this);
        alipayChooseLayout.setOnClickListener(this);
        wxpayChooseLayout.setOnClickListener(this);
        balanceChooseLayout.setOnClickListener(this);
    }

    final void payWithCreditCard() {

        // A null order or a negative amount stops here before any dialog or payment starts.
        if ((orderEntity == null) || (orderEntity.payAmount < 0)) {
            showToast("账单有异常，请稍后重试");
            return;
        }

        payInProgress = true;

        LoadingDialogUtil.show(EndTripChoosePayModeActivity.this, "");

        String boundID = "";
        // The stored bound id is sent only when the card status is invalid; otherwise an empty id
        // is passed.
        if (BusinessMyEntity.getUserInfo().bind_card_status == BusinessMyEntity.BIND_CARD_STATUS_INVALID) {
            boundID = BusinessMyEntity.getUserInfo().bound_id;
        }
        if (facePay) {
            AlipayUtil.pay(this, orderEntity.payAmount, String.valueOf(orderEntity.serviceOrderId), boundID, payCallback, false);

        } else if (useAccountBalance) {
            AlipayUtil.pay(this, orderEntity.payAmount, String.valueOf(orderEntity.serviceOrderId), boundID, payCallback, false);
        } else {
            // Example: accountAmount 30 and payAmount 80 give a deduction of 30 and a card charge
            // of 50; accountAmount 100 caps the deduction at 80, so the charge is 0.
            float deductionAmount = Math.min(accountAmount, orderEntity.payAmount);
            AlipayUtil.pay(EndTripChoosePayModeActivity.this, orderEntity.payAmount - deductionAmount, deductionAmount, "" + orderEntity.serviceOrderId, boundID, payCallback, false);
        }
    }

    private void payWithWechat() {

        if ((orderEntity == null) || (orderEntity.payAmount < 0)) {
            showToast("账单有异常，请稍后重试");
            return;
        }

        payInProgress = false;
        // Face pay, or a balance already taken off payAmount, takes no further deduction, so the
        // whole payAmount goes to WeChat.
        float deductionAmount = (facePay || useAccountBalance) ? 0.0f : Math.min(accountAmount, orderEntity.payAmount);
        LogUtils.d(TAG, "payAmount:" + orderEntity.payAmount + ",account_amount:" + deductionAmount);
        WeChatPayUtil.pay(EndTripChoosePayModeActivity.this, orderEntity.payAmount - deductionAmount, deductionAmount, "" + orderEntity.serviceOrderId, new WeChatPayCallback(EndTripChoosePayModeActivity.this),
                EndTripChoosePayModeActivity.class.getSimpleName());
    }


    private void payWithAlipay() {

        if ((orderEntity == null) || (orderEntity.payAmount < 0)) {
            showToast("账单有异常，请稍后重试");
            return;
        }

        payInProgress = false;
        // Face pay goes through a separate call with the full payAmount and no deduction.
        if (facePay) {
            AlipayUtil.payWithFace(EndTripChoosePayModeActivity.this, orderEntity.payAmount, "" + orderEntity.serviceOrderId, payCallback);
        } else {
            // Same cap as the card path: with accountAmount 20 and payAmount 50, Alipay charges 30
            // and 20 is deducted.
            float deductionAmount = useAccountBalance ? 0.0f : Math.min(accountAmount, orderEntity.payAmount);
            AlipayUtil.pay(EndTripChoosePayModeActivity.this, orderEntity.payAmount - deductionAmount, deductionAmount, "" + orderEntity.serviceOrderId, payCallback);
        }
    }

    final void queryPayResult() {
        // QueryPayCallback receives the server's verdict after a reported success.
        OrderApi.queryPayStatus(EndTripChoosePayModeActivity.this, String.valueOf(orderEntity.serviceOrderId), new QueryPayCallback(EndTripChoosePayModeActivity.this), false);
    }

    /**
     * msg must be non-null, since equals is called on it; an empty msg falls back to the default
     * debt message.
     */
    void onPayFailed(String msg) {
        if (retryCount < 3) {
            retryDelayed();
        } else {
            if (payInProgress) {

                DialogUtils.showDialog(EndTripChoosePayModeActivity.this,
                        "支付遇到问题，请稍后重试或更换支付方式",
                        getString(R.string.ok));
            } else {
                DialogUtils.showDialog(EndTripChoosePayModeActivity.this,
                        msg.equals("") ? "支付失败，请尽快支付欠款" : msg, getString(R.string.ok));
            }
            // After the final dialog, the count returns to 0, so a later failure starts a fresh
            // series of retries.
            resetRetry();
        }
    }

    final void resetRetry() {
        LoadingDialogUtil.dismiss();
        retryCount = 0;
    }

    private void retryDelayed() {
        // The Handler binds to the calling thread's looper and runs RetryTask after 1000 ms.
        new Handler().postDelayed(new RetryTask(EndTripChoosePayModeActivity.this), 1000L);
    }

    void applyAccountBalance(BusinessMyEntity accountEntity) {
        if (accountEntity != null) {
            // Both amounts are parsed from strings, so a non-numeric amount throws
            // NumberFormatException; this.accountEntity must already be set whenever a non-null
            // snapshot is passed.
            float deducted = Float.valueOf(this.accountEntity.amount) - Float.valueOf(accountEntity.amount);
            // Only a positive drop counts; an equal or higher new balance leaves payAmount and the
            // flag unchanged.
            if (deducted > 0) {
                useAccountBalance = true;
                orderEntity.payAmount = orderEntity.payAmount - deducted;
            }
        }

        if (useAccountBalance && accountEntity != null) {
            // Example: stored 100, new 30, payAmount 80. The balance is used, payAmount becomes
            // 80 - 70 = 10 and accountAmount 30.
            this.accountEntity = accountEntity;
            accountAmount = Float.valueOf(accountEntity.amount);
        }
    }

    final void goToEndTrip() {
        resetRetry();
        // Reuses the launching intent, so EndTripActivity receives the same order extra.
        intent.setClass(this, EndTripActivity.class);
        startActivity(intent);
        finish();
    }

    final void showChangeCreditDialog() {
        // Built once and kept; later calls only show it again.
        if (changeCreditDialog == null) {
            changeCreditDialog = new ChangeCreditDialog(EndTripChoosePayModeActivity.this);

            changeCreditDialog.addOption(changeCreditDialog.createOption(getString(R.string.change_credit)));

            changeCreditDialog.addOption(changeCreditDialog.createOption(getString(R.string.do_it_again)));

            changeCreditDialog.setCancelOption(changeCreditDialog.createOption(getString(R.string.cancel)));

            changeCreditDialog.setOnConfirmListener(new CreditDialogListener(EndTripChoosePayModeActivity.this));
            changeCreditDialog.setOnDismissListener(new CreditDialogCancelListener(EndTripChoosePayModeActivity.this));
        }
        changeCreditDialog.show();

    }

    @Override
    public void onBackPressed() {

        // When offline, the activity goes straight back to EndTripActivity; when online, the pay
        // status is checked first and BackPressCallback decides what happens next.
        if (!NetworkUtils.isConnected(EndTripChoosePayModeActivity.this)) {
            intent.setClass(EndTripChoosePayModeActivity.this, EndTripActivity.class);
            startActivity(intent);
            finish();
        } else {
            OrderApi.queryPayStatus(EndTripChoosePayModeActivity.this, String.valueOf(orderEntity.serviceOrderId), new BackPressCallback(EndTripChoosePayModeActivity.this), false);

        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the NBS tracing agent before it is dispatched.
        NBSEventTrace.onClickEvent(v);

        switch (v.getId()) {
            case R.id.image_left:
                intent.setClass(EndTripChoosePayModeActivity.this, EndTripActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.paymethod_choose_creditcard_rl:
                // An invalid card with a known bound id offers the change-card dialog; with no
                // bound id, the account is fetched again first.
                if (BusinessMyEntity.getUserInfo().bind_card_status == BusinessMyEntity.BIND_CARD_STATUS_INVALID) {
                    if (BusinessMyEntity.getUserInfo().bound_id != null && !BusinessMyEntity.getUserInfo().bound_id.equals("")) {
                        showChangeCreditDialog();
                    } else {
                        loadAccount(true);//绑定ID为空，重新获取账户信息
                    }
                } else {
                    payWithCreditCard();
                }

                break;
            case R.id.paymethod_choose_alipay_rl:
                payWithAlipay();
                break;
            case R.id.paymethod_choose_wxpay_rl:
                payWithWechat();
                break;
            case R.id.paymethod_choose_balance_rl:
                payWithBalance();
                break;
        }
    }

    void payWithBalance() {
        // The balance path starts with a server pay-status query, and BalancePayCallback continues
        // from its answer.
        OrderApi.queryPayStatus(EndTripChoosePayModeActivity.this, String.valueOf(orderEntity.serviceOrderId), new BalancePayCallback(EndTripChoosePayModeActivity.this), false);
    }
}
