package com.zentafen.android.business.pay;

import android.app.Activity;
import android.content.DialogInterface;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Two parts of cancelling an order: the dialog's "取消" button (the order is kept, the dialog
 * closes), and the answer of the cancel request sent on leaving the account switch (on success
 * the screen closes).
 */
public class CancelOrderListener implements DialogInterface.OnClickListener, HttpRequestTaskListener {

    private final Activity activity;

    public CancelOrderListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        String message = "取消行程失败";
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") == 200) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            }
            message = json.optString("ret_msg", message);
        } catch (Exception e) {
            // keeps the general message
        }
        com.zentafen.android.utils.ToastUtil.show(message);
    }
}
