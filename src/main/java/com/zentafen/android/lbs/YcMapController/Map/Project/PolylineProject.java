/*
 * Keeps polylines keyed by a string id in a HashMap that is created with the object. The getter
 * returns that same map, so callers change it in place. A repeated id replaces the earlier
 * polyline.
 */
package com.zentafen.android.lbs.YcMapController.Map.Project;

import com.zentafen.android.lbs.Entity.YCPolyline;

import java.util.HashMap;
import java.util.Map;

public class PolylineProject {
    private Map<String,YCPolyline> polylineMap = new HashMap<>();

    public Map<String,YCPolyline> getPolylineMap() {
        return polylineMap;
    }
}
