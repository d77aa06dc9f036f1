package com.zentafen.android.business.journey;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

/**
 * Answer of collecting (or no longer collecting) the trip's driver: the heart follows it and the
 * driver's details are loaded for the local store.
 */
public class FavoriteDriverCallback implements HttpRequestTaskListener {

    private final YopOrderEndActivity activity;
    private final boolean favorite;

    public FavoriteDriverCallback(YopOrderEndActivity activity, boolean favorite) {
        this.activity = activity;
        this.favorite = favorite;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            int code = json.optInt("ret_code");
            if (code == 200 || code == 201) {
                activity.order.driverCollected = favorite;
                activity.updateCollectButton();
                activity.fetchDriverDetail(activity.order.driverId, favorite);
                return;
            }
            activity.showToast(json.optString("ret_msg", "操作失败"));
        } catch (Exception e) {
            activity.showToast("操作失败");
        }
    }
}
