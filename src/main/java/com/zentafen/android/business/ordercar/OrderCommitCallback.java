package com.zentafen.android.business.ordercar;

import android.content.Intent;
import android.text.TextUtils;

import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.business.model.BOrderEntity;

import org.json.JSONObject;

/**
 * The shortcut order was sent: on success the car choice takes over, else the error is shown
 * (and acknowledging it goes back to the main page).
 */
public class OrderCommitCallback implements ApiCallback {

    private final ShortcutOrderCarActivity activity;

    public OrderCommitCallback(ShortcutOrderCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int retCode, JSONObject result, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.rippleView != null) {
            activity.rippleView.stop();
        }
        if (retCode != 200) {
            activity.showErrorDialog(TextUtils.isEmpty(message) ? "订单提交失败" : message);
            return;
        }
        BOrderEntity created = result == null ? null : BOrderEntity.parseJSONObject(result);
        if (created == null) {
            created = BOrderEntity.parseBCommitOrderEntity(activity.orderEntity);
        }
        Intent intent = new Intent(activity, UserDecideActivity.class);
        intent.putExtra("data", created);
        activity.startActivity(intent);
        activity.finish();
    }
}
