/*
 * Flattens a YCPolyline into plain fields for the map page: id, width, a CSS colour and a list of
 * lat/lng pairs, each point converted to Google coordinates first.
 */
package com.zentafen.android.lbs.Google.NormalMap.model;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCPolyline;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The JSON form of a YCPolyline that the map page's addPolyline takes; points in Google
 * coordinates, the colour as CSS.
 */
public class GsonPolylineModel {
    String id;
    int width;
    String color;
    ArrayList<Point> points = new ArrayList<Point>();

    public GsonPolylineModel(YCPolyline polyline) {
        id = polyline.getId();
        width = polyline.getStrokeWidth();
        int c = polyline.getStrokeColor();
        // Splits the ARGB int into its bytes, so the default 0xff37c695 gives
        // "rgba(55,198,149,1.00)". Locale.US keeps the alpha's decimal point a dot, where a comma
        // would break the rgba argument list.
        color = String.format(Locale.US, "rgba(%d,%d,%d,%.2f)", (c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff,
                ((c >>> 24) & 0xff) / 255f);
        if (polyline.getPoints() != null) {
            for (YCLatLng p : polyline.getPoints()) {
                // Null points are skipped, and a null list leaves points empty rather than null.
                if (p != null) {
                    YCLatLng google = p.toGoogleType();
                    points.add(new Point(google.getLatitude(), google.getLongitude()));
                }
            }
        }
    }

    static class Point {
        final double lat;
        final double lng;

        Point(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }
}
