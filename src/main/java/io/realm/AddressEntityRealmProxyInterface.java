/*
 * Declares the accessor pairs that Realm uses to read and write a stored address record. Each
 * field has a realmGet$ method that returns its value and a realmSet$ method that takes the same
 * type. The model class and Realm's proxy share this one contract for field access.
 */
package io.realm;

/**
 * Each name after the $ is the stored field that the pair covers, which keeps these methods apart
 * from any ordinary getX or setX methods on the model.
 */
public interface AddressEntityRealmProxyInterface {
    /**
     * addressId is a long, while appId, userId and both time fields are int, so only addressId can
     * hold values above 2147483647.
     */
    public long realmGet$addressId();
    public void realmSet$addressId(long value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public int realmGet$appId();
    public void realmSet$appId(int value);
    public int realmGet$createTime();
    public void realmSet$createTime(int value);
    public String realmGet$mtime();
    public void realmSet$mtime(String value);
    public boolean realmGet$isHistoryAddr();
    public void realmSet$isHistoryAddr(boolean value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$updateTime();
    public void realmSet$updateTime(int value);
    public String realmGet$addressDetail();
    public void realmSet$addressDetail(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * Coordinates are kept as one String rather than as numeric latitude and longitude, so any
     * numeric use needs parsing.
     */
    public String realmGet$latlng();
    public void realmSet$latlng(String value);
    public String realmGet$mediaId();
    public void realmSet$mediaId(String value);
    public String realmGet$mediaUrl();
    public void realmSet$mediaUrl(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$addressName();
    public void realmSet$addressName(String value);
    public int realmGet$icon();
    public void realmSet$icon(int value);
    public int realmGet$gray();
    public void realmSet$gray(int value);
    public String realmGet$addressMapabc();
    public void realmSet$addressMapabc(String value);
}
