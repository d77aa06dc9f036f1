/*
 * Handles the delete answer for FavouriteAddressActivity. After the loading dialog is dismissed, a
 * ret_code of HTTP_OK passes the deleted address to removeAddressFromCache; otherwise a toast is
 * shown.
 */
package com.zentafen.android.business.address;

import com.zentafen.android.business.model.AddressEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONObject;

/**
 * Answer of deleting an address: on success it leaves the lists and the cache.
 */
public class AddressDeleteCallback implements HttpRequestTaskListener {

    private final FavouriteAddressActivity activity;
    private final AddressEntity address;

    public AddressDeleteCallback(FavouriteAddressActivity activity, AddressEntity address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (rstCode == CommonUtils.HTTP_OK && o != null) {
            try {
                JSONObject json = new JSONObject(o.toString());
                if (json.optInt("ret_code") == CommonUtils.HTTP_OK) {
                    activity.removeAddressFromCache(address);
                    return;
                }
                // A parsed answer with another ret_code returns here with its ret_msg. The generic
                // 删除失败 below is reached only on a bad HTTP code, a null body or a parse error.
                activity.showToast(json.optString("ret_msg", "删除失败"));
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.showToast("删除失败");
    }
}
