/*
 * Adapts the system LocationManager, for one provider, to YcLocationListener:
 * requestLocationUpdates registers systemListener on the main looper, each fix becomes a
 * world-coordinate ZentafenLocation that is saved as last known and forwarded, and provider status
 * events pass straight through. destroy removes the registration and drops the listener.
 */
package com.zentafen.util.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Requests fixes from one system provider (GPS here) and hands them, in world coordinates, to its
 * listener.
 */
public class GpsLocationManager implements ILocationManager {
	private final LocationManager locationManager;
	private final String provider;
	private YcLocationListener ycLocationListener;

	private final LocationListener systemListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			// The raw system fix, tagged as world coordinates, with no address.
			ZentafenLocation fix = new ZentafenLocation(location, LocationConfig.COORDINATE_WORLD, null);
			// Saved even when no listener is set, so the last known location keeps updating while
			// the registration lasts.
			LocationAPI.setLastKnownLocation(fix);
			if (ycLocationListener != null) {
				ycLocationListener.onLocationChanged(fix);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			if (ycLocationListener != null) {
				ycLocationListener.onStatusChanged(provider, status, extras);
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			if (ycLocationListener != null) {
				ycLocationListener.onProviderEnabled(provider);
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			if (ycLocationListener != null) {
				ycLocationListener.onProviderDisabled(provider);
			}
		}
	};

	public GpsLocationManager(Context context, YcLocationListener listener) {
		this(context, listener, LocationManager.GPS_PROVIDER);
	}

	/**
	 * Package-private so subclasses in this package can choose the provider.
	 */
	GpsLocationManager(Context context, YcLocationListener listener, String provider) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.ycLocationListener = listener;
		this.provider = provider;
	}

	@Override
	public void requestLocationUpdates(long minTime, float minDistance) {
		try {
			// Callbacks run on the main thread whatever thread calls this. A missing location
			// permission raises SecurityException, which is reported as a failure instead of
			// thrown.
			locationManager.requestLocationUpdates(provider, minTime, minDistance, systemListener, Looper.getMainLooper());
		} catch (SecurityException e) {
			if (ycLocationListener != null) {
				ycLocationListener.onLocationFail(e.getMessage());
			}
		}
	}

	/**
	 * Each manager serves one listener, so stopping it for a listener stops its updates.
	 */
	public void stopListener(YcLocationListener listener) {
		// The argument is not compared with the listener held.
		destroy();
	}

	public void destroy() {
		// Removing the system registration first stops further fixes; then the listener is
		// dropped.
		locationManager.removeUpdates(systemListener);
		ycLocationListener = null;
	}
}
