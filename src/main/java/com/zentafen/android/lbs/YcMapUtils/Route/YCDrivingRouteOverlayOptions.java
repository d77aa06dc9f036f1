/*
 * Draws a driving route as a 5 dp green polyline on a Baidu map and can fit the view to it.
 * Callers pass the map to the constructor, give the points through setData, then call addToMap and
 * zoomToSpan. Both methods return early when the map is null.
 */
package com.zentafen.android.lbs.YcMapUtils.Route;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;

import java.util.List;

public class YCDrivingRouteOverlayOptions extends OverlayOptions {
    private BaiduMap baiduMap;
    /**
     * Held by reference, so later changes to the caller's list show up in the next draw or zoom.
     */
    private List<LatLng> points;

    public YCDrivingRouteOverlayOptions(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(List<LatLng> points) {
        this.points = points;
    }

    public Overlay addToMap() {
        if (baiduMap == null) {
            return null;
        }
        OverlayOptions option = new PolylineOptions()
                .width(UIUtils.dip2px(ContextHolder.getContext(), 5.0f))
                .color(Color.parseColor("#37c695"))
                .points(points);

        // Null is returned when no map is set or addOverlay throws.
        Overlay overlay = null;
        try {
            overlay = baiduMap.addOverlay(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return overlay;
    }

    public void zoomToSpan() {
        if (baiduMap == null) {
            return;
        }
        if (points == null) {
            return;
        }
        // The bounds cover every point, so the map pans and zooms until the whole route is
        // visible.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (LatLng latlng : points) {
            builder.include(latlng);
        }

        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }
}
