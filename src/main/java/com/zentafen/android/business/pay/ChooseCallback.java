package com.zentafen.android.business.pay;

import com.zentafen.android.utils.AlipayUtil;

/**
 * Result of paying by Alipay or card: success opens the completion page; otherwise the reason is
 * shown, the card can be tried again and the balance is reloaded.
 */
public class ChooseCallback implements AlipayUtil.PayCallback {

    private final PaymethodChooseActivity activity;

    public ChooseCallback(PaymethodChooseActivity activity) {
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
        activity.creditCardLayout.setClickable(true);
        if (!activity.isFaceTo) {
            ProgressDialogHelper.loadUserInfo(activity, activity.refreshHandler, "更新用户账户余额...");
        }
    }
}
