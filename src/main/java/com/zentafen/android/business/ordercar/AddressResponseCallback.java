/*
 * Handles the reply to the saved-address request. It parses the entries, keeps the valid ones in
 * the activity's commonAddresses, and pushes them into the adapter as kind 5, which replaces that
 * section's earlier rows. A failed check or parse leaves the list as it was.
 */
package com.zentafen.android.business.ordercar;

import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The user's saved addresses from the server replace the cached common rows of the list.
 */
public class AddressResponseCallback implements HttpRequestTaskListener {

    private final SelectEndAddressActivity activity;

    public AddressResponseCallback(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int flag, int rstCode, Object o) {
        // Nothing changes when the screen is closing or the reply is empty.
        if (activity.isFinishing() || o == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") != 200) {
                return;
            }
            Object result = json.opt("result");
            // result is accepted either as the array itself or as an object that holds it under
            // common_info; any other shape stops here.
            JSONArray array = result instanceof JSONArray ? (JSONArray) result
                    : result instanceof JSONObject ? ((JSONObject) result).optJSONArray("common_info") : null;
            if (array == null) {
                return;
            }
            List<SearchAddressEntity> saved = SearchAddressEntity.parseJsonArray(array,
                    SearchAddressEntity.ADDRESS_TYPE_COMMON);
            // The cache is cleared only after the reply has parsed, so a bad reply keeps the
            // previously cached addresses.
            activity.commonAddresses.clear();
            for (SearchAddressEntity address : saved) {
                if (SearchAddressEntity.isAddressValidate(address)) {
                    activity.commonAddresses.add(address);
                }
            }
            activity.addressAdapter.addAddresses(activity.commonAddresses, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
