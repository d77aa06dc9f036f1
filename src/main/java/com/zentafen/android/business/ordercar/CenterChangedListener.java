package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.map.MyMapView;

/**
 * The centre of the drop-off map moved (world map): the places around it are looked up.
 */
public class CenterChangedListener implements MyMapView.OnCenterChangedListener {

    private final EndAddressMapActivity activity;

    public CenterChangedListener(EndAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCenterChanged(LatLng position) {
        if (position == null) {
            return;
        }
        activity.mapCenter = position;
        activity.updateAddressList(position);
    }
}
