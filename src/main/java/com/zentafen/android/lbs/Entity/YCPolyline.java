package com.zentafen.android.lbs.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A line on the map: its points, stroke width and colour, and the engine's own line object once it
 * is drawn.
 */
public class YCPolyline {

	private String id = "polyline";
	private ArrayList<YCLatLng> points;
	private int strokeWidth = 10;
	private int strokeColor = 0xff37c695;
	private Object polyline;

	public String getId() {
		return id;
	}

	public ArrayList<YCLatLng> getPoints() {
		return points;
	}

	public void setPoints(List<YCLatLng> points) {
		this.points = points == null ? null : new ArrayList<>(points);
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	public Object getPolyline() {
		return polyline;
	}

	public void setPolyline(Object polyline) {
		this.polyline = polyline;
	}
}
