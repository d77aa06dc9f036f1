// Stand-in for UiSettings of the Baidu map SDK: which gestures the map takes (here: dragging to pan).
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean scroll = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    /** The stand-in map has no zoom, rotate or tilt gestures. */
    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }
}
