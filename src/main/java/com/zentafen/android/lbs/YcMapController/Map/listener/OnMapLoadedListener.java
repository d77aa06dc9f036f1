package com.zentafen.android.lbs.YcMapController.Map.listener;

public interface OnMapLoadedListener {

    /**
     * 地图加载完成回调
     * @param success 是否初始化成功
     */
    void onMapLoaded(boolean success);

}
