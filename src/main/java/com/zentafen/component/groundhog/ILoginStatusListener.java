package com.zentafen.component.groundhog;

/**
 * Told when the push connection can't log in, or loses its login.
 */
public interface ILoginStatusListener {
	void onLoginFailed();
}
