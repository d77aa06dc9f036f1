/*
 * Turns the server's answer to collecting or uncollecting the trip's driver into screen state. A
 * success code stores the requested state on the screen's order, redraws it and calls
 * queryCollectState with the driver's id and the new state; other codes or an unparsable reply
 * only show a toast.
 */
package com.zentafen.android.business.ordercar.tripend;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

/**
 * Answer of collecting (or no longer collecting) the trip's driver: the heart follows it and the
 * local store is brought in line.
 */
public class DriverCollectCallback implements HttpRequestTaskListener {

    private final EndTripActivity activity;
    private final boolean collected;

    public DriverCollectCallback(EndTripActivity activity, boolean collected) {
        this.activity = activity;
        this.collected = collected;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            int code = json.optInt("ret_code");
            // Both 200 and 201 count as success, and the order is changed only on this path, so a
            // failed call leaves the earlier state on screen.
            if (code == 200 || code == 201) {
                activity.orderEntity.driverCollected = collected;
                activity.updateCollectionState();
                activity.queryCollectState(activity.orderEntity.driverId, collected);
                return;
            }
            activity.showToast(json.optString("ret_msg", "操作失败"));
        } catch (Exception e) {
            activity.showToast("操作失败");
        }
    }
}
