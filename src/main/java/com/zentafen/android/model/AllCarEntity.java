/*
 * Holds one vehicle's id, type and position, and turns a JSON object keyed by arbitrary names into
 * a list of such entries.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class AllCarEntity {
	private final static String TAG = "AllCarEntity";
	private long car_id;
	private long type;
	private double lat, lng;

	public long getCar_id() {
		return car_id;
	}

	public void setCar_id(long car_id) {
		this.car_id = car_id;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	@Override
	public String toString() {
		return "\tCarEntity  [car_id=" + car_id + ", type=" + type + ",lat=" + lat + ",lng=" + lng + "]";
	}

	/**
	 * Keys are ignored; each key's value must itself be an object, whose null or missing fields
	 * default to id 0, type -1 and lat/lng 0.0.
	 */
	public static ArrayList<AllCarEntity> parserObjectJson(JSONObject obj) {
		Logger.d(TAG, obj.toString());
		ArrayList<AllCarEntity> arrayEntity = new ArrayList<AllCarEntity>();
		Iterator it = obj.keys();
		try {
			while (it.hasNext()) {
				AllCarEntity mCarEntity = new AllCarEntity();
				// Appending "" converts the raw Iterator element to the String key that
				// getJSONObject needs.
				JSONObject tempJson = obj.getJSONObject(it.next() + "");
				mCarEntity.setCar_id(tempJson.isNull("id") ? 0 : tempJson.getLong("id"));
				mCarEntity.setType(tempJson.isNull("type") ? -1 : tempJson.getLong("type"));
				mCarEntity.setLat(tempJson.isNull("lat") ? 0.0 : tempJson.getDouble("lat"));
				mCarEntity.setLng(tempJson.isNull("lng") ? 0.0 : tempJson.getDouble("lng"));
				arrayEntity.add(mCarEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayEntity;
	}
}
