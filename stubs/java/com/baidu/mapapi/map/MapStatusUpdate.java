// Stand-in for MapStatusUpdate of the Baidu map SDK: a camera change, applied to the current status.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    MapStatus status;       // fields of it that are set replace the current ones
    LatLngBounds bounds;    // or: fit these bounds
    int width, height;      // into this many pixels (0: the whole view)

    MapStatus apply(MapStatus cur, int viewW, int viewH) {
        if (bounds != null) {
            int w = width > 0 ? width : viewW, h = height > 0 ? height : viewH;
            return new MapStatus(bounds.getCenter(), Projection.zoomToFit(bounds, w, h, cur.zoom), cur.targetScreen);
        }
        LatLng t = status.target != null ? status.target : cur.target;
        float z = status.zoom >= 0 ? status.zoom : cur.zoom;
        Point s = status.targetScreen != null ? status.targetScreen : cur.targetScreen;
        return new MapStatus(t, z, s);
    }
}
