package com.zentafen.android.model;

import java.io.Serializable;

/**
 * An airport of a city; like Station, compareTo orders by key alone.
 */
public class Airport implements Serializable, Comparable<Airport> {
	private static final long serialVersionUID = 1L;
	private String key;
	private String city;
	private String name;
	private double positionLng;
	private double positionLat;
	private int flag;
	private int orderId;
	private Point point;

	public Airport() {
	}

	public Airport(String key, String city, String name, double lng, double lat, int flag, int orderId) {
		this.key = key;
		this.city = city;
		this.name = name;
		this.positionLng = lng;
		this.positionLat = lat;
		this.flag = flag;
		this.orderId = orderId;
		this.point = new Point();
		this.point.setLat(lat);
		this.point.setLng(lng);
	}

	/**
	 * The key from its first "_" on, or the whole key when it has none; "" for a null key.
	 */
	public String getKeyShort() {
		if (key == null) {
			return "";
		}
		return key.contains("_") ? key.substring(key.indexOf("_")) : key;
	}

	public String getKey() {
		return key;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPosition_lng() {
		return positionLng;
	}

	public double getPosition_lat() {
		return positionLat;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getOrderId() {
		return orderId;
	}

	public Point getPoint() {
		return point;
	}

	/**
	 * Also sets the position the getters read.
	 */
	public void setPoint(Point point) {
		this.point = point;
		if (point != null) {
			this.positionLat = point.getLat();
			this.positionLng = point.getLng();
		}
	}

	@Override
	public int compareTo(Airport another) {
		return this.getKey().compareTo(another.getKey());
	}
}
