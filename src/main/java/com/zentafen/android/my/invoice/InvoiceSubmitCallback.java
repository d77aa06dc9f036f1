package com.zentafen.android.my.invoice;

import android.app.Activity;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer to an invoice request: done, the page closes with RESULT_OK; else the server's reason.
 */
class InvoiceSubmitCallback implements HttpRequestTaskListener {

    private final BaseActivity activity;

    InvoiceSubmitCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismissLoading();
        String message = null;
        int code = rstCode;
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            code = json.optInt("ret_code", rstCode);
            message = json.optString("ret_msg", null);
        } catch (Exception e) {
            // an answer without the envelope: the HTTP status decides
        }
        if (code == 200) {
            activity.showToast("发票申请已提交");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(message == null || message.isEmpty() ? "提交失败，请稍后重试" : message);
        }
    }
}
