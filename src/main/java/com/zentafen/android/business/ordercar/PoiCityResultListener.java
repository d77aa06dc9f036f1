/*
 * Handles the city search started for a tapped suggestion that had no position. The loading dialog
 * closes first. On an error-free result the places are parsed, and the first one takes the
 * screen's short city name when its own is missing. That place is then converted and returned as
 * the chosen destination. An error, or no places at all, shows the empty state instead.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.utils.LoadingDialogUtil;

import java.util.List;

/**
 * The place of a tapped suggestion, looked up in the city: the first one found is the
 * destination; none found shows the empty result.
 */
public class PoiCityResultListener implements OnGetPoiSearchResultListener {

    private final SelectEndAddressActivity activity;

    public PoiCityResultListener(SelectEndAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // Closed before the finishing check, so the dialog never outlives the screen.
        LoadingDialogUtil.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        // Any error code is treated the same as an empty list.
        List<SearchAddressEntity> found = result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                ? null : SearchAddressEntity.baiduSearchParse2(result.getAllPoi());
        if (found == null || found.isEmpty()) {
            activity.showEmptyResult(true);
            return;
        }
        SearchAddressEntity first = found.get(0);
        if (first.getCityName() == null || first.getCityName().length() == 0) {
            first.setCity(activity.cityShortName);
        }
        AddressFromWebEntity entity = SelectEndAddressActivity.convertToWebEntity(first, true);
        // A null conversion returns nothing and leaves the screen as it is.
        if (entity != null) {
            activity.returnAddress(entity);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }
}
