package com.zentafen.android.lbs.YcMapController.Map.listener;

import com.zentafen.android.lbs.Entity.YCLatLng;

public interface OnMapCameraChangeListener {


    /**
     * 地图状态改变完成，该回调表示地图发生滑动、缩放等行为结束，已经处于稳定状态。
     *
     * @param location 地图最终的中心点经纬度
     * @param status   地图最终的放大比例
     */
    void onMapStatusChangeFinish(YCLatLng location, float status);

    /**
     * Both overloads are abstract, so every implementer must handle the variant with and without
     * isMapGesture.
     */
    void onMapStatusChangeFinish(YCLatLng location, float status, boolean isMapGesture);

    /**
     * 地图状态开始改变
     *
     * @param location 地图中心点经纬度
     * @param status   地图放大比例
     */
    void onMapStatusChangeStart(YCLatLng location, float status, boolean bMoved);

    /**
     * 地图状态改变相关的状态信息
     *
     * @param location 地图中心点经纬度
     * @param status   地图放大比例
     */
    void onMapStatusChange(YCLatLng location, float status);

}
