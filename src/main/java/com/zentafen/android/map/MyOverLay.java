/*
 * Draws a recorded route as one stroked polyline through the given points, then places the start
 * icon at the first point and the end icon at the last. Each geographic point is converted to
 * screen pixels through the map's projection on every draw, so the line follows panning and
 * zooming.
 */
package com.zentafen.android.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.mapabc.mapapi.core.GeoPoint;
import com.mapabc.mapapi.map.MapView;
import com.mapabc.mapapi.map.Overlay;
import com.mapabc.mapapi.map.Projection;

import java.util.List;

/**
 * 行车轨迹图层: the track as a line, with the start icon at its first point and the end icon at
 * its last.
 */
public class MyOverLay extends Overlay {
	private final List<GeoPoint> points;
	private final Bitmap startBitmap;
	private final Bitmap endBitmap;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyOverLay(List<GeoPoint> points, Bitmap startBitmap, Bitmap endBitmap) {
		this.points = points;
		this.startBitmap = startBitmap;
		this.endBitmap = endBitmap;
		// An opaque blue stroke, 6 pixels wide, with round joins so sharp turns in the track show
		// no spiked corners.
		paint.setColor(0xff3f8ee0);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Nothing is drawn in the shadow pass, or for a null or empty list. A single point gives a
		// path with only a move, so just the two icons appear, on the same spot.
		if (shadow || points == null || points.isEmpty()) {
			return;
		}
		Projection projection = mapView.getProjection();
		Path path = new Path();
		Point p = new Point();
		for (int i = 0; i < points.size(); i++) {
			// The one Point is reused for every conversion; the path keeps the coordinates, so
			// overwriting it is harmless.
			projection.toPixels(points.get(i), p);
			if (i == 0) {
				path.moveTo(p.x, p.y);
			} else {
				path.lineTo(p.x, p.y);
			}
		}
		canvas.drawPath(path, paint);
		drawIcon(canvas, projection, points.get(0), startBitmap);
		drawIcon(canvas, projection, points.get(points.size() - 1), endBitmap);
	}

	/** The icon stands on the point with its bottom centre. */
	private static void drawIcon(Canvas canvas, Projection projection, GeoPoint point, Bitmap icon) {
		if (icon != null) {
			Point p = projection.toPixels(point, null);
			// Centres the icon horizontally and puts its bottom edge on the point. Example: a
			// 40×60 icon at pixel (100, 200) is drawn from (80, 140).
			canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
		}
	}
}
