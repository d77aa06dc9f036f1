package com.google.webmap.core;

/**
 * One point of a route line, in the web map's coordinates.
 */
public class RoutePoint {
    public final double lat;
    public final double lng;

    public RoutePoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
