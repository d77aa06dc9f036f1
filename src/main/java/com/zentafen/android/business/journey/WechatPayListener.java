package com.zentafen.android.business.journey;

import com.zentafen.android.wxapi.WeChatPayUtil;
import com.zentafen.android.view.RechargeDialog;

/**
 * Result of topping up the balance by WeChat: on success the caller is told as the screen's source
 * asks; otherwise the reason is shown.
 */
public class WechatPayListener implements WeChatPayUtil.PayCallback {

    private final AccountActivity activity;
    private final float amount;

    public WechatPayListener(AccountActivity activity, float amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            activity.balance += amount;
            activity.notifyPayResult(RechargeDialog.PAY_TYPE_WECHAT);
        } else {
            activity.showToast(resultCode == -2 ? "取消支付" : "支付失败");
        }
    }
}
