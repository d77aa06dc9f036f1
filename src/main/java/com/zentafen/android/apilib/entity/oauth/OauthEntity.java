/*
 * Carries an access token, a refresh token, an outer user id, a device id, two int flags and a
 * nested UserInfo. Fields are read only through getters, and being Serializable lets the whole
 * object be passed or stored as one unit.
 */
package com.zentafen.android.apilib.entity.oauth;

import java.io.Serializable;

public class OauthEntity implements Serializable {
    private String out_user_id;
    private String access_token;
    private String refresh_token;

    private int needValid;      //是否需要验证

    private int is_new_device;  //是否新设备
    private String device_id;

    private UserInfo user_info;

    public String getOut_user_id() {
        return out_user_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getNeedValid() {
        return needValid;
    }

    public int getIs_new_device() {
        return is_new_device;
    }

    public String getDevice_id() {
        return device_id;
    }

    public UserInfo getUser_info() {
        return user_info;
    }
}
