/*
 * Computes straight-line distances between coordinates with Android's Location, formats a metre
 * count as a metre or kilometre label, and turns a distance into an estimated number of minutes
 * from a tiered rate table. The methods are static and independent, and getDistance with four
 * coordinates returns metres that the other two can take as input.
 */
package com.zentafen.android.commonutils.Utils;

import android.location.Location;

import java.text.DecimalFormat;

public class DistanceUtil {
	
	private static final String TAG = DistanceUtil.class.getSimpleName();
	
	/**
	 * 两个经纬度之间的距离（米）
	 * @param curlat
	 * @param curlng
	 * @param tarlat
	 * @param tarlng
	 * @return
	 */
	public static double getDistance(
			double curlat,
			double curlng,
			double tarlat,
			double tarlng
	){
		double s = 0;
		Location currentLocation = new Location("gps");
		currentLocation.setLatitude(curlat);
		currentLocation.setLongitude(curlng);
		
		Location targetLocation = new Location("gps");
		targetLocation.setLatitude(tarlat);
		targetLocation.setLongitude(tarlng);
		
		// distanceTo measures on the WGS84 ellipsoid and returns float metres, which are widened
		// here to double.
		s = currentLocation.distanceTo(targetLocation);
		Logger.d(TAG, "distance : "+s);
		return s;
	}
	
	/**
	 * 距离单位转化：单位分为公里和米
	 * 
	 * @param distance
	 *            double
	 * @param utils
	 *            int utils == 0 用 km/m，否则用 公里/米
	 * */
	public static String getDistance(double distance, int utils) {

		// Below 1000 the value is rounded to whole metres, so 532.4 gives 532m. A utils value of 0
		// picks m/km, and any other value picks 米/公里.
		if (distance < 1000) {
			DecimalFormat df = new DecimalFormat("#");
			return df.format(distance) + (utils == 0 ? "m" : "米");
		} else {

			double k_distance = distance / 1000;

			DecimalFormat df = new DecimalFormat("#.0");
			// Whole kilometres drop the decimal, so 2000 gives 2km and 2500 gives 2.5km.
			if (k_distance * 1000 % 1000 == 0.0) {
				df = new DecimalFormat("#");
			}
			return df.format(k_distance) + (utils == 0 ? "km" : "公里");
		}

	}
	
	/** 
     * 显示时间分钟
     */
	public static double returnTime(double distance) {
        // The kilometre count is truncated, then the rate falls as the distance grows. 5000 m
        // gives about 1 + 5 * 2.4 * 1.5 = 19, and 40000 m gives 60 + 40 * 0.75 * 1.0 = 90, because
        // the base jumps from 1 to 60 beyond 30 km.
        int k_distance = (int) (distance / 1000);
        // 30 公里以内每公里 2.4（按 float 精度），以外 0.75
        double per = k_distance <= 30 ? 2.4f : 0.75;
        float rate;
        if (k_distance < 3) {
            rate = 2.0f;
        } else if (k_distance < 6) {
            rate = 1.5f;
        } else if (k_distance < 10) {
            rate = 1.3f;
        } else if (k_distance < 15) {
            rate = 1.2f;
        } else if (k_distance < 30) {
            rate = 1.1f;
        } else {
            rate = 1.0f;
        }
        double start = k_distance <= 30 ? 1 : 60;
        double time = start + k_distance * per * rate;
        Logger.d(TAG, "time : "+time);
        return time;
    }
	
	
}
