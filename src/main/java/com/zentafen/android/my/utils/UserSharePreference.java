/*
 * Wraps the private "user" SharedPreferences file as a singleton. init must be called with a
 * Context before the phone, privilege and clear methods, which all use the preferences set there.
 * The login flag itself is read from the network module's preference store, not from this file.
 */
package com.zentafen.android.my.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentafen.android.network.utils.NetSharePreference;

public class UserSharePreference {

    private static final String NAME = "user";

    private SharedPreferences sharedPreferences;

    private static UserSharePreference instance;

    public static UserSharePreference getInstance() {
        if (instance == null) {
            synchronized (UserSharePreference.class) {
                if (instance == null) instance = new UserSharePreference();
            }
        }
        return instance;
    }

    private UserSharePreference() {}

    public void init(Context context){
        sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean isUserLogin() {
        return NetSharePreference.getInstance().getUserLogin();
    }

    public String getUserPhone() {
        return sharedPreferences.getString("phone", "");
    }

    public String getMyPrivilege(String userPower) {
        // A missing privilege key reads as "1".
        return sharedPreferences.getString(userPower, "1");
    }

    public void clear() {
        // commit writes synchronously and its result is ignored; the login flag in the other store
        // is not touched.
        sharedPreferences.edit().clear().commit();
    }

}
