package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.wxapi.WeChatPayUtil;

/**
 * Result of paying the trip by WeChat: the server is asked whether it is paid; a cancel or a
 * failure is shown.
 */
public class WeChatPayCallback implements WeChatPayUtil.PayCallback {

    private final EndTripChoosePayModeActivity activity;

    public WeChatPayCallback(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int resultCode, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (resultCode == 0) {
            activity.queryPayResult();
        } else {
            activity.showToast(resultCode == -2 ? "取消支付" : "支付失败");
        }
    }
}
