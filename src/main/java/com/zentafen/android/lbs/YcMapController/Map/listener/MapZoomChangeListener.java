/*
 * Callback contract notified when the map zoom changes, receiving one float zoom level.
 */
package com.zentafen.android.lbs.YcMapController.Map.listener;

import com.zentafen.android.lbs.YcMapController.Map.Zooms;

public interface MapZoomChangeListener {
    public static final int THOFT = Zooms.十六.getZoom();

    /**
     * 地图比例尺级别在发生改变时调用
     */
    void onZoomChanged(float oldLevel);
}
