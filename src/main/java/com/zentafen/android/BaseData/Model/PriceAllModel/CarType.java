/*
 * Describes one car type offered in a city, with its id, display name, level, description, images
 * and a red-dot flag, as a Realm model that is also Serializable. Named getters and setters
 * forward to the realmGet$ and realmSet$ accessors, which on a plain instance read and write the
 * package-private fields directly. Several fields, such as img_xhdpi, show_red_dot and the
 * only_car_type pair, have getters but no named setters. person_number and wfdc_popup_desc have
 * neither, so their values enter only through realmSet$.
 */
package com.zentafen.android.BaseData.Model.PriceAllModel;

import io.realm.CarTypeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CarType extends RealmObject implements Serializable, CarTypeRealmProxyInterface {
    /**
     * The fields are package-private, so other classes in this package can set them directly
     * without realmSet$; on a plain instance the result is the same.
     */
    String city;
    int car_type_id;
    String name;
    /**
     * Stored as given; no check ties it to a known set of levels.
     */
    int order_id;//标识该车型属于哪一级别
    String desc;
    String icon;
    String img_xhdpi;
    /**
     * An int flag with only a getter; it is 0 after construction, since the constructor sets no
     * defaults.
     */
    int show_red_dot;

    /**
     * only_car_type_id is a String although car_type_id is an int, so a caller that matches the
     * two must convert one of them.
     */
    String only_car_type_id;
    String only_car_type_name;
    String person_number;
    String wfdc_popup_desc;

    /**
     * Only injects the proxy context; unlike CarPrice it writes no defaults, so ints start at 0
     * and strings at null.
     */
    public CarType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public int getCar_type_id() {
        return realmGet$car_type_id();
    }

    public void setCar_type_id(int car_type_id) {
        realmSet$car_type_id(car_type_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getOrder_id() {
        return realmGet$order_id();
    }

    public void setOrder_id(int order_id) {
        realmSet$order_id(order_id);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public int getShow_red_dot() {
        return realmGet$show_red_dot();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getImg_xhdpi() {
        return realmGet$img_xhdpi();
    }

    public String getOnly_car_type_name() {
        return realmGet$only_car_type_name();
    }

    public String getOnly_car_type_id() {
        return realmGet$only_car_type_id();
    }

    @Override
    public int realmGet$car_type_id() {
        return car_type_id;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$img_xhdpi() {
        return img_xhdpi;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$only_car_type_id() {
        return only_car_type_id;
    }

    @Override
    public String realmGet$only_car_type_name() {
        return only_car_type_name;
    }

    @Override
    public int realmGet$order_id() {
        return order_id;
    }

    @Override
    public String realmGet$person_number() {
        return person_number;
    }

    @Override
    public int realmGet$show_red_dot() {
        return show_red_dot;
    }

    @Override
    public String realmGet$wfdc_popup_desc() {
        return wfdc_popup_desc;
    }

    @Override
    public void realmSet$car_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$img_xhdpi(String img_xhdpi) {
        this.img_xhdpi = img_xhdpi;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$only_car_type_id(String only_car_type_id) {
        this.only_car_type_id = only_car_type_id;
    }

    @Override
    public void realmSet$only_car_type_name(String only_car_type_name) {
        this.only_car_type_name = only_car_type_name;
    }

    @Override
    public void realmSet$order_id(int order_id) {
        this.order_id = order_id;
    }

    @Override
    public void realmSet$person_number(String person_number) {
        this.person_number = person_number;
    }

    @Override
    public void realmSet$show_red_dot(int show_red_dot) {
        this.show_red_dot = show_red_dot;
    }

    /**
     * Stores the value without checks, null included, as every realmSet$ in this class does.
     */
    @Override
    public void realmSet$wfdc_popup_desc(String wfdc_popup_desc) {
        this.wfdc_popup_desc = wfdc_popup_desc;
    }
}
