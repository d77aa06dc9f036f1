package com.zentafen.android.model;

/**
 * A city the user picked before.
 */
public class CommonCity {
	private final String cityName;

	public CommonCity(String cityName) {
		this.cityName = cityName;
	}

	public String getCityName() {
		return cityName;
	}
}
