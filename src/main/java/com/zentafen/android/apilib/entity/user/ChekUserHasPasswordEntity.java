package com.zentafen.android.apilib.entity.user;

import java.io.Serializable;

/**
 * Answer of the password check: whether the number has a password (1) and the public key the
 * password is encrypted with before it is sent.
 */
public class ChekUserHasPasswordEntity implements Serializable {

    private int has_password;
    private String public_key;

    public int getHas_password() {
        return has_password;
    }

    public String getPublic_key() {
        return public_key;
    }
}
