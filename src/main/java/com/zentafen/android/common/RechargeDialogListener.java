/*
 * Holds the page's recharge amount and its campaign id and token until the dialog reports a pay
 * type. It then starts the matching payment on the activity with those same three values.
 */
package com.zentafen.android.common;

import com.zentafen.android.view.RechargeDialog;

/**
 * The pay type picked in the recharge dialog: Alipay or WeChat, with the page's recharge campaign.
 */
class RechargeDialogListener implements RechargeDialog.RechargeListener {

    private final CommonWebViewActivity activity;
    private final float amount;
    private final String activityId;
    private final String activityToken;

    RechargeDialogListener(CommonWebViewActivity activity, float amount, String activityId, String activityToken) {
        this.activity = activity;
        this.amount = amount;
        this.activityId = activityId;
        this.activityToken = activityToken;
    }

    @Override
    public void onPayTypeSelected(int payType) {
        // Any type other than WeChat, including an unknown value, takes the Alipay path through
        // startPayment.
        if (payType == RechargeDialog.PAY_TYPE_WECHAT) {
            activity.startWeixinPay(amount, activityId, activityToken);
        } else {
            activity.startPayment(amount, activityId, activityToken);
        }
    }
}
