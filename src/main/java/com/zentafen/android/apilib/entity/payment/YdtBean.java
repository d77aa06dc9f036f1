/*
 * Holds four read-only strings: a title, an amount, a show flag and a url; amount and is_show stay
 * text, so callers must parse them.
 */
package com.zentafen.android.apilib.entity.payment;

import java.io.Serializable;

public class YdtBean implements Serializable {

    private String ydt_title;
    private String ydt_amount;
    private String is_show;
    private String ydt_url;

    public String getYdt_url() {
        return ydt_url;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getYdt_title() {
        return ydt_title;
    }

    public String getYdt_amount() {
        return ydt_amount;
    }

}
