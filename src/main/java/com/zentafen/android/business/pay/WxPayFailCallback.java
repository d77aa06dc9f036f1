package com.zentafen.android.business.pay;

import com.zentafen.android.wxapi.WeChatPayUtil;

/**
 * Result of paying by WeChat with the balance: success opens the completion page; otherwise the reason
 * is shown and the balance is reloaded.
 */
public class WxPayFailCallback implements WeChatPayUtil.PayCallback {

    private final PaymethodChooseActivity activity;

    public WxPayFailCallback(PaymethodChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        PaymethodChooseActivity.payState = 1;
        PaymethodChooseActivity.payResultCode = resultCode;
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            activity.intent.setClass(activity, PayCompleteActivity.class);
            activity.startActivity(activity.intent);
            return;
        }
        PaymethodChooseActivity.payState = -1;
        activity.showToast(resultCode == -2 ? "取消支付" : "支付失败");
        ProgressDialogHelper.loadUserInfo(activity, activity.refreshHandler, "更新用户账户余额...");
    }
}
