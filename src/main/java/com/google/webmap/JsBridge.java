/*
 * Decodes the map page's reports, which arrive as navigations to URLs under SCHEME, into calls on
 * a MapEventListener. handle parses the query and picks the call by the action parameter, building
 * points with point and integers with number. Any URL under SCHEME is claimed as handled, even
 * with an unknown action, so MapWebViewClient stops that navigation.
 */
package com.google.webmap;

import android.net.Uri;

import com.google.webmap.core.RoutePoint;
import com.google.webmap.model.LatLng2;
import com.google.webmap.model.Marker;

import java.util.ArrayList;

/**
 * Reads what the map page reports by opening "zentafen://map?action=...&..." and hands it to the
 * MapEventListener. Points come in the web map's coordinates.
 */
class JsBridge {
    static final String SCHEME = "zentafen://map";

    private final MapEventListener listener;

    JsBridge(MapEventListener listener) {
        this.listener = listener;
    }

    /**
     * True when the url was a report of the page.
     */
    boolean handle(String url) {
        if (url == null || !url.startsWith(SCHEME)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        String id = uri.getQueryParameter("id");
        // Parsed for every action, so a lat or lng that is not a number throws even for actions
        // that ignore the point; a point missing either value is null.
        LatLng2 point = point(uri);
        if ("loaded".equals(action)) {
            // Only success=false reports a failed load; a missing success parameter counts as
            // loaded.
            listener.dispatchMapLoaded(!"false".equals(uri.getQueryParameter("success")));
        } else if ("click".equals(action)) {
            listener.dispatchMapClick(point);
        } else if ("center".equals(action)) {
            listener.dispatchCenterChanged(point);
        } else if ("zoom".equals(action)) {
            listener.dispatchZoomChanged(number(uri, "zoom"));
        } else if ("marker".equals(action)) {
            listener.dispatchMarkerClick(new Marker(id, point, number(uri, "type"), uri.getQueryParameter("info"), false));
        } else if ("infowindow".equals(action)) {
            listener.dispatchInfoWindow(id, point, uri.getQueryParameter("title"), uri.getQueryParameter("subtitle"),
                    uri.getQueryParameter("address"));
        } else if ("route".equals(action)) {
            ArrayList<RoutePoint> points = new ArrayList<RoutePoint>();
            String all = uri.getQueryParameter("points");
            if (all != null && all.length() > 0) {
                // points is lat,lng pairs joined by ';', e.g. "1.5,2;3,4" gives two RoutePoints,
                // (1.5, 2) and (3, 4).
                for (String p : all.split(";")) {
                    String[] ll = p.split(",");
                    points.add(new RoutePoint(Double.parseDouble(ll[0]), Double.parseDouble(ll[1])));
                }
            }
            listener.dispatchRoute(id, points);
        } else if ("overlay".equals(action)) {
            listener.dispatchOverlayClick(id, point, number(uri, "top"), number(uri, "left"));
        } else if ("overlaylong".equals(action)) {
            listener.dispatchOverlayLongClick(id, point, number(uri, "top"), number(uri, "left"));
        }
        return true;
    }

    private static LatLng2 point(Uri uri) {
        String lat = uri.getQueryParameter("lat");
        String lng = uri.getQueryParameter("lng");
        if (lat == null || lng == null) {
            return null;
        }
        // Region type 0: the values are web-map coordinates and LatLng2 derives the Baidu pair
        // from them.
        return new LatLng2(0, Double.parseDouble(lat), Double.parseDouble(lng));
    }

    private static int number(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        // Rounded to the nearest integer, so zoom=12.6 gives 13; an absent parameter gives 0.
        return value == null ? 0 : (int) Math.round(Double.parseDouble(value));
    }
}
