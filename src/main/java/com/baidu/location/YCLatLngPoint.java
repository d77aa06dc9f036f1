/*
 * Holds a serializable latitude/longitude pair. It converts the pair to the map library's LatLng
 * and compares points by the exact bit pattern of both coordinates. A static check rejects
 * coordinates that cannot be used.
 */
package com.baidu.location;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

public class YCLatLngPoint implements Serializable{

	private static final long serialVersionUID = 7766241589590029908L;
	public double longitude;// 经度
	public double latitude;// 纬度
	
	/**
	 * Takes latitude first, the reverse of the field declaration order.
	 */
	public YCLatLngPoint(double latitude,double longitude){
		this.longitude = longitude;
		this.latitude = latitude;
	}

	@Override
	public String toString() {
		return "longitude=" + longitude + ", latitude=" + latitude;
	}
	
	public LatLng toLatLng() {
	    return new LatLng(latitude,longitude);
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null || getClass() != obj.getClass())
			return false;
		YCLatLngPoint other = (YCLatLngPoint) obj;
		// Comparing bit patterns makes NaN equal to NaN and treats 0.0 and -0.0 as different
		// values.
		if(Double.doubleToLongBits(longitude) != Double.doubleToLongBits(other.longitude))
			return false;
		if(Double.doubleToLongBits(latitude) != Double.doubleToLongBits(other.latitude))
			return false;
		return true;
	}
	
	public static boolean validate(double putLatitude,double putLongitude){
		// Fails when either value is zero or NaN, since abs > 0 is false for both, or when it
		// prints as 4.9E-324. For example, (39.9, 0.0) returns false.
		if(!(Math.abs(putLatitude)>0) || !(Math.abs(putLongitude)>0) || "4.9E-324".equals(String.valueOf(putLongitude)) || "4.9E-324".equals(String.valueOf(putLatitude))){
			return false;
		}else{
			return true;
		}
	}
	
}
