/*
 * On ret_code 200 or 201 it records the requested collect state on the order and calls
 * updateBlackAndCollectState. It then updates the local driver store through updateDriverFavorite
 * and confirms with a toast. Other codes show ret_msg, and an answer that isn't JSON shows a
 * general failure toast.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

/**
 * Answer of collecting (or no longer collecting) the trip's driver: the heart and the local
 * store of collected drivers follow it.
 */
public class FavoriteDriverRequestCallback implements HttpRequestTaskListener {

    private final OrderConfirmActivity activity;
    private final boolean collect;

    public FavoriteDriverRequestCallback(OrderConfirmActivity activity, boolean collect) {
        this.activity = activity;
        this.collect = collect;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            int code = json.optInt("ret_code");
            // Both codes count as success; for example, a 201 answer to a collect request still
            // sets driverCollected to true.
            if (code == 200 || code == 201) {
                activity.order.driverCollected = collect;
                activity.updateBlackAndCollectState();
                activity.updateDriverFavorite(activity.order.driverId, collect);
                activity.showToast(collect ? "已添加收藏" : "已取消收藏");
                return;
            }
            activity.showToast(json.optString("ret_msg", "操作失败"));
        } catch (Exception e) {
            activity.showToast("操作失败");
        }
    }
}
