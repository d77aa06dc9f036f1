/*
 * Mutable holder for one car animation step on a Baidu map: the car coordinate, its marker
 * rotation angle, a speed-time value, an optional route point list and the index of the current
 * route point. The constructor sets only the first three. The route list stays null and the index
 * 0 until their setters run.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import com.baidu.mapapi.model.LatLng;
import com.zentafen.android.commonutils.Utils.Logger;

import java.util.List;

public class CarAnimPoint {
	 LatLng carLatLng;
	 float carMarkerAngle;
	 float speedTime; 
	 List<LatLng> rountLatLng;
	 int currentIndex;
	public CarAnimPoint(LatLng carLatLng, float carMarkerAngle,
			float speedTime) {
		super();
		this.carLatLng = carLatLng;
		this.carMarkerAngle = carMarkerAngle;
		this.speedTime = speedTime;
	} 
	public LatLng getCarLatLng() {
		return carLatLng;
	}
	public void setCarLatLng(LatLng carLatLng) {
		this.carLatLng = carLatLng;
	}
	public float getCarMarkerAngle() {
		return carMarkerAngle;
	}
	public void setCarMarkerAngle(float carMarkerAngle) {
		this.carMarkerAngle = carMarkerAngle;
	}
	public  List<LatLng> getRountLatLng() {
		return rountLatLng;
	}
	public void setRountLatLng( List<LatLng> list) {
		this.rountLatLng = list;
	}
	public float getSpeedTime() {
		return speedTime;
	}
	public void setSpeedTime(float speedTime) {
		this.speedTime = speedTime;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/**
	 * Each index change is logged before it is stored.
	 */
	public void setCurrentIndex(int currentIndex) {
		Logger.i("zhuqin","SetCarIndex:"+currentIndex);
		this.currentIndex = currentIndex;
	}
}
