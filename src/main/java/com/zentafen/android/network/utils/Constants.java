/*
 * String keys and defaults for the network utilities; NetSharePreference uses them as
 * SharedPreferences keys, keeping login and token entries in the default store and hardware
 * identifiers in the device store.
 */
package com.zentafen.android.network.utils;

public class Constants {
    /**
     * Fallback returned by string getters when a key is absent.
     */
    public static final String DEFAULT_STRING = "";


    public static final String NEW_DEVICE = "new_device";
    public static final String SP_MAC = "mac";
    public static final String SP_BLUETOOTH = "bluetooth";
    public static final String SP_SERIALNO = "serialno";

    public static final String LOGINED = "isLogin";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String USERID = "user_id";
    public final static String LAST_SHOW_LAT = "_last_show_lat";
    public final static String LAST_SHOW_LNG = "_last_show_lng";
    public static final String REFRESH_TOKEN_TIME = "refresh_token_time";


    public static final String CREDENTIALS_TOKEN = "client_credentials";
}
