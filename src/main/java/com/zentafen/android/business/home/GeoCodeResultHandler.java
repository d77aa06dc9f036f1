/*
 * Writes each reverse-geocode result into the activity's shared fields: the address and its view,
 * lastAddress, the start coordinates and the out-of-region flag. Forward geocode results are
 * ignored.
 */
package com.zentafen.android.business.home;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zentafen.android.ZentafenApplication;

/**
 * The address of the map's centre: shown, and kept as the start of an order. A point outside the
 * current city is marked so that no order starts there.
 */
public class GeoCodeResultHandler implements OnGetGeoCoderResultListener {

    private final NearCarActivity activity;

    public GeoCodeResultHandler(NearCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed lookup clears the address and its text, but keeps lastAddress and the previous
        // start coordinates.
        if (result == null || result.getLocation() == null) {
            activity.address = null;
            activity.addressView.setText("");
            return;
        }
        activity.address = result.getAddress();
        activity.lastAddress = activity.address;
        activity.startLat = result.getLocation().latitude;
        activity.startLng = result.getLocation().longitude;
        activity.addressView.setText(activity.address);
        String city = result.getAddressDetail() == null ? null : result.getAddressDetail().city;
        String current = ZentafenApplication.currentLocation.getPoi().getRegion().cn;
        // A prefix match in either direction counts as the same city, so "Abc" and "Abc City"
        // match. If either name is null, the point is never marked out of region.
        activity.locationOutOfRegion = city != null && current != null && !city.startsWith(current)
                && !current.startsWith(city);
    }
}
