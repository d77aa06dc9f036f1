/*
 * Callbacks for an animated object entering or leaving its boundary and for position updates.
 */
package com.zentafen.map.mapcontrol;

public interface AnimationListener {
    void onEnterBoundary(IAnimateObject object);
    void onExitBoundary(IAnimateObject object);
    void onPositionUpdate(double lat, double lng);
}
