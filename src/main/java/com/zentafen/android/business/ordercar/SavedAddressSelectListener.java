package com.zentafen.android.business.ordercar;

import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * A tapped destination goes back to the caller; a suggestion without a position is first looked
 * up in the city.
 */
public class SavedAddressSelectListener implements ListSelectListener {

    private final SelectEndAddressActivity activity;

    public SavedAddressSelectListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SearchAddressEntity address) {
        if (address.getAddressPosition() == null) {
            LoadingDialogUtil.show(activity, "");
            activity.searchPoiInCity(activity.cityHanName, address.getAddressName());
            return;
        }
        AddressFromWebEntity entity = SelectEndAddressActivity.convertToWebEntity(address, true);
        if (entity != null) {
            activity.returnAddress(entity);
        }
    }
}
