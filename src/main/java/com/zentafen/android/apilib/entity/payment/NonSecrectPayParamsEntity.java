package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

/**
 * The parameters that open a password-free payment in the pay channel's app.
 */
public class NonSecrectPayParamsEntity implements Serializable {
    private String ext;

    public String getExt() {
        return ext;
    }
}
