package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * The agreement line under the login form: its text, text colour and the link inside it.
 */
public class RegisterAgreement {
	private String text;
	private String textColor;
	private AgreementLink link;

	public String getText() {
		return text;
	}

	public String getTextColor() {
		return textColor;
	}

	public AgreementLink getLink() {
		return link;
	}

	/**
	 * Null when the object has no text.
	 */
	static RegisterAgreement parse(JSONObject object) {
		if (object == null || object.optString("text").length() == 0) {
			return null;
		}
		RegisterAgreement agreement = new RegisterAgreement();
		agreement.text = object.optString("text");
		agreement.textColor = object.optString("text_color");
		JSONObject link = object.optJSONObject("link");
		agreement.link = link != null ? AgreementLink.parse(link) : null;
		return agreement;
	}
}
