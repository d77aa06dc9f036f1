package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

/**
 * Answer of checking a payment; content "success" means paid.
 */
public class PayVerifyResultBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
