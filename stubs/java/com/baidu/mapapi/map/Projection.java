// Stand-in for Projection of the Baidu map SDK: Web-Mercator between bd09ll and the view's pixels.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng p) {
        if (p == null) {
            return null;
        }
        MapStatus s = map.getMapStatus();
        double scale = 256 * Math.pow(2, s.zoom);
        Point c = map.centerScreen();
        return new Point((int) Math.round(c.x + (x(p.longitude) - x(s.target.longitude)) * scale),
                (int) Math.round(c.y + (y(p.latitude) - y(s.target.latitude)) * scale));
    }

    public LatLng fromScreenLocation(Point p) {
        if (p == null) {
            return null;
        }
        MapStatus s = map.getMapStatus();
        double scale = 256 * Math.pow(2, s.zoom);
        Point c = map.centerScreen();
        double wx = x(s.target.longitude) + (p.x - c.x) / scale, wy = y(s.target.latitude) + (p.y - c.y) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, wx * 360 - 180);
    }

    /** The largest zoom at which the bounds fit in w x h pixels (the given zoom when the size is unknown). */
    static float zoomToFit(LatLngBounds b, int w, int h, float dflt) {
        double dx = Math.abs(x(b.northeast.longitude) - x(b.southwest.longitude));
        double dy = Math.abs(y(b.southwest.latitude) - y(b.northeast.latitude));
        if (w <= 0 || h <= 0) {
            return dflt;
        }
        if (dx == 0 && dy == 0) {
            return BaiduMap.MAX_ZOOM;
        }
        double z = Math.log(Math.min(dx == 0 ? Double.MAX_VALUE : w / (256 * dx), dy == 0 ? Double.MAX_VALUE : h / (256 * dy))) / Math.log(2);
        return (float) Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, z));
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
