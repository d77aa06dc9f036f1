/*
 * Holds ClusterItems, which callers add, remove or clear, and groups them into clusters for a
 * given zoom level through getClusters. getItems returns the items currently held.
 */
package com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering.algo;

import com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering.Cluster;
import com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

/**
 * Logic for computing clusters
 */
public interface Algorithm<T extends ClusterItem> {
    void addItem(T item);

    void addItems(Collection<T> items);

    void clearItems();

    void removeItem(T item);

    Set<? extends Cluster<T>> getClusters(double zoom);

    Collection<T> getItems();
}
