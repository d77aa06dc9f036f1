// Stand-in for Marker of the Baidu map SDK: an icon at a point.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    float rotate, alpha = 1f, anchorX = 0.5f, anchorY = 1f;
    String title;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (map != null) {
            map.changed();
        }
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.changed();
        }
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (map != null) {
            map.changed();
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (map != null) {
            map.changed();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Puts this marker above every other overlay of its map. */
    public void setToTop() {
        if (map != null) {
            map.toTop(this);
        }
    }
}
