/*
 * Stand-in for LatLngChinaTool, a class the app expects beside the simplelatlng library (the
 * released simplelatlng jar has no such class). It turns Baidu (BD-09) and world (WGS-84)
 * coordinates into the Chinese "Mars" system (GCJ-02), using the project's own conversion math in
 * YCCoordinateConverter.
 */
package com.javadocmd.simplelatlng;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.YcMapUtils.YCCoordinateConverter;

public class LatLngChinaTool {

    public static LatLng Baidu2Mars(LatLng latLng) {
        YCLatLng mars = YCCoordinateConverter.baidu2Google(latLng.getLatitude(), latLng.getLongitude());
        return new LatLng(mars.getLatitude(), mars.getLongitude());
    }

    public static LatLng World2Mars(LatLng latLng) {
        double[] out = new double[2];
        YCCoordinateConverter.transform(latLng.getLatitude(), latLng.getLongitude(), out);
        return new LatLng(out[0], out[1]);
    }
}
