package com.zentafen.android.entity;

import java.io.Serializable;

/**
 * A city picked on the city list: its name and short code.
 */
public class CityEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String name;
	private final String enShort;

	public CityEntity(String name, String enShort) {
		this.name = name;
		this.enShort = enShort;
	}

	public String getName() {
		return name;
	}

	public String getEnShort() {
		return enShort;
	}
}
