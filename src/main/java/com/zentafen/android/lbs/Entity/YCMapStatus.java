/*
 * Carries the parameters of one map move: either a target point with a zoom level, or a list of
 * points with a width and height, plus a time value.
 */
package com.zentafen.android.lbs.Entity;

import java.util.ArrayList;

/**
 * yc地图移动
 */
public class YCMapStatus {
 
	public YCLatLng target;
	public float  zoom;
	public ArrayList<YCLatLng> latLngArrayList;
	public int time ;
	public Integer width;
	public Integer height;
	
	 /**
	  * Leaves target null and zoom at 0; the other constructor leaves the list, width and height
	  * null.
	  */
	 public YCMapStatus(ArrayList<YCLatLng>  latLngArrayList , Integer width, Integer height){
		 this.latLngArrayList = latLngArrayList;
	     this.width  = width;
	     this.height = height;
	}
	
	
	public YCMapStatus(YCLatLng target, float zoom){
		this.target = target;
		this.zoom = zoom;
	}


	public YCLatLng getTarget() {
		return target;
	}

	public void setTarget(YCLatLng target) {
		this.target = target;
	}

	public float getZoom() {
		return zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}
	
	

	public ArrayList<YCLatLng> getLatLngArrayList() {
		return latLngArrayList;
	}


	public void setLatLngArrayList(ArrayList<YCLatLng> latLngArrayList) {
		this.latLngArrayList = latLngArrayList;
	}


	public int getTime() {
		return time;
	}


	public void setTime(int time) {
		this.time = time;
	}
 
}
