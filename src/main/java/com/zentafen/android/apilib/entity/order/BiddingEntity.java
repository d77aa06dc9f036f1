/*
 * Serializable holder for one bid: rate and price, each with a display text, a bid id, three popup
 * texts and a time, all kept as Strings.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

public class BiddingEntity implements Serializable{
    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * without the getters.
     */
    String rate;
    String rate_txt;
    String price;
    String price_txt;
    String bidding_id;

    String popup_title;
    String few_popup_txt;
    String popup_txt;

    public String getPopup_title() {
        return popup_title;
    }

    public String getFew_popup_txt() {
        return few_popup_txt;
    }

    public String getPopup_txt() {
        return popup_txt;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_txt() {
        return rate_txt;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_txt() {
        return price_txt;
    }

    public String getBidding_id() {
        return bidding_id;
    }

    /**
     * time is the only field with a setter, so it is the only value callers outside the package
     * can change after the object is built.
     */
    String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
