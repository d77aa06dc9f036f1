// Stand-in for Marker of the AMap map SDK. The project shows no AMap map, so a marker only keeps its state.
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private float rotateAngle, alpha = 1f;

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotateAngle(float angle) {
        rotateAngle = angle;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
