package com.zentafen.android.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One point of a car's driving track.
 */
public class CarTrack {
	private double lat;
	private double lng;

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	/**
	 * Reads the points of the "data" array (each with lat and lng); never null.
	 */
	public static ArrayList<CarTrack> parserObjectJson(JSONObject object) {
		ArrayList<CarTrack> list = new ArrayList<CarTrack>();
		JSONArray array = object.optJSONArray("data");
		if (array == null) {
			return list;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			if (item != null) {
				CarTrack track = new CarTrack();
				track.lat = item.optDouble("lat", 0);
				track.lng = item.optDouble("lng", 0);
				list.add(track);
			}
		}
		return list;
	}
}
