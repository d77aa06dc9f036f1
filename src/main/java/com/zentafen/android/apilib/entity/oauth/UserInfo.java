package com.zentafen.android.apilib.entity.oauth;

import java.io.Serializable;

/**
 * The user a token belongs to.
 */
public class UserInfo implements Serializable {
    private long user_id;

    public long getUser_id() {
        return user_id;
    }
}
