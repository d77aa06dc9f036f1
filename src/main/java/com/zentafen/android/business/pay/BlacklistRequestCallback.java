/*
 * Handles the server's answer to blacklisting the trip's driver on the order confirm screen. A 200
 * or 201 code marks the driver as blacklisted and no longer collected, redraws both states and
 * confirms with a toast. Any other code shows the server's "ret_msg", and an unparsable reply
 * shows a fixed failure toast.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of blacklisting the trip's driver: the driver shows as blacklisted.
 */
public class BlacklistRequestCallback implements HttpRequestTaskListener {

    private final OrderConfirmActivity activity;

    public BlacklistRequestCallback(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            int code = json.optInt("ret_code");
            if (code == 200 || code == 201) {
                activity.order.is_blacked = 1;
                // The local collected flag is cleared along with the blacklist, so both states are
                // redrawn together.
                activity.order.driverCollected = false;
                activity.updateBlackAndCollectState();
                activity.showToast("已将司机加入黑名单");
                return;
            }
            activity.showToast(json.optString("ret_msg", "拉黑失败"));
        } catch (Exception e) {
            activity.showToast("拉黑失败");
        }
    }
}
