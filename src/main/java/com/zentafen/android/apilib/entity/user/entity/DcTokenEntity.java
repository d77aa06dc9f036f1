package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

/**
 * The token that opens the wallet pages.
 */
public class DcTokenEntity implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
