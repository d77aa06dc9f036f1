/*
 * Holds one serializable point with its coordinate type and a zoom level, and converts it toward
 * other coordinate systems through YCCoordinateConverter. The constructors fill the fields through
 * the set methods. The conversions return either the converter's result or this same instance, so
 * a caller may get back a shared object.
 */
package com.zentafen.android.lbs.Entity;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.lbs.YcMapUtils.YCCoordinateConverter;

import java.io.Serializable;

/**
 * yc坐标
 * 包含经纬度，缩放级别
 */
public class YCLatLng implements Serializable{
	private static final long serialVersionUID = -32719450815106834L;
	
	private double latitude = 0.0;
	private double longitude = 0.0;
	/**
	 * Only the copy constructor, set(YCLatLng) and setZoom change this; the coordinate-only set
	 * leaves it at 18.
	 */
	private float zoom = 18f;			//缩放级别
	private YCCoordType type = null;
	
	public YCLatLng(double latitude, double longitude, YCCoordType type){
		set(latitude, longitude, type);
	}
	
	public YCLatLng(YCLatLng latlng) {
		set(latlng);
	}
	
	/**
	 * If either string does not parse, the exception is swallowed and the point stays at 0.0, 0.0
	 * with a null type.
	 */
	public YCLatLng(String latitude, String longitude, YCCoordType type){
		try {
			set( Double.valueOf(latitude), Double.valueOf(longitude), type);
		} catch (NumberFormatException e) {
			
		}
	}
	
	public void set(double latitude, double longitude, YCCoordType type ) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.type = type;
	}
	
	public void set(YCLatLng latlng) {
		this.latitude = latlng.getLatitude();
		this.longitude = latlng.getLongitude();
		this.zoom = latlng.getZoom();
		this.type = latlng.getType();
	}
	
	public String toString() {
		return "{latitude:" + latitude 
				+ ", longitude:" + longitude 
				+ ", type:" + type + "}"; 
	}
	
	/**
	 * Coordinates match within a tolerance: latitudes 30.00001 and 30.00002 differ by 0.00001,
	 * which is under 0.00002, so they count as equal. Zoom is not compared, and the types must be
	 * the same constant.
	 */
	public boolean equals(YCLatLng latlng){
		
		return latlng != null
				&& (latitude == latlng.latitude || Math.abs(latitude - latlng.latitude) < 0.00002)
				&& (longitude == latlng.longitude || Math.abs(longitude - latlng.longitude) < 0.00001)
				&& type == latlng.getType();
	}
	
	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}
	
	public YCCoordType getType() {
		return type;
	}

	public double getLatitude(){
		return latitude;
	}
	
	public double getLongitude(){
		return longitude;
	}
	
	//转换为百度坐标
	public YCLatLng toBaiduType(){
		// Only GOOGLE and AMAP points are converted; BAIDU, GPS and a null type return this
		// instance unchanged.
		if ( type != YCCoordType.BAIDU
				&& (type == YCCoordType.GOOGLE || type == YCCoordType.AMAP) ){
			return YCCoordinateConverter.google2Baidu(latitude, longitude);
		} else {
			return this;
		}
	}
	
	public YCLatLng toGoogleType(){
		if ( type != YCCoordType.GOOGLE
				&& type == YCCoordType.BAIDU ){
			return YCCoordinateConverter.baidu2Google(latitude, longitude);
		} else {
			return this;
		}
	}
	
	public YCLatLng toAmapType(){
		if ( type != YCCoordType.AMAP
				&& type == YCCoordType.BAIDU ){
			return YCCoordinateConverter.baidu2Google(latitude, longitude);
		} else {
			return this;
		}
	}
	
	/**
	 * Copies only latitude and longitude, with no conversion, so a non-Baidu point keeps its raw
	 * values; null gives null.
	 */
	public static LatLng toLatLng(YCLatLng latlng){
		
		if ( latlng != null ){
			return new LatLng(latlng.getLatitude(), latlng.getLongitude());
		}
		
		return null;
	}
	
}
