package com.zentafen.android.ui.view.cityselect;

/**
 * One row of the city list: the city's name and the section letter it sorts under.
 */
public class ItemData {

	private String name;
	private String alpha;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlpha() {
		return alpha;
	}

	public void setAlpha(String alpha) {
		this.alpha = alpha;
	}
}
