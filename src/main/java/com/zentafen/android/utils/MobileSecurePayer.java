/*
 * PayTask.pay blocks until the payment ends, so pay runs it on a new thread. It sends the raw
 * result string as message what, with the string in obj; the handler's looper decides which thread
 * reads it.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * 调用支付宝支付：在后台线程支付，结果字符串（resultStatus={..};memo={..};result={..}）作为 what 消息的 obj 发给 handler。
 */
public class MobileSecurePayer {

    public void pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // true asks the SDK to show its own loading view.
                String result = new PayTask(activity).pay(orderInfo, true);
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }).start();
    }
}
