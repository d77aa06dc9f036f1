package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

/**
 * The state of a password-free payment (10 while it is being checked).
 */
public class NonSecrectPayStatus implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
