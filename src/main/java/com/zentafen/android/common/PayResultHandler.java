/*
 * Turns the PAID and NOT_PAID messages that the Alipay and WeChat result callbacks send into a
 * call of the page's stored pay callback. jsArgument is set to "1" or "0" first, and
 * callJsCallback then reads it.
 */
package com.zentafen.android.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

/**
 * The page's payment results: 5 paid, 7 not paid. The page's pay callback is called with 1 or 0.
 */
class PayResultHandler extends Handler {

    static final int PAID = 5;
    static final int NOT_PAID = 7;

    private final CommonWebViewActivity activity;

    PayResultHandler(CommonWebViewActivity activity) {
        // The main looper runs handleMessage on the UI thread, whichever thread sent the message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing() || (msg.what != PAID && msg.what != NOT_PAID)) {
            return;
        }
        activity.jsArgument = msg.what == PAID ? "1" : "0";
        if (!TextUtils.isEmpty(activity.payCallback)) {
            activity.callJsCallback(activity.payCallback);
        }
    }
}
