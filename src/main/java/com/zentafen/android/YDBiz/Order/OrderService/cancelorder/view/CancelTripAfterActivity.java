/*
 * Screen shown after a trip is cancelled, built from an OrderInfo read from the "borderentity_key"
 * extra both at creation and in onNewIntent. refreshPage fills in the trip details, the prepayment
 * refund note, the amount owed or already paid and the balance deduction row. The order's pay
 * status picks the texts and colours and decides whether the pay button and balance row appear.
 * Clicks lead to re-ordering, paying the debt or choosing a cancel reason through CancelManager,
 * the cancellation rule page and online customer service. The title back icon and the back key
 * both post a CancelTripAfterBackEvent on RxBus.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.CancelManager;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.event.TravelEvent;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.utils.CustomServiceUtils;

import java.util.Date;

public class CancelTripAfterActivity extends ABaseActivity implements View.OnClickListener {
    /**
     * Computed once when the class loads. Outside the cloud environment it is always https; inside
     * it, the scheme is http only when the needs-http flag is set.
     */
    private static String CANCEL_RULE_URL = !EnvConfigHolder.isTencentCloudEnv() ? "https://www.ridehail.example/cms/page/quxiaoguize.html" : (!EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "https" : "http") + "://www.ridehail.example/cms/page/quxiaoguize.html";
    private ImageView image_left;
    private Button button_middle;
    public Button button_right;
    private TextView tv_order_boarding_time_of_date, tv_order_boarding_time_of_clock, tv_order_passenger, tv_order_start_address, tv_order_end_address
            ,tv_cancel_need_pay_count, tv_cancel_need_pay_money_unit, tv_user_balance,prepayTipTextView;
    private RelativeLayout lay_read_cancel_rule;
    private Button btn_re_order_car, btn_pay;
    private LinearLayout lay_select_cancel_reason;
    private OrderInfo orderInfo;
    private ImageView img_paied_tag;
    private TextView tv_cancel_need_pay_tip;
    private RelativeLayout lay_balance_deductible;
    /**
     * Set in refreshPage and read back by refreshPageWithUserAcountBalance, so it must be assigned
     * before that method runs.
     */
    private PayStatus payStatus;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_cancel_trip_after);
    }

    @Override
    public void initView() {
        initTitle();
    }

    /**
     * Looks up every view the screen uses, not only the title bar; setAction and initData
     * dereference these fields, so this must run before either of them.
     */
    private final void initTitle() {
        image_left = (ImageView) findViewById(R.id.image_left);
        image_left.setVisibility(View.VISIBLE);
        image_left.setImageResource(R.drawable.icon_back_black);
        button_middle = (Button) findViewById(R.id.button_middle);
        button_middle.setText(R.string.txt_title_cancel_trip_after);
        button_right = (Button) findViewById(R.id.button_right);
        button_right.setText(R.string.txt_title_contanct_service);
        button_right.setTextColor(getResources().getColor(R.color.cor_323232));
        button_right.setVisibility(View.VISIBLE);

        tv_order_boarding_time_of_date = (TextView) findViewById(R.id.tv_order_boarding_time_of_date);
        tv_order_boarding_time_of_clock = (TextView) findViewById(R.id.tv_order_boarding_time_of_clock);
        tv_order_passenger = (TextView) findViewById(R.id.tv_order_passenger);
        tv_order_start_address = (TextView) findViewById(R.id.tv_order_start_address);
        tv_order_end_address = (TextView) findViewById(R.id.tv_order_end_address);
        btn_re_order_car = (Button) findViewById(R.id.btn_re_order_car);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        lay_read_cancel_rule = (RelativeLayout) findViewById(R.id.lay_read_cancel_rule);
        lay_select_cancel_reason = (LinearLayout) findViewById(R.id.lay_select_cancel_reason);

        tv_cancel_need_pay_tip = (TextView) findViewById(R.id.tv_cancel_need_pay_tip);
        img_paied_tag = (ImageView) findViewById(R.id.img_paied_tag);
        tv_cancel_need_pay_count = (TextView) findViewById(R.id.tv_cancel_need_pay_count);
        tv_cancel_need_pay_money_unit = (TextView) findViewById(R.id.tv_cancel_need_pay_money_unit);
        lay_balance_deductible = (RelativeLayout) findViewById(R.id.lay_balance_deductible);
        tv_user_balance = (TextView) findViewById(R.id.tv_user_balance);

        prepayTipTextView = (TextView) findViewById(R.id.prepay_tip);
    }

    @Override
    public void initData() {
        // Data is loaded only after initView has found the views that refreshPage writes to.
        getDataFromIntent(getIntent());
        refreshPage();
    }

    @Override
    public void setAction() {
        image_left.setOnClickListener(this);
        button_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                contactService();
            }
        });
        btn_re_order_car.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
        lay_read_cancel_rule.setOnClickListener(this);
        lay_select_cancel_reason.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        getDataFromIntent(intent);
        refreshPage();
    }

    @Override
    public void bindPresenter(Bundle savedInstanceState) {

    }

    /**
     * An intent without the key leaves the previous orderInfo unchanged, so a refresh redraws the
     * old order.
     */
    private void getDataFromIntent(Intent intent) {
        if (intent != null && intent.hasExtra("borderentity_key")) {
            orderInfo = (OrderInfo) intent.getSerializableExtra("borderentity_key");
        }
    }

    private void refreshPage() {
        // With no order the views keep their layout defaults.
        if (orderInfo == null) {
            return;
        }
        //预付费老订单文案为空时使用默认文案
        if (orderInfo.isPrePayed() && TextUtils.isEmpty(orderInfo.pre_payment_copywriting)) {
            // The amount is concatenated as-is, so a prepayment_amount of 20 gives "未使用的预付金20元…".
            // The default text is written back into the shared order object and travels with it to
            // CancelManager later.
            orderInfo.pre_payment_copywriting = "未使用的预付金" + orderInfo.prepayment_amount + "元已为您原路退回，实际到账时间请以银行及第三方支付机构为准";
        }

        boolean showPayTipTextView = orderInfo != null && !TextUtils.isEmpty(orderInfo.pre_payment_copywriting);
        prepayTipTextView.setVisibility(showPayTipTextView ? View.VISIBLE : View.GONE);
        prepayTipTextView.setText(showPayTipTextView ? orderInfo.pre_payment_copywriting : "");

        // Only pay status 3 counts as paid. Any other value, such as 1, is treated as money still
        // owed.
        payStatus = orderInfo.getPayStatus() != 3 ? PayStatus.NEED_TO_PAY : PayStatus.PAIED;
        refreshPageWithPayStatus(payStatus);
        // The balance row needs a nonzero account_deduct, but the called method hides it again
        // when the order is paid.
        refreshPageWithUserAcountBalance(orderInfo.account_deduct != 0);

        // The start time is in seconds and is converted to milliseconds with a long multiply; 3600
        // becomes 3,600,000. Zero or negative values leave the date and clock views as they were.
        if (orderInfo.getExpectStartTime() > 0) {
            tv_order_boarding_time_of_date.setText(DateUtil.formatDay(new Date(orderInfo.getExpectStartTime() * 1000L)));
            tv_order_boarding_time_of_clock.setText(DateUtil.dateFormatMinute2(orderInfo.getExpectStartTime() * 1000L));
        }

        tv_order_passenger.setText(orderInfo.getPassengerName());
        tv_order_start_address.setText(orderInfo.getStartPosition());
        tv_order_end_address.setText(orderInfo.getEndPosition());
        // An unpaid order shows getPayAmount; a paid one shows getFloatAmount.
        tv_cancel_need_pay_count.setText(YDCommonUtils.digitConversion(payStatus == PayStatus.NEED_TO_PAY ? orderInfo.getPayAmount() : orderInfo.getFloatAmount()));
        // The deducted balance is formatted through the txt_money_unit2 pattern and given a
        // leading minus sign.
        tv_user_balance.setText("-" + String.format(getString(R.string.txt_money_unit2), YDCommonUtils.digitConversion(orderInfo.account_deduct)));
    }

    /**
     * Sets the tip text, the amount colours, the paid tag and the pay button in one pass. The two
     * cases are mutually exclusive, so each call fully overrides the previous state.
     */
    private final void refreshPageWithPayStatus(PayStatus payStatus) {
        switch (payStatus) {
            case NEED_TO_PAY:
                tv_cancel_need_pay_tip.setText(R.string.txt_cancel_need_pay_tip);
                tv_cancel_need_pay_tip.setTextColor(getResources().getColor(R.color.cor_323232));

                img_paied_tag.setVisibility(View.GONE);

                tv_cancel_need_pay_count.setTextColor(getResources().getColor(R.color.cor_ff5252));
                tv_cancel_need_pay_money_unit.setTextColor(getResources().getColor(R.color.cor_ff5252));

                btn_pay.setVisibility(View.VISIBLE);
                break;
            case PAIED:
                tv_cancel_need_pay_tip.setText(R.string.txt_cancel_paied_tip);
                tv_cancel_need_pay_tip.setTextColor(getResources().getColor(R.color.cor_646464));
                img_paied_tag.setVisibility(View.VISIBLE);

                tv_cancel_need_pay_count.setTextColor(getResources().getColor(R.color.cor_000000));
                tv_cancel_need_pay_money_unit.setTextColor(getResources().getColor(R.color.cor_000000));

                btn_pay.setVisibility(View.GONE);
                break;
        }
    }

    private void refreshPageWithUserAcountBalance(boolean hasAccountBalance) {
        if (!hasAccountBalance) {
            lay_balance_deductible.setVisibility(View.GONE);
        } else {
            lay_balance_deductible.setVisibility(View.VISIBLE);
        }

        // Reads the payStatus field rather than a parameter, so a paid order hides the row even
        // when a balance was deducted.
        if (payStatus == PayStatus.PAIED) {
            lay_balance_deductible.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Re-ordering just closes this screen and returns to whatever is underneath.
            case R.id.btn_re_order_car://再次叫车
                finish();
                break;
            case R.id.btn_pay://支付欠款
                if (orderInfo == null) {
                    return;
                }
                // The debt payment screen is started first and this screen then closes.
                CancelManager.jumpToPayDebt(this, orderInfo);
                finish();
                break;
            case R.id.lay_read_cancel_rule://看《取消行程规则》
                String url = CANCEL_RULE_URL;
                //有其他承运方时，给予另一个取消规则
                if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getLast_operator())) {
                    url = "https://www.ridehail.example/cms/page/quxiaoguize_yangguang.html";
                }

                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
                break;
            case R.id.image_left:
                // Posts the same back event as onBackPressed before closing, so both exits notify
                // listeners alike.
                notifyTravelActivityFinish();
                finish();
                break;
            case R.id.lay_select_cancel_reason://选择取消原因跳转
                if (orderInfo == null) {
                    return;
                }
                // A missing order makes this click and the pay click do nothing.
                CancelManager.jumpToCancelReason(this, orderInfo, false);
                break;
        }
    }

    /**
     * Opens online customer service in a web view with the order's details appended to the service
     * address.
     */
    private void contactService() {
        if (orderInfo == null) {
            return;
        }
        // The query carries the order id, a fixed status=0, the formatted start time and the start
        // and end addresses, which are URI-encoded because they may hold spaces or non-ASCII text.
        String orderUrl = "orderid=" + orderInfo.serviceOrderId + "&status=0&time=" + DateUtil.secondToDate3(orderInfo.getExpectStartTime()) + "&start=" + Uri.encode(orderInfo.startPosition) + "&end=" + Uri.encode(orderInfo.endPosition);
        // The order query is joined with "&", so the service part must already carry its own query
        // parameters.
        String url = CustomServiceUtils.customServiceQuestionUrl + CustomServiceUtils.getOpenCustomerServiceUrl(orderInfo.serviceOrderId) + "&" + orderUrl;
        LeMessageManager.getInstance().dispatchMessage(mContext, new LeMessage(
                1,
                new CommonWebViewActivityConfig(mContext).create("在线客服", url)));
    }

    /**
     * Maps the order's numeric pay status to two display states: 3 is PAIED and any other value is
     * NEED_TO_PAY.
     */
    private enum PayStatus {
        /**
         * 需要支付欠款
         */
        NEED_TO_PAY,
        /**
         * 已经支付
         */
        PAIED
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        notifyTravelActivityFinish();
    }

    private void notifyTravelActivityFinish() {
        RxBus.getInstance().send(new TravelEvent.CancelTripAfterBackEvent());
    }
}
