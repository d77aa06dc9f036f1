/*
 * Measures the straight-line distance in kilometres between two coordinates and turns a distance
 * into a whole-number time estimate. The two static methods are independent and keep no state. The
 * thresholds in returnTime use the same kilometre unit that getDistance returns.
 */
package com.zentafen.android.utils;

import android.location.Location;

/**
 * 距离工具类
 *
 */
public class DistanceUtil {

    private final static String TAG = DistanceUtil.class.getSimpleName();

    /**
     * 返回距离(公里)
     */
    public static double getDistance(double fSrcLat, double fSrcLng, double fDesLat, double fDesLng)
    {
        Location locationLast = new Location("gps");
        locationLast.setLatitude(fSrcLat);
        locationLast.setLongitude(fSrcLng);
        Location locationNow = new Location("gps");
        locationNow.setLatitude(fDesLat);
        locationNow.setLongitude(fDesLng);

        // distanceTo returns metres as a float, and dividing by 1000 gives kilometres.
        double distance = locationLast.distanceTo(locationNow) / 1000.0f;
        Logger.d(TAG, "distance : "+distance);
        return distance;

    }

    public static long returnTime(double dDistance)
    {
        float fBaseValue;

        // Up to 30 the estimate starts at 8 and adds 2.4 per km, scaled by a factor that falls
        // from 2.0 to 1.1 as distance grows. Beyond 30 it starts at 60 and adds 0.75 per km.
        double fKm = dDistance <= 30 ? 2.4f :0.75f;

        int nMinuteBaseValue = dDistance <= 30 ? 8 : 60;

        if( dDistance < 3)
        {
            fBaseValue =  2.0f;
        }
        else if (dDistance < 6 )
        {
            fBaseValue =  1.5f;
        }
        else if (dDistance < 10 )
        {
            fBaseValue =  1.3f;
        }
        else if (dDistance < 15 )
        {
            fBaseValue =  1.2f;
        }
        else if (dDistance < 30 )
        {
            fBaseValue =  1.1f;
        }
        else
        {
            fBaseValue =  1.0f;
        }

        // The result is truncated. For example, 5 km gives 8 + 5·2.4·1.5 = 26 and 40 km gives 60 +
        // 30 = 90. Exactly 30 km gets factor 1.0 but still the short-range rates: 8 + 72 = 80.
        long time = (long)(nMinuteBaseValue+dDistance*fKm*fBaseValue);
        Logger.d(TAG, "time : "+time);
        return time;
    }
}
