/*
 * Converts between latitude and longitude and planar points on a square world that is mWorldWidth
 * units wide, using spherical Mercator in both directions.
 */
package com.zentafen.android.lbs.Baidu.MapApi.clusterutil.projection;

import com.baidu.mapapi.model.LatLng;

/**
 * Implementation of a spherical mercator projection.
 */
public class SphericalMercatorProjection {
    final double mWorldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        mWorldWidth = worldWidth;
    }

    public Point toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        // For example, latitude 0 gives siny 0 and log(1) = 0, so y = 0.5, and longitude 0 gives x
        // = 0.5, which is the world centre.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;

        return new Point(x * mWorldWidth, y * mWorldWidth);
    }

    /**
     * 根据像素坐标计算经纬度
     *
     * @param puv
     * @return
     */
    public LatLng toLatLng(Point puv) {
        double xx = puv.x / mWorldWidth - .5;
        double yy = .5 - (puv.y) / mWorldWidth;
        // This inverts toPoint, so a point at the centre of the world returns latitude 0 and
        // longitude 0.
        double latitude = 90 - 360 * Math.atan(Math.exp(-yy * 2 * Math.PI)) / Math.PI;
        double longitude = 360 * xx;
        return new LatLng(latitude, longitude);
    }
}
