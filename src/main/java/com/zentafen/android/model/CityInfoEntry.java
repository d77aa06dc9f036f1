/*
 * Pairs a province with a city, parsed from one JSON object that holds nested provice and city
 * objects.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CityInfoEntry {

	private static final String TAG = "CityInfoEntry";
	private Provice provice;
	private City city;

	public Provice getProvice() {
		return provice;
	}

	public void setProvice(Provice provice) {
		this.provice = provice;
	}

	public City getCity() {
		return city;
	}

	public void setCity(City city) {
		this.city = city;
	}

	@Override
	public String toString() {
		return "CityInfoEntry [provice=" + provice + ", city=" + city + "]";
	}

	/**
	 * Both nested objects and all their string fields are required; a missing one throws
	 * JSONException, which is logged, and a partly filled entry is returned, never null.
	 */
	public static CityInfoEntry parserObjectJson(JSONObject obj) {
		CityInfoEntry cityInfo = new CityInfoEntry();
		try {
			JSONObject proviceObj = null;
			String provice_code = "";
			String provice_name = "";
			proviceObj = obj.getJSONObject("provice");
			provice_code = proviceObj.getString("code");
			provice_name = proviceObj.getString("name");
			Provice provice = new Provice();
			provice.setCode(provice_code);
			provice.setName(provice_name);
			// The province is attached before the city is parsed, so a failure in the city part
			// still leaves the province set and the city null.
			cityInfo.setProvice(provice);

			JSONObject cityObj = null;
			String city_telnum = "";
			String city_code = "";
			String city_name = "";
			cityObj = obj.getJSONObject("city");
			city_telnum = cityObj.getString("telnum");
			city_code = cityObj.getString("code");
			city_name = cityObj.getString("name");
			City city = new City();
			city.setCode(city_code);
			city.setTelnum(city_telnum);
			city.setName(city_name);
			cityInfo.setCity(city);

		} catch (JSONException e) {
			Logger.e(TAG, e.getMessage());
			e.printStackTrace();
		}

		return cityInfo;
	}

}
