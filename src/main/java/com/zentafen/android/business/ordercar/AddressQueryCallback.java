package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.map.GeocodeResult;
import com.zentafen.map.MapAddressResolver;

import java.util.List;

/**
 * The places around the pin of the drop-off map fill the list, the first one chosen; an answer
 * for a point the map has left is dropped.
 */
public class AddressQueryCallback implements MapAddressResolver.SimpleGeoResultListener {

    private final EndAddressMapActivity activity;
    private final LatLng point;

    public AddressQueryCallback(EndAddressMapActivity activity, LatLng point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public void onResult(GeocodeResult r) {
        if (r == null || activity.isFinishing() || activity.addressAdapter == null
                || (activity.mapCenter != null && activity.mapCenter != point)) {
            return;
        }
        List<SearchAddressEntity> pois = SearchAddressEntity.baiduSearchParse2(r.getPoiList());
        if (pois.isEmpty() && r.getLocation() != null) {
            pois.add(SearchAddressEntity.baiduSearchParse(r));
        }
        activity.addressAdapter.addAddresses(pois, SearchAddressEntity.TYPE_POI);
        activity.addressAdapter.setSelectedPosition(0);
    }
}
