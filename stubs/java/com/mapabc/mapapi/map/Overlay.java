// Stand-in for Overlay of the MapABC map SDK: something a MapView draws over the map.
package com.mapabc.mapapi.map;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.mapabc.mapapi.core.GeoPoint;

public abstract class Overlay {
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** True when the tap was taken. */
    public boolean onTap(GeoPoint point, MapView mapView) {
        return false;
    }

    /** Draws the drawable with its bounds placed relative to (x, y). */
    protected static void drawAt(Canvas canvas, Drawable drawable, int x, int y, boolean shadow) {
        if (drawable == null || shadow) {
            return;
        }
        canvas.save();
        canvas.translate(x, y);
        drawable.draw(canvas);
        canvas.restore();
    }
}
