/*
 * Offers a payment choice for the order passed in as the "data" extra: a credit-card route, or two
 * top-up rows that open AccountActivity with payWhat 1 or 2. The launching intent is kept and
 * retargeted as the outgoing intent, so every extra it carries, including "_source" and "data", is
 * forwarded to the next screen. The "_source" extra picks the analytics event names, decides
 * whether the order-keep tip is shown and whether back asks to cancel the order. When the
 * launching intent has identify 1, child screens are started for result with code 17, and a result
 * of 17 is passed back up with the order.
 */
package com.zentafen.android.business.pay;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.YDBiz.Order.OrderService.IM.IMActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.journey.AccountActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.business.ordercar.fragment.FollowOrderFragment;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.AlipayUtil;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.DialogUtils;

import java.util.HashMap;

@Deprecated
public class PayMethodActivity extends BaseActivity implements View.OnClickListener {
    private static final String simpleName = PayMethodActivity.class.getSimpleName();
    TextView balanceText;
    private TextView payAmountText;
    private RelativeLayout creditLayout;
    private RelativeLayout alipayLayout;
    private RelativeLayout weixinLayout;
    private LinearLayout orderTipLayout;

    int pendingRequest;
    /**
     * Handed to ProgressDialogHelper.loadUserInfo on every resume; it holds a reference to this
     * activity.
     */
    Handler handler = new PayMethodHandler(this);
    /**
     * Used only by the quick-pay branch of handleCreditPay, when creditStatus is 0.
     */
    AlipayUtil.PayCallback payCallback = new PayResultCallback(this);
    BOrderEntity order;
    /**
     * The launching intent, which onClick retargets with setClass and reuses to start the next
     * screen; onBackPressed, onClick and updateViews read its "_source" extra.
     */
    Intent intent;
    BusinessMyEntity userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_method);
        // Assigns and tests in one step; order stays null when the "data" extra is missing, which
        // cancelOrder and updateViews check for.
        if ((intent = getIntent()) != null) {
            order = (BOrderEntity) intent.getSerializableExtra("data");
        } else {
            finish();
        }
        initViews();
        updateViews();
    }

    @Override
    protected void initViews() {
        //返回按钮
        leftButton.setBackgroundResource(R.drawable.xml_btn_back_arrow_bg);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(new BackClickListener(this));
        titleText.setText(R.string.pay_tip7);

        //金额以及用户账户余额
        payAmountText = (TextView) findViewById(R.id.paymethod_pay_amount);
        balanceText = (TextView) findViewById(R.id.paymethod_balance);

        //信用卡支付
        creditLayout = (RelativeLayout) findViewById(R.id.paymethod_credit_layout);
        creditLayout.setOnClickListener(this);
        //支付宝支付
        alipayLayout = (RelativeLayout) findViewById(R.id.paymethod_alipay_layout);
        alipayLayout.setOnClickListener(this);
        //微信支付
        weixinLayout = (RelativeLayout) findViewById(R.id.paymethod_weixin_layout);
        weixinLayout.setOnClickListener(this);
        //订单保留提示框
        orderTipLayout = (LinearLayout) findViewById(R.id.paymethod_order_tip1);
    }

    public void showCancelOrderDialog(){
        // Shown instead of closing when the screen has a "_source" extra; the two buttons are
        // handled by CancelOrderListener and ConfirmOrderListener.
        DialogUtils.showConfirmDialog(PayMethodActivity.this,getString(R.string.cancel_order_request),"取消","确定",new CancelOrderListener(PayMethodActivity.this),new ConfirmOrderListener(PayMethodActivity.this),false);
    }

    /**
     * Sends a "delete" request to CANCEL_ORDER with the order's serviceOrderId as order_id, or
     * with an empty map if there is no order; CancelOrderCallback gets the response.
     */
    final void cancelOrder() {
        HttpRequestTask2 cancelOrderTask = new HttpRequestTask2(this,new CancelOrderCallback(this));
        HashMap<String, String> params = new HashMap<String, String>();
        if (order != null) {
            params.put("order_id", String.valueOf(order.serviceOrderId));
        }
        cancelOrderTask.setRequestParams(ApiUrls.CANCEL_ORDER, params);
        String[] method = {"delete"};
        // An AsyncTask is run through the instrumentation helper, anything else through its own
        // execute; both get the same method array.
        if (!(cancelOrderTask instanceof AsyncTask)) {
            cancelOrderTask.execute(method);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) cancelOrderTask, method);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first start, so the user-info load repeats each time
        // the screen comes back to the front.
        ProgressDialogHelper.loadUserInfo(this,handler,"用户数据更新中...");
    }

    @Override
    public void onBackPressed() {
        // Without "_source" back just closes the screen; with it the user is asked whether to
        // cancel the order.
        if(!intent.hasExtra("_source")){
            finish();
        }else{
            showCancelOrderDialog();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.paymethod_credit_layout: {
                if (intent.hasExtra("_source")) {
                    if(UserDecideActivity.class.getSimpleName().equals(intent.getStringExtra("_source"))){
                        com.umeng.analytics.MobclickAgent.onEvent(PayMethodActivity.this,"prepay_addcredit");
                    }else if (FollowOrderFragment.class.getSimpleName().equals(intent.getStringExtra("_source"))) {
                        com.umeng.analytics.MobclickAgent.onEvent(PayMethodActivity.this,"folpay_addcredit");
                    }
                }
                // Integer.parseInt throws if bind_card_count is null or not a number. With one or
                // more bound cards, handleCreditPay(1) fetches user data and no screen is opened.
                if (Integer.parseInt(BusinessMyEntity.getUserInfo().bind_card_count) > 0) {
                    handleCreditPay(1);
                    return;
                }
                // Before sending the user to bind a card, the stack target is set by source:
                // UserDecideActivity for that source, IMActivity for FollowOrderFragment, none
                // otherwise.
                if(intent.hasExtra("_source")){
                    if(UserDecideActivity.class.getSimpleName().equals(intent.getStringExtra("_source"))){
                        ActivityStack.getInstance().setTargetActivity(UserDecideActivity.class);
                    }else if (FollowOrderFragment.class.getSimpleName().equals(intent.getStringExtra("_source"))) {
                        ActivityStack.getInstance().setTargetActivity(IMActivity.class);
                    }
                }

                //如果当前用户没有绑卡
                intent.setClass(this, CreditMainActivity.class);
                // getIntent() returns the same object that intent holds, so the identify extra is
                // still there after setClass.
                if (getIntent().getIntExtra("identify", 0) == 1) {
                    startActivityForResult(intent, 17);
                } else {
                    startActivity(intent);
                }
                return;
            }
            case R.id.paymethod_weixin_layout: {
                if (intent.hasExtra("_source")) {
                    if(UserDecideActivity.class.getSimpleName().equals(intent.getStringExtra("_source"))){
                        com.umeng.analytics.MobclickAgent.onEvent(PayMethodActivity.this,"prepay_charge");
                    }else if (FollowOrderFragment.class.getSimpleName().equals(intent.getStringExtra("_source"))) {
                        com.umeng.analytics.MobclickAgent.onEvent(PayMethodActivity.this,"folpay_charge");
                    }
                }
                // The WeChat row sends payWhat 2 and the Alipay row payWhat 1; both open
                // AccountActivity and log the same event names.
                intent.putExtra("payWhat", 2);
                intent.setClass(this, AccountActivity.class);
                if (this.getIntent().getIntExtra("identify", 0) == 1) {
                    startActivityForResult(intent, 17);
                } else {
                    startActivity(intent);
                }
                return;
            }
            case R.id.paymethod_alipay_layout: {
                if (intent.hasExtra("_source")) {
                    if(UserDecideActivity.class.getSimpleName().equals(intent.getStringExtra("_source"))){
                        com.umeng.analytics.MobclickAgent.onEvent(PayMethodActivity.this,"prepay_charge");
                    }else if (FollowOrderFragment.class.getSimpleName().equals(intent.getStringExtra("_source"))) {
                        com.umeng.analytics.MobclickAgent.onEvent(PayMethodActivity.this,"folpay_charge");
                    }
                }
                intent.putExtra("payWhat", 1);
                intent.setClass(this, AccountActivity.class);
                if (this.getIntent().getIntExtra("identify", 0) == 1) {
                    startActivityForResult(intent, 17);
                } else {
                    startActivity(intent);
                }
                return;
            }
        }
    }

    /**
     * A status of 0 starts a quick pay of minimumCharge for the order through payCallback; any
     * other value only fetches user data. onClick passes 1.
     */
    void handleCreditPay(int creditStatus) {
        //1表示用户已经绑定了信用卡
        if (creditStatus == 0) {
            AlipayUtil.quickPay(this, order.minimumCharge, String.valueOf(order.serviceOrderId), payCallback);
        } else {
            fetchUserData();
        }
    }

    /**
     * With a network, shows a loading dialog and sends a "get" to USER_INFO with no params,
     * answered through UserDataCallback; without one it only shows a toast.
     */
    private void fetchUserData() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            LoadingDialogUtil.show(this, "数据获取中...");
            HttpRequestTask2 task = new HttpRequestTask2(new UserDataCallback(this));
            task.setRequestParams(ApiUrls.USER_INFO, null);
            String[] method = {"get"};
            if (!(task instanceof AsyncTask)) {
                task.execute(method);
            } else {
                NBSAsyncTaskInstrumentation.execute((AsyncTask) task, method);
            }
        } else {
            showToast("网络不稳定，稍后再试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 17 for request 17 is relayed. If the child returned no data, a new intent
        // carrying the order under "data" is built, so the caller receives the order either way.
        if (resultCode == 17) {
            if (requestCode == 17) {
                if (data == null) {
                    data = new Intent();
                    data.putExtra("data", order);
                }
                setResult(17, data);
                finish();
            }
        }
    }

    @Override
    protected void updateViews() {
        if(order != null){
            // "%.0f" rounds to a whole number, e.g. 12.4 shows "12" and 12.6 shows "13".
            payAmountText.setText(String.format("%.0f",order.minimumCharge));
        }
        // The order-keep tip is hidden for a UserDecideActivity source and shown for a
        // FollowOrderFragment source; any other or missing source leaves the layout as inflated.
        if (intent.hasExtra("_source")) {
            if(UserDecideActivity.class.getSimpleName().equals(intent.getStringExtra("_source"))){
                orderTipLayout.setVisibility(View.GONE);
            }else if (FollowOrderFragment.class.getSimpleName().equals(intent.getStringExtra("_source"))) {
                orderTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
