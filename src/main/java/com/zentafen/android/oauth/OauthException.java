/*
 * Checked exception whose fixed message says authentication failed and must be repeated.
 */
package com.zentafen.android.oauth;

public class OauthException extends Exception {

	public OauthException() {
		super("认证失败，需要重新认证.");
	}

}
