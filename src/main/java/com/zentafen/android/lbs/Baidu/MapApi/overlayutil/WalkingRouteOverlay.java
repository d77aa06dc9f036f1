/*
 * Turns a walking route into one dotted, textured polyline for the OverlayManager base.
 * getOverlayOptions joins every step's waypoints into points, adds interpolated points along each
 * segment, and builds the polyline with the arrow texture loaded in the constructor. setData must
 * be called first, or null is returned. getPoints exposes the waypoints from the latest build.
 */
package com.zentafen.android.lbs.Baidu.MapApi.overlayutil;

import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条步行线路
 *
 */
public class WalkingRouteOverlay extends OverlayManager{

    /**
     * 通过一个BaiduMap 对象构造
     * @param baiduMap 该覆盖物管理者所属的BaiduMap对象
     */
    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
        // The list initialiser has already run once super returns. This texture becomes index 0,
        // which textureIndex selects.
        list.add(BitmapDescriptorFactory.fromAsset("walk_arrow.png"));
    }

    private WalkingRouteLine mRouteLine = null;

    /**
     * 设置路线数据
     *
     * @param line :路线数据
     */
    public void setData(WalkingRouteLine line) {
        mRouteLine = line;
    }

    List<LatLng> points;

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        if (mRouteLine == null) {
            return null;
        }
        List<OverlayOptions> overlayOptionses = new ArrayList<OverlayOptions>();
        
        List<WalkingRouteLine.WalkingStep> steps = mRouteLine.getAllStep();

        // The list is reused and cleared, so getPoints reflects only the latest build.
        if (points == null) {
            points = new ArrayList<LatLng>();
        } else {
            points.clear();
        }
        for (int i = 0; i < steps.size(); i++) {
            // A step whose waypoints cannot be added, such as a null list, is skipped.
            try {
                points.addAll(steps.get(i).getWayPoints());
            } catch (Exception e) {

            }
        }

        // A line needs at least two points.
        if (points.size() < 2) {
            return null;
        }

        List<LatLng> ps = new ArrayList<>();

        // Each segment adds its start and its interpolated points but not its end, so shared
        // points appear once. The last point is appended after the loop to close the route.
        for (int i = 0; i < points.size() - 1; i++) {
            ps.addAll(getOverlayOptions(points.get(i), points.get(i + 1)));
        }
        ps.add(points.get(points.size() - 1));

        if (ps.size() > 1) {
            List<Integer> indexList = new ArrayList<Integer>(1);
            indexList.add(0);
            OverlayOptions ooPolyline = new PolylineOptions().points(ps).width(16)
                    .dottedLine(true).keepScale(false).focus(true)
                    .textureIndex(indexList)
                    .zIndex(2);
            ((PolylineOptions) ooPolyline).customTextureList(getCustomTextureList());
            overlayOptionses.add(ooPolyline);
        } else {
            return null;
        }
        return overlayOptionses;
    }

    /**
     * This is the spacing in the unit that DistanceUtil.getDistance returns.
     */
    final int DISTANCE = 20;

    /**
     * Returns the start plus points interpolated linearly in latitude and longitude, without the
     * end. For example, a distance of 50 gives count 2.5, so i = 1 and 2 add points at fractions
     * 0.4 and 0.8. A distance of 40 adds one midpoint, and 20 or less returns only the start.
     */
    private List<LatLng> getOverlayOptions(LatLng start, LatLng end) {
        double distance = DistanceUtil.getDistance(start, end);
        List<LatLng> pointList = new ArrayList<>();
        if (distance <= DISTANCE) {
            pointList.add(start);
            return pointList;
        }
        pointList.add(start);
        double count = distance / DISTANCE;
        for (int i = 1; i < count; i++) {
            pointList.add(new LatLng(start.latitude + (end.latitude - start.latitude) * i / count,
                    start.longitude + (end.longitude - start.longitude) * i / count));
        }
        return pointList;
    }

    public List<BitmapDescriptor> getCustomTextureList() {
        return list;
    }

    ArrayList<BitmapDescriptor> list = new ArrayList<BitmapDescriptor>();

    /**
     * 覆写此方法以改变默认点击行为
     *
     * @param i 被点击的step在
     *          {@link com.baidu.mapapi.search.route.WalkingRouteResult#getRouteLines()}
     *          中的索引
     * @return 'true'if the event was consumed. Otherwise'false'
     */
    public boolean onRouteNodeClick(int i) {
        // This only logs and returns false, so a tapped step is not handled here.
        if (mRouteLine.getAllStep() != null && mRouteLine.getAllStep().get(i) != null) {
            Log.i("baidumapsdk", "WalkingRouteOverlay onRouteNodeClick");
        }
        return false;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Finds the tapped marker among the base manager's overlays and passes its extra-info
        // index to onRouteNodeClick. The method returns true in every case, so each marker click
        // is consumed.
        for (Overlay mMarker : mOverlayList) {
            if (mMarker instanceof Marker && mMarker.equals(marker)) {
                if (marker.getExtraInfo() != null) {
                    onRouteNodeClick(marker.getExtraInfo().getInt("index"));
                }
            }
        }
        return true;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }

}
