/*
 * Holds the javascript: URL templates for the map page's functions and fills them with format,
 * which uses Locale.US so numbers keep a '.' decimal point, e.g. SET_CENTER with 1.5 and 2.25
 * gives "javascript:setCenter(1.5,2.25)".
 */
package com.google.webmap;

import java.util.Locale;

/**
 * The scripts WebMapView runs in the map page (assets/map/google.html).
 */
final class JsCommands {
    static final String SET_OVERSEAS = "javascript:setOverseas(%s)";
    static final String SET_CENTER = "javascript:setCenter(%s,%s)";
    static final String SET_ZOOM = "javascript:setZoom(%s)";
    static final String ADD_MARKER = "javascript:addMarker(%s)";
    static final String MOVE_MARKER = "javascript:moveMarker('%s',%s,%s)";
    static final String ADD_POLYLINE = "javascript:addPolyline(%s)";
    static final String RUN_SCRIPT = "javascript:runScript(%s)";
    static final String CLEAR = "javascript:clearMap()";
    static final String ADD_INFO_WINDOW = "javascript:addInfoWindow('%s',%s,%s)";
    static final String ADD_OVERLAY = "javascript:addOverlay('%s',%s,%s)";

    private JsCommands() {
    }

    /**
     * String arguments of RUN_SCRIPT go in as a quoted script literal.
     */
    static String format(String command, Object... args) {
        // Compared by reference with the RUN_SCRIPT constant; the first argument is JSON-quoted
        // with its quotes and escapes, and any further arguments are ignored.
        if (command == RUN_SCRIPT) {
            return String.format(Locale.US, command, org.json.JSONObject.quote(String.valueOf(args[0])));
        }
        return String.format(Locale.US, command, args);
    }
}
