package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.utils.AlipayUtil;

/**
 * Result of paying the trip: the server is asked whether it is paid; a
 * cancel or a failure is shown.
 */
public class PayCallbackListener implements AlipayUtil.PayCallback {

    private final EndTripChoosePayModeActivity activity;

    public PayCallbackListener(EndTripChoosePayModeActivity activity) {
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
            activity.resetRetry();
            activity.showToast(resultCode == -2 ? "取消支付" : (message == null || message.length() == 0 ? "支付失败" : message));
        }
    }
}
