/*
 * Handles reverse-geocoding answers for the destination screen. The points of interest around the
 * looked-up point replace the activity's nearbyAddresses and go to the address adapter as POI
 * rows. Forward geocode answers are ignored.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * The places around the map's centre (domestic map) become the nearby rows of the list.
 */
public class GeoCodeResultListener implements OnGetGeoCoderResultListener {

    private final SelectEndAddressActivity activity;

    public GeoCodeResultListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A missing or failed result leaves the previous nearby rows as they were.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || activity.isFinishing()) {
            return;
        }
        // Clearing before addAll makes the list hold only the latest lookup, so earlier results do
        // not pile up.
        activity.nearbyAddresses.clear();
        activity.nearbyAddresses.addAll(SearchAddressEntity.baiduSearchParse2(result.getPoiList()));
        activity.addressAdapter.addAddresses(activity.nearbyAddresses, SearchAddressEntity.TYPE_POI);
    }
}
