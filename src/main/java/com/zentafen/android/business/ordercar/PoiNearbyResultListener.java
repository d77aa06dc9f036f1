/*
 * Handles a keyword search for places. After the loading dialog closes, an error or an empty
 * result shows the empty state. Otherwise the empty view is hidden and the places go into the
 * address adapter as search rows. showFound is static and takes the activity, so it needs no
 * listener instance.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.List;

/**
 * The places found for the searched keyword fill the list; none found shows the empty result.
 */
public class PoiNearbyResultListener implements OnGetPoiSearchResultListener {

    private final SelectEndAddressActivity activity;

    public PoiNearbyResultListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // A result with any error code is treated as no places found.
        List<SearchAddressEntity> found = result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                ? null : SearchAddressEntity.baiduSearchParse2(result.getAllPoi());
        if (found == null || found.isEmpty()) {
            activity.showEmptyResult(true);
            return;
        }
        activity.hideEmptyView();
        showFound(activity, found);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    /** The found places as the list's search rows, the list showing them. */
    static void showFound(SelectEndAddressActivity activity, List<SearchAddressEntity> found) {
        for (SearchAddressEntity address : found) {
            // Places missing a city name get the screen's short city name, so every row has one;
            // this changes the passed objects in place.
            if (address.getCityName() == null || address.getCityName().length() == 0) {
                address.setCity(activity.cityShortName);
            }
        }
        activity.addressAdapter.addAddresses(found, SearchAddressEntity.TYPE_POI);
        // The adapter is set on the list again, so these rows show even if another adapter was
        // attached.
        activity.listView.setAdapter(activity.addressAdapter);
    }
}
