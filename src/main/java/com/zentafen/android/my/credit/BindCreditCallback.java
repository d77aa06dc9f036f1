package com.zentafen.android.my.credit;

import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

import java.util.Timer;

/**
 * The bind request's answer: once the bank takes the card, its status is polled every two
 * seconds; else the reason is shown.
 */
class BindCreditCallback implements HttpRequestTaskListener {

    private final AbroadCreditValidaActivity activity;

    BindCreditCallback(AbroadCreditValidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        JSONObject json = null;
        try {
            json = new JSONObject(String.valueOf(o));
        } catch (Exception e) {
            // no answer: the default message below
        }
        if (rstCode == 200 && json != null && json.optInt("ret_code") == 200) {
            activity.timer = new Timer();
            activity.pollTask = activity.new CreditStatusPollTask();
            activity.timer.schedule(activity.pollTask, 0, 2000);
            return;
        }
        LoadingDialogUtil.dismissLoading();
        activity.showToast(json == null ? "网络有问题，请检查后重试" : json.optString("ret_msg", "绑定失败"));
    }
}
