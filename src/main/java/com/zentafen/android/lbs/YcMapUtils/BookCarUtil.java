/*
 * Picks a map zoom level from the span between two Baidu LatLng points, using two tables that
 * differ only for larger spans.
 */
package com.zentafen.android.lbs.YcMapUtils;

import com.baidu.mapapi.model.LatLng;

public class BookCarUtil {

	public static float getZoomLevel(LatLng oldLocation,LatLng newLocation) 
	{
		float zoom = 0;
		double dLongitude,dLatitude,dValue;
		// Differences are scaled to millionths of a degree, and the larger of the two axes,
		// truncated to int, drives the choice.
		dLatitude = Math.abs((Double.valueOf(newLocation.latitude).doubleValue()-Double.valueOf(oldLocation.latitude).doubleValue()))*1E6;
		dLongitude = Math.abs((Double.valueOf(newLocation.longitude).doubleValue()-Double.valueOf(oldLocation.longitude).doubleValue()))*1E6;
		dValue = dLatitude>dLongitude?(int)dLatitude:(int)dLongitude;
		
		// Bigger spans give smaller zoom levels, e.g. a 0.05° latitude gap and a 0.02° longitude
		// gap give 50000, which is below 160000 and returns 12.
		if (dValue < 10000) 
		{
			zoom = 14;
		}
		else if (dValue < 40000) 
		{
			zoom = 13;
		}
		else if (dValue < 160000) 
		{
			zoom = 12;
		}
		else if (dValue < 640000) 
		{
			zoom = 11;
		}
		else if (dValue < 1000000) 
		{
			zoom = 10;
		}
		else if (dValue < 2250000) 
		{
			zoom = 8.75f;
		}
		else if (dValue < 6750000) 
		{
			zoom = 7.5f;
		}
		else if (dValue < 20250000) 
		{
			zoom = 6.5f;
		}
		else 
		{
			zoom = 5.5f;
		}
		return zoom;
	}
	
	public static float getZoomLevel2(LatLng oldLocation,LatLng newLocation) 
	{
		float zoom = 0;
		
		double dLongitude,dLatitude,dValue;
		dLatitude = Math.abs((Double.valueOf(newLocation.latitude).doubleValue()-Double.valueOf(oldLocation.latitude).doubleValue()))*1E6;
		dLongitude = Math.abs((Double.valueOf(newLocation.longitude).doubleValue()-Double.valueOf(oldLocation.longitude).doubleValue()))*1E6;
		dValue = dLatitude>dLongitude?(int)dLatitude:(int)dLongitude;
		
		if (dValue < 10000) 
		{
			zoom = 14;
		}
		else if (dValue < 40000) 
		{
			zoom = 13;
		}
		else if (dValue < 160000) 
		{
			zoom = 12;
		}
		else if (dValue < 640000) 
		{
			// From 160000 upward this table returns lower levels than getZoomLevel, e.g. 9 instead
			// of 11 for a span of 200000, so it shows a wider area.
			zoom = 9;
		}
		else if (dValue < 1000000) 
		{
			zoom = 8;
		}
		else if (dValue < 2250000) 
		{
			zoom = 7.75f;
		}
		else if (dValue < 6750000) 
		{
			zoom = 6.5f;
		}
		else if (dValue < 20250000) 
		{
			zoom = 5.5f;
		}
		else 
		{
			zoom = 4.5f;
		}
		return zoom;
	}
	
}
