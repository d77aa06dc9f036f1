/*
 * Holds an integer need_min_fee and a show_message string read from a cancel-reason response.
 */
package com.zentafen.android.apilib.entity.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CancelReasonEntity implements Serializable {
    /**
     * Gson maps the snake_case JSON keys onto these camelCase fields through SerializedName.
     */
    @SerializedName("need_min_fee")
    private int needMinFee;
    @SerializedName("show_message")
    private String showMessage;

    public int getNeedMinFee() {
        return needMinFee;
    }

    public void setNeedMinFee(int needMinFee) {
        this.needMinFee = needMinFee;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }
    
}
