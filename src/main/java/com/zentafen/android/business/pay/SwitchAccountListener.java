/*
 * Handles the answer to moving the order to another account on SwithAccountActivity. A retcode of
 * 200 closes the screen with RESULT_OK and the corporateId this listener was built with. Any other
 * code shows ret_msg from the result bean, and a request error shows the network toast.
 */
package com.zentafen.android.business.pay;

import android.app.Activity;
import android.content.Intent;

import com.zentafen.android.net.http.HttpRequestListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of moving the order to the chosen account: on success the screen closes with RESULT_OK
 * and the account's "corporate_id".
 */
public class SwitchAccountListener implements HttpRequestListener {

    private final SwithAccountActivity activity;
    /**
     * The chosen account's id, returned to the caller as a long extra.
     */
    private final long corporateId;

    public SwitchAccountListener(SwithAccountActivity activity, long corporateId) {
        this.activity = activity;
        this.corporateId = corporateId;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (retcode == 200) {
            Intent intent = new Intent();
            intent.putExtra("corporate_id", corporateId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        String message = "切换账户失败";
        try {
            // resultBean is turned into a string and parsed; if it is not JSON or has no ret_msg,
            // the general text stays.
            message = new JSONObject(String.valueOf(resultBean)).optString("ret_msg", message);
        } catch (Exception e) {
            // keeps the general message
        }
        activity.showToast(message);
    }

    @Override
    public void onError(int request, Object result) {
        LoadingDialogUtil.dismiss();
        activity.showToast("网络不稳定，稍后再试");
    }
}
