/*
 * Applies the answer to a collect request on PayCompleteActivity. A ret_code of 200 or 201 stores
 * the requested state in order.driverCollected and redraws the heart with updateFavoriteState.
 * Other codes show ret_msg, and an answer that isn't JSON shows the general failure toast.
 */
package com.zentafen.android.business.pay;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

/**
 * Answer of collecting (or no longer collecting) the trip's driver: the heart follows it.
 */
public class FavoriteResultCallback implements HttpRequestTaskListener {

    private final PayCompleteActivity activity;
    /**
     * This is the state that was requested; on success it is written to the order as it is,
     * without reading any state from the answer.
     */
    private final boolean favorite;

    public FavoriteResultCallback(PayCompleteActivity activity, boolean favorite) {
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
                activity.updateFavoriteState();
                activity.showToast(favorite ? "已添加收藏" : "已取消收藏");
                return;
            }
            activity.showToast(json.optString("ret_msg", "操作失败"));
        } catch (Exception e) {
            activity.showToast("操作失败");
        }
    }
}
