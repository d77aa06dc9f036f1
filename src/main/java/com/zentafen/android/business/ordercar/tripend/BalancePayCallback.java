package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.business.api.ApiCallback;
import com.zentafen.android.utils.AlipayUtil;

import org.json.JSONObject;

/**
 * Before paying from the balance: an order already paid goes on to the end of the trip; otherwise
 * the balance pays it.
 */
public class BalancePayCallback implements ApiCallback {

    private final EndTripChoosePayModeActivity activity;

    public BalancePayCallback(EndTripChoosePayModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int retCode, JSONObject result, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (PayStatusSupport.isPaid(retCode, result)) {
            activity.goToEndTrip();
            return;
        }
        AlipayUtil.payWithBalance(activity, activity.orderEntity.payAmount,
                String.valueOf(activity.orderEntity.serviceOrderId), activity.balanceCallback);
    }
}
