// Stand-in for MapActivity of the MapABC map SDK: the activity a MapView lives in.
package com.mapabc.mapapi.map;

import android.app.Activity;

public class MapActivity extends Activity {
    protected boolean isRouteDisplayed() {
        return false;
    }
}
