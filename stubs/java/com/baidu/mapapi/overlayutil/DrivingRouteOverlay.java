// Stand-in for the DrivingRouteOverlay helper shipped with the Baidu map SDK: draws a driving route's
// way points as one line and fits the camera to it.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteOverlay {
    private final BaiduMap mBaiduMap;
    private DrivingRouteLine line;
    private Overlay drawn;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine line) {
        this.line = line;
    }

    private List<LatLng> points() {
        List<LatLng> ps = new ArrayList<>();
        if (line != null && line.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep s : line.getAllStep()) {
                ps.addAll(s.getWayPoints());
            }
        }
        return ps;
    }

    /**
     * Only the line is drawn here, with no start, end or step markers, which the SDK's helper adds
     * as well.
     */
    public void addToMap() {
        if (drawn != null) {
            drawn.remove();
        }
        List<LatLng> ps = points();
        drawn = ps.size() < 2 ? null : mBaiduMap.addOverlay(new PolylineOptions().points(ps).width(10).color(0xff37c695));
    }

    public void zoomToSpan() {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (LatLng p : points()) {
            b.include(p);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(b.build()));
    }
}
