package com.zentafen.android;

/**
 * Values the app learns while it runs.
 */
public class SystemConfig {
	/** The city last found by reverse geocoding. */
	public static String CITY = "";
}
