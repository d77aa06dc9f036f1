/*
 * Holds a line's settings in final fields set once by the constructor; PolylineData reads them
 * through the getters to build the page's JSON form.
 */
package com.google.webmap.model;

import java.util.ArrayList;

/**
 * A line of the web map: id, width, colour ("#RRGGBB"), info text and its points.
 */
public class Polyline {
    private final String id;
    private final int width;
    private final String color;
    private final String info;
    private final ArrayList<LatLng2> points;

    public Polyline(String id, int width, String color, String info, ArrayList<LatLng2> points) {
        this.id = id;
        this.width = width;
        this.color = color;
        this.info = info;
        // The list is stored as given, not copied, so later changes by the caller show in
        // getPoints.
        this.points = points;
    }

    public String getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public String getColor() {
        return color;
    }

    public String getInfo() {
        return info;
    }

    public ArrayList<LatLng2> getPoints() {
        return points;
    }
}
