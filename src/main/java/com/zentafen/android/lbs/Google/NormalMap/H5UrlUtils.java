/*
 * Holds the page address and printf-style templates of JavaScript calls. getJsStr fills one
 * template, giving text that can be loaded into the page as a "javascript:" URL.
 */
package com.zentafen.android.lbs.Google.NormalMap;

/**
 * The map page GoogleMapView loads (assets/map/google.html) and the scripts it runs there.
 */
class H5UrlUtils {
    static final String LOAD_URL = "file:///android_asset/map/google.html?version=1.0&platform=android";

    static final String JS_SET_OVERSEAS = "javascript:setOverseas(%s)";
    static final String JS_SET_CENTER = "javascript:setCenter(%s,%s)";
    static final String JS_SET_ZOOM = "javascript:setZoom(%s)";
    static final String JS_CLEAR_MAP = "javascript:clearMap()";
    static final String JS_ADD_MARKER = "javascript:addMarker(%s)";
    /**
     * Marker ids sit in single quotes so they reach the page as JavaScript strings. Coordinates
     * and the JSON taken by addMarker or addPolyline go in unquoted.
     */
    static final String JS_REMOVE_MARKER = "javascript:removeMarker('%s')";
    static final String JS_CHANGE_MARKER_POI = "javascript:moveMarker('%s',%s,%s)";
    static final String JS_ADD_POLY_LINE = "javascript:addPolyline(%s)";
    static final String JS_CLEAR_POLYLINES = "javascript:clearPolylines()";
    static final String JS_FROM_LATLNG_TO_POINT = "javascript:fromLatLngToPoint('%s',%s,%s)";
    static final String JS_FROM_POINT_TO_LATLNG = "javascript:fromPointToLatLng('%s',%s,%s)";

    static String getJsStr(String command, Object... args) {
        // Each %s takes the argument's toString, so getJsStr(JS_SET_CENTER, 39.9, 116.4) gives
        // "javascript:setCenter(39.9,116.4)". Too few arguments throw
        // MissingFormatArgumentException, and extra ones are ignored.
        return String.format(command, args);
    }
}
