/*
 * Holds the text and figures of a bidding popup as strings, built either from a server JSON object
 * by parseJson or through the constructor and setters. Rate and price are kept exactly as sent,
 * never parsed into numbers. The class is Serializable, so an instance can be serialized as a
 * whole.
 */
package com.zentafen.android.Biz.FunctionBiz.Bidding;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BiddingEntity implements Serializable {

    String popup_title;
    String popup_txt;
    String few_popup_txt;
    String rate;
    String rate_txt;
    String price;
    String price_txt;
    String bidding_id;
    String countDownTime;

    /**
     * Returns null when json is null. Otherwise it returns a new entity in which each absent key
     * becomes an empty string rather than null, because every read passes "" as the optString
     * fallback.
     */
    public static BiddingEntity parseJson(JSONObject json) throws JSONException{
        BiddingEntity bid=null;
        if(json!=null){
            bid=new BiddingEntity();
            bid.setPopup_title(json.optString("popup_title",""));
            bid.setFew_popup_txt(json.optString("few_popup_txt",""));
            bid.setPopup_txt(json.optString("popup_txt",""));
            bid.setRate(json.optString("rate",""));
            bid.setRate_txt(json.optString("rate_txt", ""));
            bid.setPrice(json.optString("price",""));
            bid.setPrice_txt(json.optString("price_txt",""));
            bid.setBidding_id(json.optString("bidding_id",""));
            // The accessors are spelled CoutDownTime while the field is countDownTime, and the
            // value comes from the JSON key "time", not from a key matching either name.
            bid.setCoutDownTime(json.optString("time",""));
        }
        return bid;
    }

    public BiddingEntity() {
    }

    /**
     * Parameter order puts few_popup_txt before popup_txt, unlike the field order, so positional
     * callers must follow this signature. countDownTime is not set here and stays null until
     * setCoutDownTime is called.
     */
    public BiddingEntity(String popup_title, String few_popup_txt, String popup_txt, String rate, String rate_txt, String price, String price_txt, String bidding_id) {
        this.popup_title = popup_title;
        this.few_popup_txt = few_popup_txt;
        this.popup_txt = popup_txt;
        this.rate = rate;
        this.rate_txt = rate_txt;
        this.price = price;
        this.price_txt = price_txt;
        this.bidding_id = bidding_id;
    }

    public String getRate_txt() {
        return rate_txt;
    }

    public void setRate_txt(String rate_txt) {
        this.rate_txt = rate_txt;
    }

    public void setCoutDownTime(String countDownTime){
        this.countDownTime=countDownTime;
    }

    public String getCoutDownTime(){
        return countDownTime;
    }

    public String getPopup_title() {
        return popup_title;
    }

    public void setPopup_title(String popup_title) {
        this.popup_title = popup_title;
    }

    public String getPopup_txt() {
        return popup_txt;
    }

    public void setPopup_txt(String popup_txt) {
        this.popup_txt = popup_txt;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_txt() {
        return price_txt;
    }

    public void setPrice_txt(String price_txt) {
        this.price_txt = price_txt;
    }

    public String getBidding_id() {
        return bidding_id;
    }

    public void setBidding_id(String bidding_id) {
        this.bidding_id = bidding_id;
    }

    public String getFew_popup_txt() {
        return few_popup_txt;
    }

    public void setFew_popup_txt(String few_popup_txt) {
        this.few_popup_txt = few_popup_txt;
    }

    /**
     * Prints six of the nine fields; few_popup_txt, rate_txt and countDownTime do not appear in
     * the output.
     */
    @Override
    public String toString() {
        return "BiddingEntity{" +
                "popup_title='" + popup_title + '\'' +
                ", popup_txt='" + popup_txt + '\'' +
                ", rate='" + rate + '\'' +
                ", price='" + price + '\'' +
                ", price_txt='" + price_txt + '\'' +
                ", bidding_id='" + bidding_id + '\'' +
                '}';
    }
}
