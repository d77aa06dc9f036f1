/*
 * Wraps the Baidu LocationClient: the constructor sets GPS, bd09ll coordinates and addresses,
 * start and stop run the client, and each callback turns a usable fix into a ZentafenLocation that
 * is saved as last known and passed on, or else passes the location type code on as a failure.
 */
package com.zentafen.util.location;

import android.content.Context;
import android.location.Location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Gets fixes (Baidu coordinates, with the address) from the Baidu location client: one fix, or one
 * every updateInterval milliseconds.
 */
public class BaiduLocationManager implements BDLocationListener {
	private final LocationClient locationClient;
	private YcLocationListener ycLocationListener;

	public BaiduLocationManager(Context context, YcLocationListener listener) {
		// An interval of 0 asks for a single fix rather than repeated ones.
		this(context, listener, 0);
	}

	public BaiduLocationManager(Context context, YcLocationListener listener, int updateInterval) {
		this.ycLocationListener = listener;
		locationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// bd09ll is Baidu's own latitude and longitude system, which is why each fix is tagged
		// COORDINATE_BAIDU.
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setScanSpan(updateInterval);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(this);
	}

	public void start() {
		locationClient.start();
	}

	public void stop() {
		locationClient.stop();
	}

	/**
	 * The argument is ignored: it always removes this manager from the client and drops its one
	 * listener, after which fixes go nowhere.
	 */
	public void unRegisterYCLocationListener(YcLocationListener listener) {
		locationClient.unRegisterLocationListener(this);
		ycLocationListener = null;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// Late callbacks after unregistering are dropped here.
		if (ycLocationListener == null || bdLocation == null) {
			return;
		}
		int type = bdLocation.getLocType();
		// Only GPS, network and offline results count as fixes; any other type code goes to
		// onLocationFail as text.
		if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
				|| type == BDLocation.TypeOffLineLocation) {
			Location location = new Location("baidu");
			location.setLatitude(bdLocation.getLatitude());
			location.setLongitude(bdLocation.getLongitude());
			// The fix radius serves as accuracy, and the time is set to when the fix was received
			// on the device.
			location.setAccuracy(bdLocation.getRadius());
			location.setTime(System.currentTimeMillis());
			ZentafenLocation fix = new ZentafenLocation(location, LocationConfig.COORDINATE_BAIDU, bdLocation.getAddrStr());
			// Saved before the listener runs, so the listener already sees it as the last known
			// location.
			LocationAPI.setLastKnownLocation(fix);
			ycLocationListener.onLocationChanged(fix);
		} else {
			ycLocationListener.onLocationFail(String.valueOf(type));
		}
	}
}
