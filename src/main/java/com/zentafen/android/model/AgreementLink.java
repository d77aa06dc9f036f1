package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * The linked part of an agreement text: its text, colour and page url.
 */
public class AgreementLink {
	private String text;
	private String color;
	private String url;

	public String getText() {
		return text;
	}

	public String getColor() {
		return color;
	}

	public String getUrl() {
		return url;
	}

	static AgreementLink parse(JSONObject object) {
		AgreementLink link = new AgreementLink();
		link.text = object.optString("text");
		link.color = object.optString("color");
		link.url = object.optString("url");
		return link;
	}
}
