// Stand-in for Projection of the MapABC map SDK: Web-Mercator between GeoPoints and a MapView's pixels.
package com.mapabc.mapapi.map;

import android.graphics.Point;

import com.mapabc.mapapi.core.GeoPoint;

public final class Projection {
    private final MapView view;

    Projection(MapView view) {
        this.view = view;
    }

    private double scale() {
        return 256 * Math.pow(2, view.zoom);
    }

    public Point toPixels(GeoPoint p, Point out) {
        if (out == null) {
            out = new Point();
        }
        GeoPoint c = view.center;
        out.x = (int) Math.round(view.getWidth() / 2.0 + (x(p) - x(c)) * scale());
        out.y = (int) Math.round(view.getHeight() / 2.0 + (y(p) - y(c)) * scale());
        return out;
    }

    GeoPoint fromPixels(int px, int py) {
        GeoPoint c = view.center;
        double wx = x(c) + (px - view.getWidth() / 2.0) / scale(), wy = y(c) + (py - view.getHeight() / 2.0) / scale();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round((wx * 360 - 180) * 1E6));
    }

    /** Pixels that the distance covers at the equator. */
    public float metersToEquatorPixels(float meters) {
        return (float) (meters * scale() / 40075016.686);
    }

    private static double x(GeoPoint p) {
        return (p.getLongitudeE6() / 1E6 + 180) / 360;
    }

    private static double y(GeoPoint p) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, p.getLatitudeE6() / 1E6))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
