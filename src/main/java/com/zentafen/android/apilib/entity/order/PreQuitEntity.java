package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

/**
 * Answer of asking whether an order can be cancelled: code, the message (msg_color is its highlighted part) and the fee.
 */
public class PreQuitEntity implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg_color;

    public String getMsg_color() {
        return msg_color;
    }

    public void setMsg_color(String msg_color) {
        this.msg_color = msg_color;
    }

    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
