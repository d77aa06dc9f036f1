/*
 * Receives the map page's reports as JsBridge decodes them, one method per action; points are
 * web-map coordinates, or null when the report has no lat and lng.
 */
package com.google.webmap;

import com.google.webmap.core.RoutePoint;
import com.google.webmap.model.LatLng2;
import com.google.webmap.model.Marker;

import java.util.ArrayList;

/**
 * What the map page reports, as JsBridge hands it on.
 */
public interface MapEventListener {
    void dispatchMapLoaded(boolean succeed);

    void dispatchMapClick(LatLng2 loc);

    void dispatchCenterChanged(LatLng2 center);

    void dispatchZoomChanged(int zoom);

    void dispatchMarkerClick(Marker m);

    void dispatchInfoWindow(String callbackName, LatLng2 location, String title, String subTitle, String address);

    void dispatchRoute(String callbackName, ArrayList<RoutePoint> points);

    /**
     * top and left are the report's top and left parameters rounded to integers, 0 when absent.
     */
    void dispatchOverlayClick(String callbackName, LatLng2 position, int top, int left);

    void dispatchOverlayLongClick(String callbackName, LatLng2 position, int top, int left);
}
