package com.zentafen.android.business.journey;

import com.zentafen.android.view.RechargeDialog;

/**
 * The way to top up was picked in the dialog: Alipay or WeChat.
 */
public class RechargeTypeListener implements RechargeDialog.RechargeListener {

    private final AccountActivity activity;

    public RechargeTypeListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeSelected(int payType) {
        activity.payType = payType;
        if (payType == RechargeDialog.PAY_TYPE_WECHAT) {
            activity.payByWeChat();
        } else {
            activity.payByAlipay();
        }
    }
}
