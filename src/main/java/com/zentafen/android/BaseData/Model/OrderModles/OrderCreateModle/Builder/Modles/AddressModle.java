/*
 * Holds one address with its city, coordinates and an optional label, and formats it for display.
 * getHomeAddress puts the label in brackets in front of the address. It shortens the label through
 * getStringByteLength, which asks is_chinese about each character to decide how much width that
 * character takes. The class is Serializable and exposes its data both as public fields and
 * through plain getters and setters.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressModle implements Serializable {
    public String address;
    public String address_desc;
    public String cityShort;
    public String cityName;
    public String lat;//地点的坐标
    public String lng;
    public String name;
    public String icon;

    /**
     * Every instance starts with this value; no constructor or accessor here changes it, though
     * the public field can be assigned directly.
     */
    public String in_coord_type = "baidu";

    /**
     * Leaves name and icon null, so getHomeAddress returns the bare address for instances built
     * this way.
     */
    public AddressModle(String address, String address_desc, String cityShort, String cityName, String lat, String lng) {
        this.address = address;
        this.address_desc = address_desc;
        this.cityShort = cityShort;
        this.cityName = cityName;
        this.lat = lat;
        this.lng = lng;
    }

    public AddressModle(String address, String address_desc, String cityShort, String cityName, String lat, String lng, String name, String icon) {
        this.address = address;
        this.address_desc = address_desc;
        this.cityShort = cityShort;
        this.cityName = cityName;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.icon = icon;
    }

    public AddressModle() {

    }

    /**
     * For name "Home" and address "1 Main St" this returns "[Home] 1 Main St"; a null or empty
     * name returns address alone, which may itself be null.
     */
    public String getHomeAddress (){
        if(TextUtils.isEmpty(name)){
            return address;
        }
        return "["+getStringByteLength(name,8)+"] "+address;
    }


    /**
     * The pattern must match the whole string, so this is true only for a single character in the
     * range U+4E00 to U+9FA5; any longer string returns false.
     */
    public boolean is_chinese(String s) {
        if (s == null) {
            return false;
        } else if (s.matches("[\u4e00-\u9fa5]")) {
            return true;
        } else {
            return false;
        }
    }

    // Truncates str once its width (Chinese characters count as 2) exceeds byteLength
    public String getStringByteLength(String str, int byteLength) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        // This quick exit measures bytes in the default charset, not the width the loop uses;
        // under UTF-8, Android's default, a Chinese character is three bytes here but counts two
        // in the loop. A string of exactly byteLength bytes goes on to the loop: for "abcdefgh"
        // with 8, the width reaches 8, never exceeds it, and the whole string is returned.
        if (str.getBytes().length < byteLength) {
            return str;
        }

        int l = 0;
        for (int i = 0; i < str.length(); i++) {
            if (is_chinese(str.charAt(i) + "")) {
                l = l + 2;
            } else {
                l++;
            }

            // substring(0, i) drops the character that crossed the limit. For example,
            // "abcdefghij" with byteLength 8 reaches l = 9 at i = 8 and returns "abcdefgh".
            // The i > 0 check always keeps the first character.
            if (l > byteLength && i > 0) {
                return str.substring(0, i);
            }
        }
        return str;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_desc() {
        return address_desc;
    }

    public void setAddress_desc(String address_desc) {
        this.address_desc = address_desc;
    }

    public String getCityShort() {
        return cityShort;
    }

    public void setCityShort(String cityShort) {
        this.cityShort = cityShort;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }


    @Override
    public String toString() {
        return "AddressModle{" +
                "address='" + address + '\'' +
                ", address_desc='" + address_desc + '\'' +
                ", cityShort='" + cityShort + '\'' +
                ", cityName='" + cityName + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }
}
