/*
 * First step of loading FavouriteAddressActivity's addresses: it parses the common address list,
 * marks each entry as not history, stores it through updateAddressLists and then starts the
 * history request. The loading dialog is left open on success and dismissed only on failure, so it
 * stays up until AddressHistoryCallback closes it.
 */
package com.zentafen.android.business.address;

import com.zentafen.android.business.model.AddressEntity;
import com.zentafen.android.net.http.HttpRequestTaskListener;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LoadingDialogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the common address list: keeps it, then asks for the history addresses.
 */
public class AddressFetchCallback implements HttpRequestTaskListener {

    private final FavouriteAddressActivity activity;

    public AddressFetchCallback(FavouriteAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        JSONArray list = null;
        if (rstCode == CommonUtils.HTTP_OK && o != null) {
            try {
                JSONObject json = new JSONObject(o.toString());
                if (json.optInt("ret_code") == CommonUtils.HTTP_OK) {
                    list = json.optJSONArray("result");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (list == null) {
            LoadingDialogUtil.dismiss();
            activity.showToast("获取常用地址失败");
            return;
        }
        AddressEntity[] addresses = AddressEntity.parseJsonArray(list);
        for (AddressEntity address : addresses) {
            // Null entries from parseJsonArray are skipped here but are still passed on in the
            // array.
            if (address != null) {
                address.isHistoryAddr(false);
            }
        }
        activity.updateAddressLists(addresses, true, true);
        // Called only after the common list is stored; on failure no history request is made.
        activity.requestHistoryAddresses();
    }
}
