package com.zentafen.android.business.ordercar;

import android.app.Activity;

import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.utils.ToastUtil;

import org.json.JSONObject;

/**
 * Answer of cancelling the order the user waits on: on success the waiting screen closes (the
 * decision screen also stops its work); otherwise it stays with the reason shown.
 */
public class CancelOrderCallback implements ApiRequestTask.TaskListener {

    private final Activity activity;

    public CancelOrderCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAPIStart() {
    }

    @Override
    public void onAPIComplete(int code, String result) {
        ProgressDialogUtils.dismiss();
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        String message = "取消行程失败";
        try {
            JSONObject json = new JSONObject(result);
            if (code == 200 && json.optInt("ret_code") == 200) {
                ToastUtil.show("行程已取消");
                if (activity instanceof UserDecideActivity) {
                    ((UserDecideActivity) activity).finishAndExit();
                } else {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
                return;
            }
            message = json.optString("ret_msg", message);
        } catch (Exception e) {
            // keeps the general message
        }
        ToastUtil.show(message);
    }
}
