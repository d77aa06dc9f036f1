/*
 * Static factories that build the common, marker and polyline Baidu actors for a given BaiduMap.
 * Each call creates a new actor through that actor's newInstance and nothing is cached, so two
 * calls with the same map give two separate actor objects.
 */
package com.zentafen.android.lbs.YcMapController.Baidu.manager;

import com.baidu.mapapi.map.BaiduMap;
import com.zentafen.android.lbs.YcMapController.Baidu.actor.CommonBaiduActor;
import com.zentafen.android.lbs.YcMapController.Baidu.actor.MarkerBaiduActor;
import com.zentafen.android.lbs.YcMapController.Baidu.actor.PolylineBaiduActor;
import com.zentafen.android.lbs.YcMapController.Map.action.CommonAction;
import com.zentafen.android.lbs.YcMapController.Map.action.MarkerAction;
import com.zentafen.android.lbs.YcMapController.Map.action.PolylineAction;

/**
 * 负责生成一类地图中，共有的交互Actor
 */
public class BaiduMapManager {

    public static CommonAction newCommonActor(BaiduMap baiduMap) {
        return CommonBaiduActor.newInstance(baiduMap);
    }

    public static MarkerAction newMarkerActor(BaiduMap baiduMap) {
        return MarkerBaiduActor.newInstance(baiduMap);
    }

    /**
     * The polyline actor returned here clears earlier polylines on each add.
     */
    public static PolylineAction newPolylineActor(BaiduMap baiduMap) {
        return PolylineBaiduActor.newInstance(baiduMap);
    }

}
