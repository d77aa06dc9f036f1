/*
 * A group of ClusterItems with a map position, a size and its member items.
 */
package com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    int getSize();

    Collection<T> getItems();
}
