/*
 * Copies a Polyline into plain fields for JSON: id, width, colour and info as they are, and each
 * LatLng2 reduced to a RoutePoint with its web-map latitude and longitude, dropping the Baidu
 * pair.
 */
package com.google.webmap.core;

import com.google.webmap.model.LatLng2;
import com.google.webmap.model.Polyline;

import java.util.ArrayList;

/**
 * The JSON form of a Polyline that the map page's addPolyline takes.
 */
public class PolylineData {
    String id;
    int width;
    String color;
    String info;
    ArrayList<RoutePoint> points = new ArrayList<RoutePoint>();

    public PolylineData(Polyline polyline) {
        id = polyline.getId();
        width = polyline.getWidth();
        color = polyline.getColor();
        info = polyline.getInfo();
        // A null point list gives an empty points list rather than null.
        if (polyline.getPoints() != null) {
            for (LatLng2 p : polyline.getPoints()) {
                points.add(new RoutePoint(p.getLatitude(), p.getLongitude()));
            }
        }
    }
}
