package com.zentafen.android;

import android.content.SharedPreferences;

/**
 * Keeps the application's logged-in flag in step with the "isLogin" key of the default
 * preferences, which YCSharedPreferences.setUserLogin writes on login and logout.
 */
public class SharedPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    private final ZentafenApplication application;

    public SharedPreferenceListener(ZentafenApplication application) {
        this.application = application;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("isLogin".equals(key)) {
            application.setLoggedIn(sharedPreferences.getBoolean(key, false));
        }
    }
}
