/*
 * Records the WeChat result in PaymethodChooseActivity's static payState and payResultCode first,
 * so both are set even when the screen is finishing. Code 0 opens PayCompleteActivity with the
 * activity's intent. Any other code sets payState to -1 and shows a toast, with -2 treated as
 * cancelled.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.wxapi.WeChatPayUtil;

/**
 * Result of paying by WeChat: success opens the completion page; otherwise the reason
 * is shown.
 */
public class WxPayCallback implements WeChatPayUtil.PayCallback {

    private final PaymethodChooseActivity activity;

    public WxPayCallback(PaymethodChooseActivity activity) {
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
    }
}
