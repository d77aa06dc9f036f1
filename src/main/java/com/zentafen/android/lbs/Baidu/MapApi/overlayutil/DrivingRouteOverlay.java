/*
 * Draws a driving route on a Baidu map as a single green polyline. getOverlayOptions flattens
 * every step's way points into points and returns one line through them; updatePolyline later
 * replaces the drawn overlays with a line that starts at the car's position and runs through the
 * points still ahead. setData has to come first, and updatePolyline does nothing until
 * getOverlayOptions has set points.
 */
package com.zentafen.android.lbs.Baidu.MapApi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条驾车线路: one line through the route's way points. updatePolyline hides the part
 * the car has already driven.
 */
public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine = null;

    /**
     * The route's way points, flattened by the last getOverlayOptions call.
     */
    List<LatLng> points;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine line) {
        mRouteLine = line;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Without a route or its steps, no options are returned.
        if (mRouteLine == null || mRouteLine.getAllStep() == null) {
            return null;
        }
        points = new ArrayList<LatLng>();
        for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
            if (step != null && step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        // A polyline needs at least two points, so a shorter route gives no options.
        if (points.size() < 2) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        options.add(lineOptions(points));
        return options;
    }

    public void addDrivingToMap() {
        addToMap();
    }

    public void removeDrivingFromMap() {
        removeFromMap();
    }

    /**
     * Redraws the line from c, which lies after points[startIndex], to the route's end.
     */
    public void updatePolyline(int startIndex, LatLng c) {
        if (mBaiduMap == null || points == null || c == null) {
            return;
        }
        List<LatLng> rest = new ArrayList<LatLng>();
        rest.add(c);
        // Copies the points after points[startIndex], clamped into the list: with 10 points,
        // startIndex 3 copies points 4..9 after c, 12 copies none, and -5 copies all.
        rest.addAll(points.subList(Math.min(Math.max(startIndex + 1, 0), points.size()), points.size()));
        // The previously drawn overlays are removed before the new line is added.
        removeFromMap();
        // With only c left, the old line stays removed and nothing new is drawn.
        if (rest.size() >= 2) {
            Overlay line = mBaiduMap.addOverlay(lineOptions(rest));
            if (line != null) {
                mOverlayList.add(line);
            }
        }
    }

    private static PolylineOptions lineOptions(List<LatLng> linePoints) {
        return new PolylineOptions().points(linePoints).width(12).color(0xff37c695).zIndex(1);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker and polyline clicks unhandled here.
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
