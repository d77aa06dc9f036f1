/*
 * Tracks GPS satellite status for the app through one shared instance. The constructor registers a
 * GpsStatus.Listener with the system LocationManager. On every satellite-status event,
 * updateGpsStatus copies the reported satellites into one list and passes it to each registered
 * GpsStatusListener. Other GPS events are received but do nothing.
 */
package com.zentafen.util.location;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GPSStatusManager {
	/**
	 * Static, so every new construction overwrites it; the inner listener always reads status
	 * through the most recently assigned manager.
	 */
	private static LocationManager locationManager;
	private static GPSStatusManager gpsStatusManager;
	private GpsStatus.Listener listener = new GpsStatus.Listener() {

		@Override
		public void onGpsStatusChanged(int event) {
			// Passing null asks the system to allocate a fresh GpsStatus instead of refilling an
			// existing one.
			GpsStatus gpsStatus = locationManager.getGpsStatus(null);
			updateGpsStatus(event, gpsStatus);
		}

	};

	private List<GpsStatusListener> listSatellite = new ArrayList<GpsStatusListener>();
	private List<GpsSatellite> numSatelliteList = new ArrayList<GpsSatellite>();

	/**
	 * Each call registers another status listener with the system, so getInstance is the path that
	 * keeps registration to one.
	 */
	public GPSStatusManager(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		locationManager.addGpsStatusListener(listener);
	}

	/**
	 * 获取GPS管理的单例模式
	 * 
	 * @param context
	 * @return
	 */
	public static GPSStatusManager getInstance(Context context) {
		if (gpsStatusManager == null) {
			gpsStatusManager = new GPSStatusManager(context);
		}

		return gpsStatusManager;
	}

	/**
	 * 给GPS监听注入listener
	 * 
	 * @param listener
	 */
	public void registerGpsSatelliteChange(GpsStatusListener listener) {
		listSatellite.add(listener);
	}

	/**
	 * 解除listener的关联
	 * 
	 * @param listener
	 */
	public void unRegisterGpsSatelliteChange(GpsStatusListener listener) {
		// add allows the same listener twice, and remove drops only the first match, so a listener
		// registered twice stays registered after one unregister call.
		if (listSatellite.contains(listener)) {
			listSatellite.remove(listener);
		}
	}

	/**
	 * GPS状态管理
	 * 
	 * @param event
	 * @param gpsStatus
	 */
	private void updateGpsStatus(int event, GpsStatus gpsStatus) {
		switch (event) {
		case GpsStatus.GPS_EVENT_FIRST_FIX:
			break;
		case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
			if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
				int maxSatellites = gpsStatus.getMaxSatellites();
				Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
				// The same list instance goes to every listener and is cleared and refilled on the
				// next status event, so a listener that keeps the list sees its contents change.
				numSatelliteList.clear();
				int count = 0;
				while (iters.hasNext() && count <= maxSatellites) {
					GpsSatellite gpsSatellite = iters.next();
					numSatelliteList.add(gpsSatellite);
					count++;
				}
				if (listSatellite.size() > 0) {
					for (GpsStatusListener gpslistener : listSatellite) {
						gpslistener.onSatelliteChange(numSatelliteList);
					}
				}
			}
			break;
		case GpsStatus.GPS_EVENT_STARTED:
			break;
		case GpsStatus.GPS_EVENT_STOPPED:
			break;
		}
	}
}
