/*
 * Holds a phone number, a verification code, and a country code with its short form, with a getter
 * and a setter for each and no checks on the values.
 */
package com.zentafen.android.my.my.entity;

public class PhoneNumberModel {
    private String phone_number;

    public String getPhone_number() {
        return phone_number;
    }

    private String verifyCode;

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Both country fields are stored as given, and nothing here keeps countryCode and countryShort
     * consistent with each other.
     */
    private String countryCode;
    private String countryShort;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public void setCountryShort(String countryShort) {
        this.countryShort = countryShort;
    }

}
