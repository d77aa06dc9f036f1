package com.zentafen.android.model;

/**
 * A flight number prefix shown with its airline icon.
 */
public class AirportNoEntry {
	private String value;
	private int image;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}
}
