/*
 * Fills the nearby rows from a reverse geocode of a map point. The list is cleared and refilled
 * from the result's places. The screen's map position is then set to the point that was looked up,
 * and the rows are handed to the address adapter.
 */
package com.zentafen.android.business.ordercar;

import com.zentafen.map.GeocodeResult;
import com.zentafen.map.MapAddressResolver;

import java.util.List;

/**
 * The places around a point of the map (abroad) become the nearby rows of the list.
 */
public class ReverseGeoCallback implements MapAddressResolver.SimpleGeoResultListener {

    private final SelectEndAddressActivity activity;
    private final com.baidu.mapapi.model.LatLng target;

    public ReverseGeoCallback(SelectEndAddressActivity activity, com.baidu.mapapi.model.LatLng target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onResult(GeocodeResult r) {
        if (r == null || activity.isFinishing()) {
            return;
        }
        // Cleared only once a usable result arrives, so a null result keeps the earlier rows.
        activity.nearbyAddresses.clear();
        List<SearchAddressEntity> pois = SearchAddressEntity.baiduSearchParse2(r.getPoiList());
        // With no places but a location, the geocoded address itself becomes the single row.
        if (pois.isEmpty() && r.getLocation() != null) {
            pois.add(SearchAddressEntity.baiduSearchParse(r));
        }
        activity.nearbyAddresses.addAll(pois);
        // The point that was looked up is stored, not the location in the result.
        activity.mapLatitude = target.latitude;
        activity.mapLongitude = target.longitude;
        activity.addressAdapter.addAddresses(activity.nearbyAddresses, SearchAddressEntity.TYPE_POI);
    }
}
