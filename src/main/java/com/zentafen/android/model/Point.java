/*
 * Holds a latitude and a longitude as doubles. It is Serializable, so an Airport holding one can
 * be serialized whole.
 */
package com.zentafen.android.model;

import java.io.Serializable;

/**
 * A latitude/longitude pair.
 */
public class Point implements Serializable {
	private static final long serialVersionUID = 1L;
	private double lat;
	private double lng;

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	@Override
	public String toString() {
		return "Point [lat=" + lat + ", lng=" + lng + "]";
	}
}
