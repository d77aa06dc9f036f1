/*
 * Checked exception with a fixed message saying authentication failed and must be redone.
 */
package com.zentafen.android.net.oauth;

public class OauthException extends Exception{

	public OauthException() {
		super("认证失败，需要重新认证.");
	}

}
