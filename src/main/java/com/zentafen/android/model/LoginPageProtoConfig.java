/*
 * Wraps the agreement that RegisterAgreement.parse reads from the whole config object, which is
 * passed on as given with no sub-key picked.
 */
package com.zentafen.android.model;

import org.json.JSONObject;

/**
 * The login page's agreement settings.
 */
public class LoginPageProtoConfig {
	private RegisterAgreement agreement;

	public RegisterAgreement getAgreement() {
		return agreement;
	}

	public static LoginPageProtoConfig parseJSONObject(JSONObject object) {
		LoginPageProtoConfig config = new LoginPageProtoConfig();
		config.agreement = RegisterAgreement.parse(object);
		return config;
	}
}
