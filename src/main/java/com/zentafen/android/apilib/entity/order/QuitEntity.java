package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

/**
 * Answer of cancelling an order: code, message, fee and the amount to pay.
 */
public class QuitEntity implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    private String msg_color;

    public String getMsg_color() {
        return msg_color;
    }

    private String money;

    public String getMoney() {
        return money;
    }

    private float pay_amount;

    public float getPay_amount() {
        return pay_amount;
    }
}
