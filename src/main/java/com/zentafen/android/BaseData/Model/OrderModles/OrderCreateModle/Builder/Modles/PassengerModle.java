/*
 * Holds one passenger's details for an order, all set in the constructor. Only the SMS flag can be
 * changed afterwards. getPhoneNumerWithTelCode joins the calling code and the number.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 乘车人：姓名、手机号、国际区号、国家短码，以及是否给乘车人发短信（1 发送，0 不发送）。
 */
public class PassengerModle implements Serializable {
    private int passenger_sms;
    private String passenger_name;
    private String tel_code;
    private String passenger_phone;
    private String country_short;

    public PassengerModle(int passenger_sms, String passenger_name, String tel_code, String passenger_phone, String country_short) {
        this.passenger_sms = passenger_sms;
        this.passenger_name = passenger_name;
        this.tel_code = tel_code;
        this.passenger_phone = passenger_phone;
        this.country_short = country_short;
    }

    public int getPassenger_sms() {
        return passenger_sms;
    }

    public void setPassenger_sms(int passenger_sms) {
        this.passenger_sms = passenger_sms;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public String getTel_code() {
        return tel_code;
    }

    public String getPassenger_phone() {
        return passenger_phone;
    }

    public String getCountry_short() {
        return country_short;
    }

    /**
     * The phone as "code-number", the form account phones are kept in; without a code, the number.
     */
    public String getPhoneNumerWithTelCode() {
        // A null or empty tel_code yields the bare number, which may itself be null.
        if (TextUtils.isEmpty(tel_code)) {
            return passenger_phone;
        }
        // Example: tel_code "86" and phone "5550100" give "86-5550100". The phone is not checked,
        // so an empty phone with code "86" gives "86-".
        return tel_code + "-" + passenger_phone;
    }
}
