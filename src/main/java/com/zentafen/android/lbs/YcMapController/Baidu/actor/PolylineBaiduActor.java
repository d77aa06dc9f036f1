/*
 * Draws YCPolyline entities on a BaiduMap and keeps them in the base class's polyline map, keyed
 * by id. addPolyline first calls clearPolylines, so at most one polyline drawn through this actor
 * is on the map at a time. It then converts each point with toBaiduType into a Baidu LatLng and
 * adds the overlay. The Polyline overlay that comes back is stored on the entity, which is how
 * clearPolylines later finds it and removes it from the map.
 */
package com.zentafen.android.lbs.YcMapController.Baidu.actor;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCPolyline;
import com.zentafen.android.lbs.YcMapController.Map.actor.PolylineBaseActor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 对百度库做一层包装，但是方法需要与entity无缝对接，增强扩展性以及减少在调用方法时同返回值的二次转换。
 */
public class PolylineBaiduActor extends PolylineBaseActor {

    private BaiduMap baiduMap;

    /**
     * set 设置在私有，是之只能采用static instance的方式获取，是之封装
     */
    private PolylineBaiduActor(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public static PolylineBaiduActor newInstance(BaiduMap baiduMap) {
        return new PolylineBaiduActor(baiduMap);
    }

    @Override
    public void addPolyline(YCPolyline YCPolyline) {

        // Returns without touching the polylines already drawn when the map is missing or the
        // entity has no points, so an empty input does not clear the map.
        if (baiduMap == null || YCPolyline == null || YCPolyline.getPoints() == null || YCPolyline.getPoints().size() == 0) {
            return;
        }

        clearPolylines();

        ArrayList<YCLatLng> points = YCPolyline.getPoints();
        ArrayList<LatLng> dest = new ArrayList<LatLng>();
        // Null points are skipped: for three points with the middle one null, two LatLng values
        // reach the options.
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i) != null) {
                com.zentafen.android.lbs.Entity.YCLatLng tmpLatLng = points.get(i).toBaiduType();
                dest.add(new LatLng(tmpLatLng.getLatitude(), tmpLatLng.getLongitude()));
            }
        }
        PolylineOptions polyline = new PolylineOptions().width(YCPolyline.getStrokeWidth())
                .color(YCPolyline.getStrokeColor()).points(dest);
        if (baiduMap != null) {
            // The overlay is stored on the entity before the entity goes into the map, so every
            // entry added here carries the Polyline that clearPolylines will remove.
            YCPolyline.setPolyline((Polyline) baiduMap.addOverlay(polyline));
            getPolylineMap().put(YCPolyline.getId(), YCPolyline);
        }
    }

    @Override
    public void clearPolylines() {
        if (baiduMap != null && getPolylineMap() != null) {
            // Iterator.remove drops entries during the loop without a
            // ConcurrentModificationException, and each entry leaves the map even when its overlay
            // is null.
            Iterator iter = getPolylineMap().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, YCPolyline> entry = (Map.Entry) iter.next();
                if (entry.getValue() != null) {
                    Polyline polyline = (Polyline) (entry.getValue().getPolyline());
                    if (polyline != null) {
                        polyline.remove();
                    }
                }
                iter.remove();
            }
        }
    }
}
