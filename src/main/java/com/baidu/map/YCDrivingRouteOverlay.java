package com.baidu.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;

/**
 * The app's driving route overlay: the map SDK's one, drawn as it draws it.
 */
public class YCDrivingRouteOverlay extends DrivingRouteOverlay {

    public YCDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
