// Stand-in for PolylineOptions of the Baidu map SDK.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int color = 0xff000000, width = 5;
    private boolean dotted;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        this.dotted = dotted;
        return this;
    }

    /** Drawn at a fixed width here whatever the zoom. */
    public PolylineOptions keepScale(boolean keepScale) {
        return this;
    }

    public PolylineOptions focus(boolean focus) {
        return this;
    }

    /** Textures are not drawn here: the line takes its colour. */
    public PolylineOptions textureIndex(List<Integer> indexes) {
        return this;
    }

    /**
     * The textures are dropped too; the SDK draws each segment with the texture that textureIndex
     * picks for it.
     */
    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    @Override
    Overlay create() {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("when you add polyline, you must at least supply 2 points");
        }
        Polyline p = new Polyline();
        p.points = new ArrayList<>(points);
        p.color = color;
        p.width = width;
        p.dotted = dotted;
        return p;
    }
}
