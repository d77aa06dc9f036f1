/*
 * Second step of loading addresses. It dismisses the loading dialog left open by
 * AddressFetchCallback and stores the history addresses, marked as history, through
 * updateAddressLists. It then rebuilds allAddressList and hands it to the adapter.
 */
package com.zentafen.android.business.address;

import com.zentafen.android.business.model.AddressEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the history addresses: keeps them and shows both lists.
 */
public class AddressHistoryCallback implements HttpRequestTaskListener {

    private final FavouriteAddressActivity activity;

    public AddressHistoryCallback(FavouriteAddressActivity activity) {
        this.activity = activity;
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
                JSONArray list = json.optJSONArray("result");
                // A failed or empty history answer only skips the storing step. The lists below
                // are still rebuilt, so the common addresses show on their own.
                if (json.optInt("ret_code") == CommonUtils.HTTP_OK && list != null) {
                    AddressEntity[] addresses = AddressEntity.parseJsonArray(list);
                    for (AddressEntity address : addresses) {
                        if (address != null) {
                            address.isHistoryAddr(true);
                        }
                    }
                    activity.updateAddressLists(addresses, true, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // allAddressList is cleared and refilled with the user addresses first and the history
        // ones after, and the adapter gets them in that order.
        activity.allAddressList.clear();
        activity.allAddressList.addAll(activity.userAddressList);
        activity.allAddressList.addAll(activity.historyAddressList);
        activity.adapter.setData(activity.allAddressList);
    }
}
