/*
 * Serializable holder for a take-off city, a take-off time kept as text, and a list of City
 * objects; serializing it succeeds only if City and its contents are serializable too.
 */
package com.zentafen.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Flight implements Serializable {

	private String takeOffCity;
	private String takeOffTime;
	private ArrayList<City> cityList;

	public String getTakeOffCity() {
		return takeOffCity;
	}

	public void setTakeOffCity(String takeOffCity) {
		this.takeOffCity = takeOffCity;
	}

	public String getTakeOffTime() {
		return takeOffTime;
	}

	public void setTakeOffTime(String takeOffTime) {
		this.takeOffTime = takeOffTime;
	}

	public ArrayList<City> getCityList() {
		return cityList;
	}

	public void setCityList(ArrayList<City> cityList) {
		this.cityList = cityList;
	}

}
