/*
 * Assure screen for users without usable credit. It offers either a bank card or the account
 * balance, and expands Alipay and WeChat recharge options when the balance is below the assure
 * amount. initData picks texts from the balance and the card status. onClick then submits, binds a
 * card or starts a recharge. A result with request code 0 or 1 and RESULT_OK submits the order.
 */
package com.zentafen.android.business.ordercar.windcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zentafen.android.R;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.utils.CardNumberUtils;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtils;

import java.util.HashMap;

@NBSInstrumented
public class OrderCarWindControlAssureNoCreditActivity extends
	BaseWindControlActivity implements TraceFieldInterface{
    private RelativeLayout creditRl, accountRl;
    private ImageView accountPaymodeSelectIv;
    private TextView accountExplainTv;
    private LinearLayout paymodeSelectLl, paymodeAliLl, paymodeWxLl;

    private TextView creditTv;
    private TextView creditExplainTv;
    private boolean accountExpanded;	//是否已展开支付方式选择
    /**
     * Loaded from R.string.credit_card_no the first time it is needed, then reused as the format
     * for the card text.
     */
    private String creditCardNoFormat = "";

    @Override
	protected void initLayout() {
	setContentLayout(R.layout.activity_windcontrol_assure_nocredit,false);
    }

    @Override
	protected void initTitle() {
	super.initTitle();
	titleView.setText(R.string.guarantee_use_car);

    }

    @Override
	protected void initViews() {
	creditRl = (RelativeLayout) findViewById(R.id.windcontrol_credit_rl);
	accountRl = (RelativeLayout) findViewById(R.id.windcontrol_account_rl);
	accountPaymodeSelectIv = (ImageView) findViewById(R.id.windcontrol_account_paymode_select_iv);
	accountExplainTv = (TextView) findViewById(R.id.windcontrol_account_explain_tv);
	paymodeSelectLl = (LinearLayout) findViewById(R.id.windcontrol_paymode_select_ll);
	paymodeAliLl = (LinearLayout) findViewById(R.id.windcontrol_paymode_ali_ll);
	paymodeWxLl = (LinearLayout) findViewById(R.id.windcontrol_paymode_wx_ll);
	creditTv = (TextView) findViewById(R.id.windcontrol_assure_credit_Tv);
	creditExplainTv = (TextView) findViewById(R.id.windcontrol_assure_credit_explain_Tv);

	// Alipay and WeChat rows are hidden with INVISIBLE, which keeps their space, while the card
	// row uses GONE. A key absent from the map leaves the layout's default visibility. The null
	// checks come first because unboxing a null Boolean would throw.
	HashMap<String, Boolean> supportTypes = CommonUtils.getPayTypeSupport();
	if (supportTypes.size() > 0) {
	    if (supportTypes.get("alipay") != null) {
		paymodeAliLl.setVisibility(supportTypes.get("alipay") ? View.VISIBLE
			: View.INVISIBLE);
	    }
	    if (supportTypes.get("wxpay") != null) {
		paymodeWxLl.setVisibility(supportTypes.get("wxpay") ? View.VISIBLE
			: View.INVISIBLE);
	    }
	    if (supportTypes.get("cardpay") != null) {
		creditRl.setVisibility(supportTypes.get("cardpay") ? View.VISIBLE
			: View.GONE);
	    }
	}

    }

    @Override
	protected void initData() {
	assureEnabled = true;
	String accountExplain = "";
	// With enough balance only the balance is shown and the arrow is hidden, since clicking the
	// row submits directly.
	if (isBalanceEnough()) {
	    accountExplain = String.format("账户余额%s元",
		    CommonUtils.trimTrailingZeros(getAccountBalance() + ""));
	    accountPaymodeSelectIv.setVisibility(View.GONE);

	} else {
	    // This fallback text remains if parsing assureAmount throws. Otherwise the shortfall is
	    // assureAmount minus balance, e.g. 100 and 30 give 70 before formatting.
	    accountExplain = "账户余额0元,还需充值0元";
	    try {
		accountExplain = String.format("账户余额%s元,还需充值%s元",
			CommonUtils.trimTrailingZeros(CommonUtils.formatDouble(getAccountBalance())),
			CommonUtils.trimTrailingZeros(CommonUtils.formatDouble(Float.parseFloat(windControlInfo.
				assureAmount)
				- getAccountBalance())));

	    } catch (NumberFormatException e) {

	    }

	    accountPaymodeSelectIv.setVisibility(View.VISIBLE);
	    accountPaymodeSelectIv
		    .setImageResource(R.drawable.icon_windcontrol_downarrow);
	    accountExpanded = false;
	}
	accountExplainTv.setText(accountExplain);

	// The recharge options start collapsed, consistent with accountExpanded being false.
	paymodeSelectLl.setVisibility(View.GONE);

	// 银行卡数据。没有的时候为添加银行卡，有的话显示卡号
	if (windControlInfo.getCard_info() != null && windControlInfo.getCard_info().getCard_status() == -2) {

	    // A bound card is shown formatted from the card info. If that number is empty, the text
	    // falls back to the user's stored card suffix.
	    if (TextUtils.isEmpty(creditCardNoFormat)) {
		creditCardNoFormat = getString(R.string.credit_card_no);
	    }
	    String cardno = "";
	    if (windControlInfo.getCard_info() != null
		    && !TextUtils.isEmpty(windControlInfo.getCard_info().getCard_no())) {
		cardno = CardNumberUtils.formatCardNo(windControlInfo.getCard_info().getCard_no());
	    } else {
		cardno = BusinessMyEntity.getUserInfo().card_num_suffix;
	    }
	    creditTv.setText(String.format(creditCardNoFormat, cardno));
	    creditExplainTv.setText(R.string.credit_card_invalid_no_unpaid_hint);
	} else if (windControlInfo.getCard_info() != null
		&& windControlInfo.getCard_info().getCard_status() == 0) {
	    // Status 0 shows the add-card prompt; any other status leaves the layout's default texts.
	    creditTv.setText(R.string.credit_card);
	    creditExplainTv.setText(R.string.credit_card_add_hint);
	}

    }

    @Override
	protected void initListeners() {

	creditRl.setOnClickListener(this);
	accountRl.setOnClickListener(this);
	paymodeAliLl.setOnClickListener(this);
	paymodeWxLl.setOnClickListener(this);

    }

    @Override
	public void onClick(View v) {
	NBSEventTraceEngine.onClickEventEnter(v, this);
	switch (v.getId()) {
	case R.id.windcontrol_credit_rl:
	    // 绑定了银行卡
	    if (windControlInfo.getCard_info() != null
		    && windControlInfo.getCard_info().getCard_status() == -2) {
		showCardChangeDialog(getResources().getStringArray(R.array.credit_change_alert));
		// 提示更换银行卡
	    }
	    else {
		bindBankCard(0);
	    }
	    break;

	case R.id.windcontrol_account_rl:
	    // With enough balance the click submits with false. Otherwise each click toggles the
	    // recharge list and arrow, and accountExpanded tracks the state.
	    if (isBalanceEnough()) {
		submitOrder(false);
		break;
	    } else {
		if (!accountExpanded) {
		    // 展开
		    accountPaymodeSelectIv
			    .setImageResource(R.drawable.icon_windcontrol_uparrow);
		    paymodeSelectLl.setVisibility(View.VISIBLE);
		    accountExpanded = true;
		} else {
		    // 收缩
		    accountPaymodeSelectIv
			    .setImageResource(R.drawable.icon_windcontrol_downarrow);
		    paymodeSelectLl.setVisibility(View.GONE);
		    accountExpanded = false;
		}
	    }

	    break;

	case R.id.windcontrol_paymode_ali_ll:
	    // 使用支付宝支付
	    try {
		// Recharges exactly the shortfall; if assureAmount cannot be parsed, the click only logs
		// the exception.
		rechargeByAlipay(Float.parseFloat(windControlInfo.assureAmount) - getAccountBalance(), "");
	    } catch (NumberFormatException e) {
		e.printStackTrace();
	    }
	    break;
	case R.id.windcontrol_paymode_wx_ll:
	    // 使用微信支付
	    try {
		// Same shortfall computation as the Alipay branch, passed to the WeChat recharge.
		rechargeByWeixin(Float.parseFloat(windControlInfo.assureAmount) - getAccountBalance());
	    } catch (NumberFormatException e) {
		e.printStackTrace();
	    }
	    break;

	default:
	    break;
	}
	NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns false whenever assureAmount cannot be parsed, so a bad amount sends the account row
     * into the recharge branch.
     */
    private boolean isBalanceEnough() {
	try {
	    if (getAccountBalance() >= Float.parseFloat(windControlInfo.assureAmount)) {
		return true;
	    }
	} catch (NumberFormatException e) {
	    e.printStackTrace();
	}
	return false;
    }

    @Override
	protected void loadData() {
	// Loading dialog
	LoadingDialogUtils.show(this, "");
	// The Handler binds to the current thread's looper, so the task runs on the UI thread about
	// one second after the loading dialog appears.
	new Handler().postDelayed(new DelayedActionTask(this), 1000);

    }

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	switch (requestCode) {
	// Both request codes share the same handling: on RESULT_OK the order is submitted with true,
	// and any other result is ignored.
	case 0:
	case 1:
	{
	    if (resultCode == RESULT_OK) {
		submitOrder(true);
	    }
	    break;
	}
	default:
	    break;
	}
	// super runs after local handling for every request code, including unhandled ones.
	super.onActivityResult(requestCode, resultCode, data);
    }

   
    
    
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    	// The monitoring event is recorded before the superclass callback, matching the order of
    	// the other lifecycle overrides.
    	NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    	super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
    	NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    	super.onPostResume();
    }

    @Override
    public void onStart() {
    	NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    	super.onStart();
    }

    @Override
    public void onStop() {
    	NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    	super.onStop();
    }
}
