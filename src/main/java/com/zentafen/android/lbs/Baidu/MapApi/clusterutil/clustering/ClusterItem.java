package com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * ClusterItem represents a marker on the map.
 * 类似MarkerOption
 */
public interface ClusterItem {
    /**
     * The position of this marker. This must always return the same value.
     * 位置
     */
    LatLng getPosition();

    /**
     * icon
     *
     * @return
     */
    BitmapDescriptor getBitmapDescriptor();
}
