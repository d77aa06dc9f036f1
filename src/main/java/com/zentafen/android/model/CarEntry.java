/*
 * Serializable holder for one car's type, id and position, built from JSON by parseJSONObject.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class CarEntry  implements Serializable{

	private static final long serialVersionUID = -5833911694886079364L;

	private static final String TAG = CarEntry.class.getSimpleName();
	
	private int type, id;
	
	private double lat, lng;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	/**
	 * A null object gives null; null or missing fields become 0 or 0.0.
	 */
	public static CarEntry parseJSONObject(JSONObject obj) {
		if (obj == null)
			return null;
		CarEntry car = new CarEntry();

		try {
			int type = obj.isNull("type") ? 0 : obj.getInt("type");
			int id = obj.isNull("id") ? 0 : obj.getInt("id");
			double lat = obj.isNull("lat") ? 0.0 : obj.getDouble("lat");
			double lng = obj.isNull("lng") ? 0.0 : obj.getDouble("lng");

			// Setters run only after all four reads succeed, so a JSONException on any read
			// returns a car with every field left at zero.
			car.setType(type);
			car.setId(id);
			car.setLat(lat);
			car.setLng(lng);

		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
		return car;
	}

	@Override
	public String toString() {
		return "CarEntry [type=" + type + ", id=" + id + ", lat=" + lat + ", lng=" + lng + "]";
	}
	
	

}
