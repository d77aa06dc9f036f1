// Stand-in for OverlayItem of the MapABC map SDK: one marked point of an ItemizedOverlay.
package com.mapabc.mapapi.core;

import android.graphics.drawable.Drawable;

public class OverlayItem {
    private final GeoPoint point;
    private Drawable marker;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.point = point;
    }

    public GeoPoint getPoint() {
        return point;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    /** The item's own marker, or null for the overlay's default one. */
    public Drawable getMarker(int stateBitset) {
        return marker;
    }
}
