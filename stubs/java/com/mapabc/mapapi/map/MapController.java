// Stand-in for MapController of the MapABC map SDK: moves a MapView's camera.
package com.mapabc.mapapi.map;

import com.mapabc.mapapi.core.GeoPoint;

public final class MapController {
    private final MapView view;

    MapController(MapView view) {
        this.view = view;
    }

    public void animateTo(GeoPoint point) {
        view.center = point;
        view.invalidate();
    }

    public void setZoom(int zoom) {
        view.zoom = Math.max(3, Math.min(19, zoom));
        view.invalidate();
    }
}
