// Stand-in for the UnionPay payment SDK entry point: its payment plugin is never present here,
// so payments answer "plugin not installed" and nothing is paid; SE pay reports it is unavailable.
package com.unionpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UPPayAssistEx {

    /** Return code of startPay/startSEPay when the payment plugin is missing. */
    private static final int PLUGIN_NOT_INSTALLED = -1;

    public static int startPay(Context context, String spId, String sysProvide, String orderInfo, String mode) {
        return PLUGIN_NOT_INSTALLED;
    }

    public static int startSEPay(Context context, String spId, String sysProvide, String orderInfo, String mode,
                                 String seType) {
        return PLUGIN_NOT_INSTALLED;
    }

    /** There is no plugin to install here. */
    public static void installUPPayPlugin(Context context) {
    }

    /** Answers on the main thread that no SE pay is available on this device. */
    public static void getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError("-1", "SE pay not available", null, null);
            }
        });
    }
}
