/*
 * Records an airport or station entry for a city and product, with a code and a type, as a Realm
 * model that is also Serializable. Each named getter and setter forwards to its realmGet$ or
 * realmSet$ accessor, which on a plain instance reads or writes the package-private field.
 */
package com.zentafen.android.BaseData.Model.PriceAllModel;

import io.realm.PortListRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class PortList extends RealmObject implements Serializable, PortListRealmProxyInterface {
    /**
     * PLANE_CODE and STATION_CODE are the two values the class names for type; getType and setType
     * pass any int through unchanged.
     */
    public static final int PLANE_CODE = 1;//机场
    public static final int STATION_CODE = 2;//车站
    String city;
    int fixed_product_id;
    /**
     * Kept as given, and null until set, since the constructor assigns nothing.
     */
    String code;
    int product_type_id;
    int type;

    /**
     * Only injects the proxy context, so fields start at 0 or null.
     */
    public PortList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getProduct_type_id() {
        return realmGet$product_type_id();
    }

    public void setProduct_type_id(int product_type_id) {
        realmSet$product_type_id(product_type_id);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public int getFixed_product_id() {
        return realmGet$fixed_product_id();
    }

    public void setFixed_product_id(int fixed_product_id) {
        realmSet$fixed_product_id(fixed_product_id);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public int getType() {
        return realmGet$type();
    }

    /**
     * Accepts any int, so a value other than PLANE_CODE or STATION_CODE is stored as is, and
     * callers must handle it.
     */
    public void setType(int type) {
        realmSet$type(type);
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
    public int realmGet$fixed_product_id() {
        return fixed_product_id;
    }

    @Override
    public int realmGet$product_type_id() {
        return product_type_id;
    }

    @Override
    public int realmGet$type() {
        return type;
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
    public void realmSet$fixed_product_id(int fixed_product_id) {
        this.fixed_product_id = fixed_product_id;
    }

    @Override
    public void realmSet$product_type_id(int product_type_id) {
        this.product_type_id = product_type_id;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
