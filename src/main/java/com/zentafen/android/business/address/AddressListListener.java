package com.zentafen.android.business.address;

import com.zentafen.android.callback.ApiCallbacks;

/**
 * The delete button of an address row: deletes that address.
 */
public class AddressListListener implements ApiCallbacks.ListCallback {

    private final FavouriteAddressActivity activity;

    public AddressListListener(FavouriteAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int position) {
        activity.deleteAddress(activity.adapter.getItemAt(position));
    }
}
