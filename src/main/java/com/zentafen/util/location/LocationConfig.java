/*
 * Shared constants for location code: data-source codes, coordinate system names, speed and
 * distance thresholds, and the location type codes that LocationAPI switches on.
 */
package com.zentafen.util.location;

public class LocationConfig {
	//定位数据来源
	public static final int DATA_SOURCE_GPS = 10001;
	public static final int DATA_SOURCE_BAIDU = 10002;
	public static final int DATA_SOURCE_NETWORK = 10003;

	public static final String COORDINATE_WORLD = "world"; //世界坐标系
	public static final String COORDINATE_MARS = "mars"; //国测局火星坐标系
	public static final String COORDINATE_BAIDU = "baidu"; //百度坐标系，在 火星坐标系基础上的加密坐标系

	public static final float MAX_SPEED = 60.0f; //最大有效车速 单位公里/小时
	public static final float MIN_SPEED = 5.0f; //最小有效车速 单位公里/小时
	public static final float MIN_AVAILABLE_DISTANCE = 10.0f; //最小有效距离
	public static final float INVALID_FILTERED_DISTANCE = 0.0f; //最小有效行驶距离
	
	//定位类型
	public final static int LOCATION_TYPE_GPS = 20001;
	/**
	 * LocationAPI's getCurrentLocation and getChangeCurLocation switch on these 2000x codes, and
	 * any other value starts no source.
	 */
	public final static int LOCATION_TYPE_BAIDU = 20002;
	public final static int LOCATION_TYPE_NETWORK = 20003;
}
