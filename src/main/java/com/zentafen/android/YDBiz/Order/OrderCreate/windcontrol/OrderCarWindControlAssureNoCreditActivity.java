/*
 * Guarantee screen for users without a usable credit card. It offers binding or changing a card,
 * paying from the account balance, or paying the shortfall by Alipay or WeChat. initContentView
 * hides the Alipay or WeChat row when the configured pay types do not allow it. initContentData
 * writes the balance text and the card row text according to card_status. Clicks then either
 * confirm the order, toggle the pay-mode list, start a payment, or open card binding. A card bind
 * or change that returns RESULT_OK calls confirmOrder(true), and a finished external payment calls
 * confirmOrder(false) after a one-second delay.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.utils.CardNoUtil;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.MathUtils;
import com.zentafen.android.my.utils.UserCenter;

public class OrderCarWindControlAssureNoCreditActivity extends OrderCarWindControlBaseActivity {

    private RelativeLayout windcontrolCreditRl; //绑定信用卡布局
    private RelativeLayout windcontrolAccountRl; //代金券、易到币布局
    private ImageView windcontrolAccountPaymodeSelectIv; //选择代金券、易到币支付状态图标，分别为⬆ ，⬇
    private TextView windcontrolAccountExplainTv; //代金券、易到币提示说明
    private LinearLayout windcontrolPaymodeSelectLL;  //选择支付方式布局
    private LinearLayout windcontrolPaymodeAliLL; //选择支付宝布局
    private LinearLayout windcontrolPaymodeWxLL; //选择微信布局
    private TextView windcontrolAssureCreditTv; // 信用卡文本
    private TextView windcontrolAssureCreditExplainTv; // 信用卡提示说明
    /**
     * Card-number format string, loaded from resources the first time a card with status -2 is
     * shown.
     */
    private String sFormat = "";

    /**
     * Whether the Alipay/WeChat list is expanded. It is set false when the balance is short and
     * flipped by each tap on the balance row.
     */
    private boolean isShowAliWx;

    @Override
    protected void setContentView() {
        this.setContentView(R.layout.activity_windcontrol_assure_nocredit, false);

    }

    @Override
    protected void initTitleView() {
        super.initTitleView();
        mBtnTitleMiddle.setText(R.string.guarantee_use_car);

    }

    @Override
    protected void initContentView() {
        windcontrolCreditRl = (RelativeLayout) findViewById(R.id.windcontrol_credit_rl);
        windcontrolAccountRl = (RelativeLayout) findViewById(R.id.windcontrol_account_rl);
        windcontrolAccountPaymodeSelectIv = (ImageView) findViewById(R.id.windcontrol_account_paymode_select_iv);
        windcontrolAccountExplainTv = (TextView) findViewById(R.id.windcontrol_account_explain_tv);
        windcontrolPaymodeSelectLL = (LinearLayout) findViewById(R.id.windcontrol_paymode_select_ll);
        windcontrolPaymodeAliLL = (LinearLayout) findViewById(R.id.windcontrol_paymode_ali_ll);
        windcontrolPaymodeWxLL = (LinearLayout) findViewById(R.id.windcontrol_paymode_wx_ll);
        windcontrolAssureCreditTv = (TextView) findViewById(R.id.windcontrol_assure_credit_Tv);
        windcontrolAssureCreditExplainTv = (TextView) findViewById(R.id.windcontrol_assure_credit_explain_Tv);

        // The card row is shown. Its texts are filled in initContentData.
        windcontrolCreditRl.setVisibility(View.VISIBLE);

        // Each row is shown only when its config flag equals 1. With no config, both rows keep
        // their layout visibility.
        ROPayType roPayType = AssetsDataManager.getInstance().queryROPayType();
        if (roPayType != null) {
            windcontrolPaymodeAliLL.setVisibility(roPayType.getPay_type_alipay() == 1 ? View.VISIBLE : View.GONE);
            windcontrolPaymodeWxLL.setVisibility(roPayType.getPay_type_wpay() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initContentData() {
        isAssure = true;
        String accountTip;
        // Example: a balance of 30 against a pay_amount of 50 takes the else branch, and lastMoney
        // is 50 - 30 = 20 for the "还需支付" part.
        if (hasAccountEnough()) {
            accountTip = String.format("账户余额%s元", YDCommonUtils.digitConversion0(getAccountSum() + ""));
            windcontrolAccountPaymodeSelectIv.setVisibility(View.GONE);
        } else {
            // Kept as the text when pay_amount cannot be parsed, because the catch block leaves
            // accountTip unchanged.
            accountTip = "账户余额0元,还需支付0元";
            try {
                float lastMoney = Float.parseFloat(mWindControlResEntity.getPay_amount()) - getAccountSum();
                accountTip = String.format("账户余额%s元,还需支付%s元"
                        , YDCommonUtils.digitConversion0(YDCommonUtils.digitConversion(getAccountSum()))
                        , YDCommonUtils.digitConversion0(YDCommonUtils.digitConversion(lastMoney)));
            } catch (NumberFormatException e) {
            }
            windcontrolAccountPaymodeSelectIv.setVisibility(View.VISIBLE);
            windcontrolAccountPaymodeSelectIv.setImageResource(R.drawable.icon_windcontrol_downarrow);
            // The pay-mode list starts collapsed, which matches the down-arrow icon set just
            // above.
            isShowAliWx = false;
        }
        windcontrolAccountExplainTv.setText(accountTip);

        // 默认不显示支付宝/微信选项；信用卡状态为-2时显示卡号及失效提示，为0时视为未绑定信用卡
        windcontrolPaymodeSelectLL.setVisibility(View.GONE);
        // Status -2 shows the card number with the invalid-card hint, and status 0 shows the
        // add-card hint. Any other status, or missing card info, leaves the texts from the layout.
        if (null != mWindControlResEntity.getCard_info() && mWindControlResEntity.getCard_info().getCard_status() == -2) {
            if (TextUtils.isEmpty(sFormat)) {
                sFormat = OrderCarWindControlAssureNoCreditActivity.this.getString(R.string.credit_card_no);
            }
            String num = "";
            // Prefers the card number from the response, formatted by CardNoUtil.splitNo.
            // Otherwise it falls back to the card suffix stored in the local user record.
            if (mWindControlResEntity.getCard_info() != null && !TextUtils.isEmpty(mWindControlResEntity.getCard_info().getCard_no())) {
                num = CardNoUtil.splitNo(mWindControlResEntity.getCard_info().getCard_no());
            } else {
                num = UserCenter.getInstance().getUserInfoFromDB().getCard_num_suffix();
            }

            windcontrolAssureCreditTv.setText(String.format(sFormat, num));
            windcontrolAssureCreditExplainTv.setText(R.string.credit_card_invalid_no_unpaid_hint);
        } else if (null != mWindControlResEntity.getCard_info() && mWindControlResEntity.getCard_info().getCard_status() == 0) {
            windcontrolAssureCreditTv.setText(R.string.credit_card);
            windcontrolAssureCreditExplainTv.setText(R.string.credit_card_add_hint);
        }

    }

    @Override
    protected void setAction() {
        windcontrolCreditRl.setOnClickListener(this);
        windcontrolAccountRl.setOnClickListener(this);
        windcontrolPaymodeAliLL.setOnClickListener(this);
        windcontrolPaymodeWxLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.windcontrol_account_rl:// 代金券、易到币余额支付
                // When the balance covers the amount, the order is confirmed straight away and the
                // pay-mode toggle below is skipped.
                if (hasAccountEnough()) {//余额足够执行支付
                    confirmOrder(false);
                    break;
                } else if (!isShowAliWx) {
                    windcontrolAccountPaymodeSelectIv.setImageResource(R.drawable.icon_windcontrol_uparrow);
                    windcontrolPaymodeSelectLL.setVisibility(View.VISIBLE);
                    isShowAliWx = true;
                } else {
                    windcontrolAccountPaymodeSelectIv.setImageResource(R.drawable.icon_windcontrol_downarrow);
                    windcontrolPaymodeSelectLL.setVisibility(View.GONE);
                    isShowAliWx = false;
                }

                break;
            case R.id.windcontrol_credit_rl://绑定或更改信用卡
                // A card with status -2 opens a popup built from the change-alert strings. Every
                // other case starts the bind flow with the bind request code.
                if (null != mWindControlResEntity.getCard_info() && mWindControlResEntity.getCard_info().getCard_status() == -2) {
                    showPopup(getResources().getStringArray(R.array.credit_change_alert));
                } else {

                    bindOrUpCreditCard(IWindControl.REQUESTCODE_BIND_CREDIT_CARD);
                }
                break;
            case R.id.windcontrol_paymode_ali_ll://执行支付宝支付
                // Pays only the shortfall, for example 50 - 30 = 20, computed by MathUtils.sub
                // with an empty reason. WeChat below uses the same amount.
                AliPay(MathUtils.sub(mWindControlResEntity.getPay_amount(),getAccountSum()), "");
                break;
            case R.id.windcontrol_paymode_wx_ll://执行微信支付
                WXPay(MathUtils.sub(mWindControlResEntity.getPay_amount() , getAccountSum()),"");
                break;

            default:
                break;
        }
    }

    /**
     * 判断余额是否充足
     */
    private boolean hasAccountEnough() {
        try {
            // A pay_amount that cannot be parsed is logged and treated as not enough balance, so
            // the caller falls back to the shortfall flow.
            if (getAccountSum() >= Float.parseFloat(mWindControlResEntity.getPay_amount())) {
                return true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void excusePayRes() {
        // Shows progress, then calls confirmOrder(false) one second later on the main thread's
        // Handler.
        YDProgress.showProgress(OrderCarWindControlAssureNoCreditActivity.this, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmOrder(false);
            }
        }, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result from either card request code confirms the order; cancelled or
        // unrelated results fall through to super only.
        if ((requestCode == IWindControl.REQUESTCODE_BIND_CREDIT_CARD || requestCode == IWindControl.REQUESTCODE_UPDATE_CREDIT_CARD)
                && resultCode == RESULT_OK) {
            confirmOrder(true); //绑定或更换信用卡成功后执行原本的义务
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
