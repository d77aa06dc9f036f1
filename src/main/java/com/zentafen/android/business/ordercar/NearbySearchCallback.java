/*
 * Handles a keyword lookup result on the destination screen. The loading dialog is closed first. A
 * result without a location shows the empty-result view. A located result becomes one address row,
 * shown through PoiNearbyResultListener.showFound.
 */
package com.zentafen.android.business.ordercar;

import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.map.GeocodeResult;
import com.zentafen.map.MapAddressResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyword resolved around the user (abroad): the place found fills the list, else the empty
 * result shows.
 */
public class NearbySearchCallback implements MapAddressResolver.SimpleGeoResultListener {

    private final SelectEndAddressActivity activity;

    public NearbySearchCallback(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(GeocodeResult r) {
        // Closed before the finishing check, so the dialog does not stay up after the screen is
        // gone.
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        if (r == null || r.getLocation() == null) {
            activity.showEmptyResult(true);
            return;
        }
        activity.hideEmptyView();
        List<SearchAddressEntity> found = new ArrayList<SearchAddressEntity>();
        // The lookup yields one place, so the list passed on holds exactly one row.
        found.add(SearchAddressEntity.baiduSearchParse(r));
        PoiNearbyResultListener.showFound(activity, found);
    }
}
