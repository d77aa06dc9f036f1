package com.zentafen.android.model;

/**
 * A province: its code and name.
 */
public class Provice {
	private String code;
	private String name;

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
