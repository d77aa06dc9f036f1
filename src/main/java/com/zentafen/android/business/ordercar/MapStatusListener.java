/*
 * Map-rest handler shared by two screens, and each constructor fills exactly one activity field.
 * When a camera move finishes with a target, the destination screen gets onMapStatusChanged with
 * that point. Otherwise the drop-off map screen stores the point as mapCenter and refreshes its
 * nearby address list.
 */
package com.zentafen.android.business.ordercar;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

/**
 * The map of an address screen came to rest: the places around its centre are looked up.
 */
public class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    private final SelectEndAddressActivity endActivity;
    private final EndAddressMapActivity mapActivity;

    public MapStatusListener(SelectEndAddressActivity activity) {
        this.endActivity = activity;
        this.mapActivity = null;
    }

    public MapStatusListener(EndAddressMapActivity activity) {
        this.endActivity = null;
        this.mapActivity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * Only the final position of a move triggers a lookup, not each step in between.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // A missing status or target skips the update.
        if (status == null || status.target == null) {
            return;
        }
        if (endActivity != null) {
            endActivity.onMapStatusChanged(status.target);
        } else {
            mapActivity.mapCenter = status.target;
            mapActivity.updateAddressList(status.target);
        }
    }
}
