/*
 * Handles reverse-geocoding answers for the drop-off map screen. The points of interest near the
 * pin go to its address adapter as POI rows, and the first row is marked as selected. Forward
 * geocode answers are ignored.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * The places around the pin of the drop-off map (world map) fill the list, the first one chosen.
 */
public class GeoCoderListener implements OnGetGeoCoderResultListener {

    private final EndAddressMapActivity activity;

    public GeoCoderListener(EndAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null adapter or an error result leaves the list as it was.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || activity.isFinishing()
                || activity.addressAdapter == null) {
            return;
        }
        activity.addressAdapter.addAddresses(SearchAddressEntity.baiduSearchParse2(result.getPoiList()),
                SearchAddressEntity.TYPE_POI);
        // Selecting position 0 makes the first place returned the default choice.
        activity.addressAdapter.setSelectedPosition(0);
    }
}
