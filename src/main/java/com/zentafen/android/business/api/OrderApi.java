package com.zentafen.android.business.api;

import android.app.Activity;

import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Paying an order and asking whether it is paid.
 */
public class OrderApi {

    public static void pay(Activity activity, String orderId, String couponMemberId, ApiCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("coupon_member_id", couponMemberId == null ? "" : couponMemberId);
        ApiCall.send("post", ApiUrls.ORDER + "/pay", params, callback);
    }

    public static void queryPayStatus(Activity activity, String orderId, final ApiCallback callback, boolean showLoading) {
        if (showLoading) {
            LoadingDialogUtil.show(activity, "");
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        ApiCall.send("get", ApiUrls.ORDER + "/pay/status", params, showLoading ? new ApiCallback() {
            @Override
            public void onResult(int retCode, org.json.JSONObject result, String message) {
                LoadingDialogUtil.dismiss();
                callback.onResult(retCode, result, message);
            }
        } : callback);
    }
}
