package com.zentafen.android.my.credit;

import android.widget.Toast;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

import java.util.TimerTask;

/**
 * One status poll of the card just bound: status 2 (bound) ends the polling and closes the page;
 * any other answer waits for the next poll.
 */
class CreditStatusCallback implements HttpRequestTaskListener {

    private final TimerTask pollTask;

    CreditStatusCallback(TimerTask pollTask) {
        this.pollTask = pollTask;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        try {
            JSONObject result = new JSONObject(String.valueOf(o)).optJSONObject("result");
            if (result == null || result.optInt("status") != 2) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        pollTask.cancel();
        LoadingDialogUtil.dismissLoading();
        Toast.makeText(ZentafenApplication.getInstance(), "绑卡成功", Toast.LENGTH_SHORT).show();
        ActivityStack.getInstance().finishActivity(AbroadCreditValidaActivity.class);
    }
}
