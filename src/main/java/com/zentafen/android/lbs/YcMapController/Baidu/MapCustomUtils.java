/*
 * Lazily creates one shared instance via double-checked locking on the volatile field, and keeps a
 * counter so that several callers can share the global custom-style switch on MapView.
 */
package com.zentafen.android.lbs.YcMapController.Baidu;

import com.baidu.mapapi.map.MapView;

public class MapCustomUtils {
    private static volatile MapCustomUtils instance;
    private int count = 0;

    private MapCustomUtils() {
    }

    public static MapCustomUtils getInstance() {
        if (instance == null) {
            synchronized (MapCustomUtils.class) {
                if (instance == null) {
                    instance = new MapCustomUtils();
                }
            }
        }
        return instance;
    }


    // Reference-counted: custom map style stays on until every enable has been matched by a disable
    public synchronized void setMapCustomEnable(boolean enable) {
        if (enable) {
            count++;
            MapView.setMapCustomEnable(true);
        } else {
            count--;
            // Extra disables clamp the count back to zero. For example, enable, disable, disable
            // gives -1, which is reset to 0, so the next single enable is matched by a single
            // disable.
            if (count <= 0) {
                MapView.setMapCustomEnable(false);
                count = 0;
            }
        }
    }


}
