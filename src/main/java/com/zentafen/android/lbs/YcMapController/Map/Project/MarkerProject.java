/*
 * Keeps markers keyed by a string id in a HashMap that is created with the object. The getter
 * returns that same map, so callers add and remove entries in place. A repeated id replaces the
 * earlier marker.
 */
package com.zentafen.android.lbs.YcMapController.Map.Project;

import com.zentafen.android.lbs.Entity.YCMarker;

import java.util.HashMap;
import java.util.Map;

public class MarkerProject {
    private Map<String,YCMarker> markerMap = new HashMap<>();

    public Map<String,YCMarker> getMarkerMap() {
        return markerMap;
    }
}
