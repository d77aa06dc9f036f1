/*
 * Turns one callback URL opened by the map page into a single OnMapURLListener call, chosen by its
 * action parameter. An unknown or missing action leads to no call at all.
 */
package com.zentafen.android.lbs.Google.NormalMap;

import android.net.Uri;

import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;

/**
 * Reads what the map page reports by opening "zentafen://map?action=...&..." and hands it to the
 * OnMapURLListener. Points come as Google coordinates.
 */
class ParseUrlUtils {
    private final OnMapURLListener listener;

    ParseUrlUtils(OnMapURLListener listener) {
        this.listener = listener;
    }

    void prase(String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter("action");
        String id = uri.getQueryParameter("id");
        // id and point are read for every action. point is null when lat or lng is absent, and
        // that null is handed as it is to the click, center, marker and conversion callbacks.
        YCLatLng point = point(uri);
        if ("loaded".equals(action)) {
            // Only an explicit success=false reports failure; a missing success parameter counts
            // as loaded.
            listener.onMapLoaded(!"false".equals(uri.getQueryParameter("success")));
        } else if ("click".equals(action)) {
            listener.onMapClick(point);
        } else if ("center".equals(action)) {
            listener.onCenterChange(point);
        } else if ("zoom".equals(action)) {
            listener.onZoomChange(number(uri, "zoom"));
        } else if ("marker".equals(action)) {
            listener.onMarkerClick(new YCMarker(id, point, number(uri, "type"), uri.getQueryParameter("info"), false));
        } else if ("latlngtopoint".equals(action)) {
            listener.onFromLatLngToPoint(id, point, number(uri, "left"), number(uri, "top"));
        } else if ("pointtolatlng".equals(action)) {
            listener.onFromPointToLatLng(id, point, number(uri, "left"), number(uri, "top"));
        }
    }

    private static YCLatLng point(Uri uri) {
        String lat = uri.getQueryParameter("lat");
        String lng = uri.getQueryParameter("lng");
        if (lat == null || lng == null) {
            return null;
        }
        return new YCLatLng(lat, lng, YCCoordType.GOOGLE);
    }

    private static int number(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        // Values are parsed as decimals and rounded, so zoom=12.6 gives 13 and a missing parameter
        // gives 0. A non-numeric value throws NumberFormatException out of prase.
        return value == null ? 0 : (int) Math.round(Double.parseDouble(value));
    }
}
