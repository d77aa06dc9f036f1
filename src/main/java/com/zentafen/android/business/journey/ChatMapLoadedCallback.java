package com.zentafen.android.business.journey;

import com.baidu.mapapi.map.BaiduMap;

/**
 * The chat's map is ready: the order's points are drawn and the map shows what fits its stage.
 */
public class ChatMapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

    private final ChatMapActivity activity;

    public ChatMapLoadedCallback(ChatMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        if (activity.isFinishing() || activity.orderEntity == null) {
            return;
        }
        activity.initTrafficView();
        activity.showOrderMarkers(activity.orderEntity);
        activity.pendingRedraw = false;
        activity.focusByStage(activity.orderEntity);
    }
}
