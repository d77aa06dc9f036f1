/*
 * Carries the inputs of one place search: keyword and city, paging, radius, place type, a point
 * with its input and output coordinate types, a second local point and city, and a mobile number
 * and session id. It is a plain Serializable bag with one getter and setter per field and no
 * checks. Any value is stored as given, including zero, negative numbers or null.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model;

import java.io.Serializable;

public class SearchParams implements Serializable {

    private String keyWords;

    private String city;

    /**
     * pageSize, pageNum, radius and placeType stay 0 until set, and lat/lng and localLat/localLng
     * stay 0.0. An unset point therefore cannot be told apart from one at 0,0.
     */
    private int pageSize;
    private int pageNum;
    private long radius;

    private int placeType;

    private double lat;
    private double lng;

    private String inCoordType;
    private String outCoordType;

    private double localLat;
    private double localLng;

    private String localCity;
    private String mobile;
    private String sessionId;
    /**
     * inland starts true, while isStartAddress starts false.
     */
    private boolean inland = true;
    private boolean isStartAddress;

    /**
     * The getter and setter for isStartAddress both use an Is prefix (getIsStartAddress), rather
     * than the usual isX form for a boolean getter.
     */
    public void setIsStartAddress(boolean isStartAddress) {
        this.isStartAddress = isStartAddress;
    }

    public boolean getIsStartAddress() {
        return isStartAddress;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public long getRadius() {
        return radius;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }

    public int getPlaceType() {
        return placeType;
    }

    public void setPlaceType(int placeType) {
        this.placeType = placeType;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getInCoordType() {
        return inCoordType;
    }

    public void setInCoordType(String inCoordType) {
        this.inCoordType = inCoordType;
    }

    public String getOutCoordType() {
        return outCoordType;
    }

    public void setOutCoordType(String outCoordType) {
        this.outCoordType = outCoordType;
    }

    public double getLocalLat() {
        return localLat;
    }

    public void setLocalLat(double localLat) {
        this.localLat = localLat;
    }

    public double getLocalLng() {
        return localLng;
    }

    public void setLocalLng(double localLng) {
        this.localLng = localLng;
    }

    public String getLocalCity() {
        return localCity;
    }

    /**
     * Stores into localCity even though the parameter is named locationCity.
     */
    public void setLocalCity(String locationCity) {
        this.localCity = locationCity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * is_inland and setIs_inland read and write the inland field despite the different naming.
     */
    public boolean is_inland() {
        return inland;
    }

    public void setIs_inland(boolean is_inland) {
        this.inland = is_inland;
    }
}
