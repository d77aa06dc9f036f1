/*
 * Lists the map events a page can report: load result, click point, center and zoom changes,
 * marker clicks, and the results of the two point conversions, which are keyed by a request id.
 * GoogleMapView implements it.
 */
package com.zentafen.android.lbs.Google.NormalMap;

import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCMarker;

public interface OnMapURLListener {
	public void onMapLoaded(boolean isMapSuccess);

	public void onMapClick(YCLatLng mapClick);

	public void onCenterChange(YCLatLng centeryYCLatLng);

	public void onZoomChange(int zoom);

	public void onMarkerClick(YCMarker loadedMarker);

	public void onFromLatLngToPoint(String markerId, YCLatLng googleLocCoordinate, int MabLeft, int MabTop);

	public void onFromPointToLatLng(String markerId, YCLatLng googleLocCoordinate, int MabLeft, int MabTop);
}
