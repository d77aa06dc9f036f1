/*
 * Reloads the signed-in account for PayMethodActivity before a card payment. On ret_code 200 with
 * a result, the account is parsed into userInfo. When BusinessMyEntity reports a bound card whose
 * status is not BIND_CARD_STATUS_INVALID, handleCreditPay(0) starts the card payment; otherwise a
 * card-unavailable toast shows.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * The account reloaded before a card payment: with a usable bound card the order's minimum
 * charge is paid by it; otherwise the user is told.
 */
public class UserDataCallback implements HttpRequestTaskListener {

    private final PayMethodActivity activity;

    public UserDataCallback(PayMethodActivity activity) {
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
            JSONObject user = json.optJSONObject("result");
            if (json.optInt("ret_code") == 200 && user != null) {
                activity.userInfo = BusinessMyEntity.parseBusinessMyEntity(user.has("user_info") ? user.getJSONObject("user_info") : user);
                // The check reads BusinessMyEntity's static methods rather than userInfo, so it
                // runs only after the parse above.
                if (BusinessMyEntity.isBindingCreditCard() && BusinessMyEntity.getUserInfo().bind_card_status != BusinessMyEntity.BIND_CARD_STATUS_INVALID) {
                    activity.handleCreditPay(0);
                } else {
                    activity.showToast("信用卡不可用，请选择其它方式支付");
                }
                return;
            }
        } catch (Exception e) {
            // falls through
        }
        // Reached for non-200 codes, a missing result, or any parse error.
        activity.showToast("获取用户数据失败");
    }
}
