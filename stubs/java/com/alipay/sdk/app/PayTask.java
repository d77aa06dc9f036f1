// Stand-in for the Alipay payment SDK's PayTask: no payment can be made here, so every pay call
// answers as the SDK does for a payment the user did not complete (resultStatus 6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
