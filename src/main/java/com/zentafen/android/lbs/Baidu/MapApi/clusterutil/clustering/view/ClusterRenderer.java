package com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering.view;

import com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering.Cluster;
import com.zentafen.android.lbs.Baidu.MapApi.clusterutil.clustering.ClusterItem;

import java.util.Set;

/**
 * Renders a set of clusters on the map.
 */
public interface ClusterRenderer<T extends ClusterItem> {
    /**
     * Called whenever the clusters change.
     *
     * @param clusters the clusters to render.
     */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /**
     * Called when the renderer is to be used
     */
    void onAdd();

}
