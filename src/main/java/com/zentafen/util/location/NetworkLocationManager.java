/*
 * The same fix flow as GpsLocationManager, bound to the system network provider instead of GPS.
 */
package com.zentafen.util.location;

import android.content.Context;
import android.location.LocationManager;

/**
 * Same as GpsLocationManager on the system network provider.
 */
public class NetworkLocationManager extends GpsLocationManager {

	public NetworkLocationManager(Context context, YcLocationListener listener) {
		super(context, listener, LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Another name for stopListener; it likewise unregisters and drops the listener.
	 */
	public void stopListner(YcLocationListener listener) {
		stopListener(listener);
	}
}
