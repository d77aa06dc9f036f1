package com.zentafen.android.ui.voice.userdecide;

import com.zentafen.android.model.OrderEntry;

/**
 * The passenger's pick-up point of the order being decided; drivers' distances are measured from it.
 */
public class LatLongData {

	private static LatLongData instance;

	private double latitude;
	private double longitude;

	public static synchronized LatLongData getInstance() {
		if (instance == null) {
			instance = new LatLongData();
		}
		return instance;
	}

	public void init(OrderEntry entry) {
		latitude = entry.getExpectStarLatitude();
		longitude = entry.getExpectStarLongitude();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
