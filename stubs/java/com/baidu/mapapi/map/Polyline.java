// Stand-in for Polyline of the Baidu map SDK: a line through points.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points;
    int color, width;
    boolean dotted;

    public List<LatLng> getPoints() {
        return points;
    }
}
