package com.zentafen.android.lbs.Baidu.MapApi.clusterutil.projection;

/**
 * A point in projected (pixel) coordinates.
 */
public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
