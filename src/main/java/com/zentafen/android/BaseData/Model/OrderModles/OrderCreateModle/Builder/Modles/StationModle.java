/*
 * Stores one station as a Realm object that is Serializable and sortable by code. It is built like
 * AirportModle but has no spread flag, no sub-positions and no equals override. Public getters and
 * setters go through the realmGet$ and realmSet$ methods, which read and write the fields, and the
 * constructor injects the Realm context when the instance is a RealmObjectProxy.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;

import io.realm.RealmObject;
import io.realm.StationModleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class StationModle extends RealmObject implements Serializable,Comparable<StationModle>, StationModleRealmProxyInterface {

    private String city;
    private String name;
    /**
     * Gson maps the JSON key "order_id" to this field.
     */
    @SerializedName("order_id")
    private int orderId;
    private int flag;
    private String code;
    private ROPosition position;

    public StationModle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Keeps the part from the first underscore onward, underscore included, so "BJ_SOUTH" gives
     * "_SOUTH". This differs from AirportModle.getKeyShort, which keeps the part before its
     * separator. A null code gives an empty string, and a code without an underscore comes back
     * whole.
     */
    public String getKeyShort() {
        if(realmGet$code() == null){
            return "";
        }else {
            if(realmGet$code().contains("_")){
                return realmGet$code().substring(realmGet$code().indexOf("_"));
            }else {
                return realmGet$code();
            }
        }
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getOrderId() {
        return realmGet$orderId();
    }
    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int flag) {
        realmSet$flag(flag);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    /**
     * Orders by the String ordering of code; a null code on either side throws
     * NullPointerException.
     */
    @Override
    public int compareTo(StationModle another) {
        return this.getCode().compareTo(another.getCode());
    }

    /**
     * The copy is a new, unmanaged instance with the same scalar fields; position is shared by
     * reference rather than cloned, so changes made to it show in both objects.
     */
    @Override
    public StationModle clone()  {
        StationModle stationModle = null;
        stationModle = new StationModle();
        stationModle.setCity(realmGet$city());
        stationModle.setName(realmGet$name());
        if (realmGet$position() != null)
            stationModle.setPosition(realmGet$position());
        stationModle.setFlag(realmGet$flag());
        stationModle.setOrderId(realmGet$orderId());
        stationModle.setCode(realmGet$code());
        return stationModle;
    }

    public ROPosition getPosition() {
        return realmGet$position();
    }

    public void setPosition(ROPosition position) {
        realmSet$position(position);
    }

    /**
     * The setters for city, name and orderId sit here, apart from their getters, and all store
     * values unchecked.
     */
    public void setCity(String city) {
        realmSet$city(city);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOrderId(int orderId) {
        realmSet$orderId(orderId);
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$orderId() {
        return orderId;
    }

    @Override
    public ROPosition realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$orderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$position(ROPosition position) {
        this.position = position;
    }
}
