/*
 * Stores one entry of a user's location history as a Realm-persisted object: a display address, a
 * detail line, a city, a coordinate string, two media fields and a numeric history id. Public
 * getters and setters call the realmGet$/realmSet$ accessors instead of the fields, so a
 * Realm-managed proxy can send them to the database while an unmanaged instance uses the fields
 * directly. Unlike the other two model classes here, it has no clone.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.OrderHistoryAddressEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class OrderHistoryAddressEntity extends RealmObject implements Serializable,
        OrderHistoryAddressEntityRealmProxyInterface {

    private String address;
    /**
     * Kept as one String; the code here neither parses nor checks its format.
     */
    private String latlng;
    private String address_detail;
    private String city;
    /**
     * media_id and media_url are reachable only through the realmGet$/realmSet$ accessors; neither
     * has a public getter or setter.
     */
    private String media_id;
    private String media_url;
    private int user_location_history_id;

    /**
     * Only Realm's proxy subclass passes the instanceof check and injects its object context here;
     * new OrderHistoryAddressEntity() skips it and stays unmanaged.
     */
    public OrderHistoryAddressEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The history id can be read here but only set through realmSet$user_location_history_id.
     */
    public int getUser_location_history_id() {
        return realmGet$user_location_history_id();
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getLatlng() {
        return realmGet$latlng();
    }

    public void setLatlng(String latlng) {
        realmSet$latlng(latlng);
    }


    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getAddress_detail() {
        return realmGet$address_detail();
    }

    /**
     * Each accessor below just returns or assigns its field; a managed proxy overrides them to use
     * the database.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$address_detail() {
        return address_detail;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$latlng() {
        return latlng;
    }

    @Override
    public String realmGet$media_id() {
        return media_id;
    }

    @Override
    public String realmGet$media_url() {
        return media_url;
    }

    @Override
    public int realmGet$user_location_history_id() {
        return user_location_history_id;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$address_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$latlng(String latlng) {
        this.latlng = latlng;
    }

    @Override
    public void realmSet$media_id(String media_id) {
        this.media_id = media_id;
    }

    @Override
    public void realmSet$media_url(String media_url) {
        this.media_url = media_url;
    }

    @Override
    public void realmSet$user_location_history_id(int user_location_history_id) {
        this.user_location_history_id = user_location_history_id;
    }


}
