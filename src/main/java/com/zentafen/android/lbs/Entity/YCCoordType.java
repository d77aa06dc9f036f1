/*
 * Names the coordinate systems a point can be in, each with a lowercase string code, and maps a
 * code back to its constant.
 */
package com.zentafen.android.lbs.Entity;

/**
 * 代表各种坐标类型，便于转换
 */
public enum YCCoordType {

	GOOGLE {
		public String getValue() {
			return "mars";
		}
	},
	
	BAIDU {
		public String getValue() {
			return "baidu";
		}
	},

	AMAP {
		public String getValue() {
			return "amap";
		}
	},

	GPS {
		public String getValue() {
			return "gps";
		}
	};
	
	/**
	 * Matching ignores case, so "BAIDU" gives BAIDU; null or any code that matches none of the
	 * three falls through to GPS.
	 */
	public static YCCoordType getYCCoordType(String value){
		
		if ( BAIDU.getValue().equalsIgnoreCase(value) ){
			
			return BAIDU;
			
		} else if ( GOOGLE.getValue().equalsIgnoreCase(value) ){
			
			return GOOGLE;
			
		} else if ( AMAP.getValue().equalsIgnoreCase(value) ){
			
			return AMAP;
			
		} else {
			return GPS;
		}
		
	}

	public abstract String getValue();

}
