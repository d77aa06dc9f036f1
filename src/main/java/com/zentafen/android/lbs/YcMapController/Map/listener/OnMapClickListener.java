/*
 * Click callback that passes only the geographic position of the tap, never screen coordinates.
 */
package com.zentafen.android.lbs.YcMapController.Map.listener;

import com.zentafen.android.lbs.Entity.YCLatLng;

public interface OnMapClickListener {
    /**
     * 当地图被单击时
     * @param location 被单击屏幕点的对应经纬度
     */
    void onClick(YCLatLng location);
}
