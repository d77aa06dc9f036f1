/*
 * Parses a nearby-address reply into a total count, a geographic point from "geo", and a list of
 * points of interest built by PoisEntry.parserJsonObject, dropping entries whose address is
 * exactly empty.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearAddressEntry {

	private static final String TAG = "NearAddressEntry";
	private Point geoPoint;
	private int total_number;
	/**
	 * Not filled in by parserJsonObject; only setPoisEntry sets it.
	 */
	private PoisEntry poisEntry;
	private List<PoisEntry> poisEntryList;

	public List<PoisEntry> getPoisEntryList() {
		return poisEntryList;
	}

	public void setPoisEntryList(List<PoisEntry> poisEntryList) {
		this.poisEntryList = poisEntryList;
	}

	public int getTotal_number() {
		return total_number;
	}

	public void setTotal_number(int total_number) {
		this.total_number = total_number;
	}

	public PoisEntry getPoisEntry() {
		return poisEntry;
	}

	public void setPoisEntry(PoisEntry poisEntry) {
		this.poisEntry = poisEntry;
	}

	public Point getGeoPoint() {
		return geoPoint;
	}

	public void setGeoPoint(Point geoPoint) {
		this.geoPoint = geoPoint;
	}

	/**
	 * Always returns an object. A missing "geo" or "pois" throws JSONException, which is caught,
	 * leaving geoPoint or the list null while total_number is already set.
	 */
	public static NearAddressEntry parserJsonObject(JSONObject jsonObject) {
		Logger.d(TAG, "===" + jsonObject);
		NearAddressEntry near_address = new NearAddressEntry();
		try {
			near_address
					.setTotal_number(jsonObject.isNull("total_number") ? 0
							: jsonObject.getInt("total_number"));
			JSONObject geoPointJsonObject = jsonObject.getJSONObject("geo");
			Point point = new Point();
			point.setLat(geoPointJsonObject.isNull("lat") ? 0
					: geoPointJsonObject.getDouble("lat"));
			// The JSON key is "lon", but the value is stored through setLng.
			point.setLng(geoPointJsonObject.isNull("lon") ? 0
					: geoPointJsonObject.getDouble("lon"));
			near_address.setGeoPoint(point);
			List<PoisEntry> poisList = new ArrayList<PoisEntry>();
			JSONArray poisJsonArray = jsonObject.getJSONArray("pois");
			int len = poisJsonArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject poisObj = poisJsonArray.getJSONObject(i);
				PoisEntry pois = PoisEntry.parserJsonObject(poisObj);
				// "".equals keeps entries whose address is null; only an exact empty string is
				// skipped.
				if (!("".equals(pois.getAddress()))) {
					poisList.add(pois);
				}
			}
			near_address.setPoisEntryList(poisList);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return near_address;
	}
}
