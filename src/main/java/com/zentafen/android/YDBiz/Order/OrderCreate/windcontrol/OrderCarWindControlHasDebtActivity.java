/*
 * Screen for a user who still has unpaid orders: it lets them open the list of those orders or
 * settle the debt by credit card, Alipay or WeChat Pay. Which payment rows show depends on a
 * stored pay-type config and on the unpaid-order count. The credit-card row depends on whether a
 * card is bound and on its status. Once a payment returns (via excusePayRes or an OK result in
 * onActivityResult), showDebtList(false) re-fetches the debt list and retries through
 * delayGetOrderPayStatus up to three times before calling overPay. refreshPayStatue and
 * isDebtListRun hold the state that this polling shares.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.utils.CardNoUtil;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.CardInfo;
import com.zentafen.android.business.ordercar.windcontrol.DebtOrdersEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;
import java.util.List;

public class OrderCarWindControlHasDebtActivity extends OrderCarWindControlBaseActivity {
    private static final String TAG = OrderCarWindControlHasDebtActivity.class.getName();
    private RelativeLayout windcontrolDebtListRl;//欠费订单列表
    private RelativeLayout windcontrolDebtCreditRl;//信用卡支付

    private LinearLayout windcontroDebtCreditLL;

    private RelativeLayout windcontrolAlipayRl;//支付宝支付

    private RelativeLayout windcontrolWxpayRl;//微信支付

    private TextView windcontrolCreditNameTv, windcontrolHasDebtCardpayExplainTv;

    /**
     * Set true in onResume and false in onPause, and read only in the failure and error branches
     * of showDebtList. A request that fails while the screen is paused therefore goes straight to
     * overPay instead of retrying.
     */
    private boolean isDebtListRun = true;

    /**
     * Card label format, loaded from resources the first time a status -2 card needs it and then
     * reused.
     */
    private String sFormat = "";

    /**
     * Retry counter for the pay-status polling, never reset in this class. Values 0, 1 and 2 allow
     * a retry and move it up by one; at 3 the next result ends in overPay, so at most three
     * delayed re-checks happen.
     */
    private int refreshPayStatue = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_windcontrol_hasdebt, false);
    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        mBtnTitleMiddle.setText(R.string.pay_arrears);
    }

    @Override
    protected void initContentView() {
        windcontrolDebtListRl = (RelativeLayout) findViewById(R.id.windcontrol_debt_list_rl);
        windcontrolDebtCreditRl = (RelativeLayout) findViewById(R.id.windcontrol_debt_credit_rl);
        windcontroDebtCreditLL = (LinearLayout) findViewById(R.id.windcontrol_debt_credit_ll);

        windcontrolAlipayRl = (RelativeLayout) findViewById(R.id.windcontrol_alipay_rl);
        windcontrolWxpayRl = (RelativeLayout) findViewById(R.id.windcontrol_wxpay_rl);

        windcontrolCreditNameTv = (TextView) findViewById(R.id.windcontrol_credit_name_tv);
        windcontrolHasDebtCardpayExplainTv = (TextView) findViewById(R.id.windcontrol_has_debt_cardpay_explain_tv);

        // A payment row is shown only when its config flag equals 1. If no config is stored, the
        // rows keep the visibility from the layout.
        ROPayType roPayType = AssetsDataManager.getInstance().queryROPayType();
        if (roPayType != null) {
            windcontrolAlipayRl.setVisibility(roPayType.getPay_type_alipay() == 1 ? View.VISIBLE : View.GONE);
            windcontrolWxpayRl.setVisibility(roPayType.getPay_type_wpay() == 1 ? View.VISIBLE : View.GONE);
            windcontroDebtCreditLL.setVisibility(roPayType.getPay_type_credit_card() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initContentData() {
        isAssure = false;
        // Runs after the config check and overrides its credit-card setting: a count of "2" hides
        // the section and "1" shows it. A non-numeric count makes parseInt throw
        // NumberFormatException.
        windcontroDebtCreditLL.setVisibility(Integer.parseInt(mWindControlResEntity.getUnpaid_order_count()) > 1 ? View.GONE : View.VISIBLE);

        // With no bound card the row shows the generic label and the add-card hint, and a tap goes
        // to binding.
        if (!hasBindCredit()) {
            windcontrolCreditNameTv.setText(R.string.credit_card);
            windcontrolHasDebtCardpayExplainTv.setText(R.string.credit_card_add_hint);
        } else {
            CardInfo cardInfo = mWindControlResEntity.getCard_info();
            String cardNo = "";

            // Any status other than -2 keeps the generic label and puts the card number, or an
            // empty string, in the explanation line. Status -2 gets a formatted label and the
            // invalid-card hint.
            if (cardInfo == null || cardInfo.equals("") || mWindControlResEntity.getCard_info().getCard_status() != -2)
                {
                windcontrolCreditNameTv.setText(R.string.credit_card);
                windcontrolHasDebtCardpayExplainTv.setText((mWindControlResEntity.getCard_info() == null || TextUtils
                        .isEmpty(mWindControlResEntity.getCard_info().getCard_no())) ? cardNo : mWindControlResEntity
                        .getCard_info().getCard_no());
            } else {
                if (TextUtils.isEmpty(sFormat)) {
                    sFormat = getString(R.string.credit_card_no);
                }

                // The entity's card number is passed through CardNoUtil.splitNo. When it is
                // absent, the card-number suffix of the user record from the local database is
                // used.
                cardNo = (mWindControlResEntity.getCard_info() == null || TextUtils
                        .isEmpty(mWindControlResEntity.getCard_info().getCard_no())) ? UserCenter
                        .getInstance().getUserInfoFromDB().getCard_num_suffix() : CardNoUtil
                        .splitNo(mWindControlResEntity.getCard_info().getCard_no());

                windcontrolCreditNameTv.setText(String.format(sFormat, cardNo));
                windcontrolHasDebtCardpayExplainTv.setText(R.string.credit_card_invalid_hint);
            }
        }
    }

    @Override
    protected void setAction() {
        windcontrolDebtCreditRl.setOnClickListener(this);
        windcontrolAlipayRl.setOnClickListener(this);
        windcontrolWxpayRl.setOnClickListener(this);
        windcontrolDebtListRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.windcontrol_debt_list_rl:
                showDebtList(true);
                break;
            case R.id.windcontrol_debt_credit_rl:
                creditCardAction();
                break;
            case R.id.windcontrol_alipay_rl:
                // The pay amount arrives as a string and is parsed to float here. An unparsable
                // value throws NumberFormatException.
                AliPay(Float.parseFloat(mWindControlResEntity.getPay_amount()), "");
                break;
            case R.id.windcontrol_wxpay_rl:
                WXPay(Float.parseFloat(mWindControlResEntity.getPay_amount()), "");
                break;
        }
    }

    /**
     * Three outcomes: with no bound card it starts binding with argument 0. A card with status -2
     * gets an alert built from a string array. Otherwise it calls creditPay with the full pay
     * amount.
     */
    private void creditCardAction() {
        if (!hasBindCredit()) {
            bindOrUpCreditCard(0);
        } else {
            if (mWindControlResEntity.getCard_info() != null && mWindControlResEntity.getCard_info().getCard_status() == -2) {
                showPopup(getResources().getStringArray(R.array.credit_debt_alert));
            } else {
                creditPay(Float.parseFloat(mWindControlResEntity.getPay_amount()));
            }
        }
    }

    /**
     * Base-class hook after a payment attempt: it polls the debt list rather than opening it.
     */
    @Override
    protected void excusePayRes() {
        showDebtList(false);
    }

    /**
     * With true, fetches the debt orders and opens ArrearageJourneyActivity with them, or shows a
     * toast on failure. With false, it polls. A non-empty list, a failed request or an error (the
     * last two only while isDebtListRun is true) schedules another check while refreshPayStatue is
     * below 3; every other outcome calls overPay. The progress dialog stays open across retries
     * and closes only at the final outcome.
     */
    public void showDebtList(final boolean isToDebtListPage) {
        YDProgress.showProgress(this, "请稍候...");
        OrderServiceImpl.getInstance().getDebtOrderList(new RequestCallBack<List<DebtOrdersEntity>>(TAG) {
            @Override
            public void onNext(BaseResult<List<DebtOrdersEntity>> t) {
                super.onNext(t);
                if (null != t && t.getRetCode() == 200) {
                    List<DebtOrdersEntity> debtOrdersList = t.getResult();
                    if (isToDebtListPage) {
                        YDProgress.closeProgress();
                        Intent intent = new Intent(OrderCarWindControlHasDebtActivity.this, ArrearageJourneyActivity.class);
                        // The list goes in as a Serializable ArrayList under the entity's simple
                        // class name, so the receiving screen must read that key. The cast throws
                        // ClassCastException if the service returns another List type.
                        intent.putExtra(DebtOrdersEntity.class.getSimpleName(), (ArrayList<DebtOrdersEntity>) debtOrdersList);
                        startActivity(intent);
                    } else {
                        // An empty list means no debt remains, so the order is finished at once.
                        // Example: still non-empty on the third retry, refreshPayStatue is 3 and
                        // the next result goes to overPay.
                        if (debtOrdersList.size() > 0 && refreshPayStatue < 3) {
                            refreshPayStatue++;
                            delayGetOrderPayStatus();
                        } else {
                            YDProgress.closeProgress();
                            overPay();
                        }
                    }

                } else {
                    if (isToDebtListPage) {
                        YDProgress.closeProgress();
                        YDToastUtils.showToast(OrderCarWindControlHasDebtActivity.this, R.string.get_fail);
                    } else {
                        if (isDebtListRun && refreshPayStatue < 3) {
                            refreshPayStatue++;
                            delayGetOrderPayStatus();
                        } else {
                            YDProgress.closeProgress();
                            overPay();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isToDebtListPage) {
                    YDProgress.closeProgress();
                    YDToastUtils.showToast(OrderCarWindControlHasDebtActivity.this, R.string.get_fail);
                } else {
                    if (isDebtListRun && refreshPayStatue < 3) {
                        refreshPayStatue++;
                        delayGetOrderPayStatus();
                    } else {
                        YDProgress.closeProgress();
                        overPay();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 0 and 1 are handled here and never passed to super. Only RESULT_OK starts
        // a pay-status check; cancel and first-user results are ignored.
        if (requestCode == 0 || requestCode == 1) {
            switch (resultCode) {
                case RESULT_OK:
                    getOrderPayStatus();
                    break;
                case RESULT_CANCELED:
                case RESULT_FIRST_USER:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDebtListRun = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isDebtListRun = false;
    }

}
