/*
 * Stores one Realm-persisted record of order fields: product and car type ids, start and end
 * places with coordinates, destination city, a start time, a maximum day count and a url. Every
 * public getter and setter delegates to a matching realmGet$ or realmSet$ accessor, and in this
 * class those accessors read and write the plain fields. Because the accessors can be overridden,
 * a subclass implementing RealmObjectProxy can redirect every read and write, and the constructor
 * injects that proxy's object context when such a subclass is created. Implementing Serializable
 * lets an instance be written into a Serializable extra or stream.
 */
package com.zentafen.android.BaseData.Model.CityOSModel;

import io.realm.RealmObject;
import io.realm.OrderShortContentEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Extending RealmObject makes this a Realm model class, and the proxy interface it implements
 * declares the realmGet$ and realmSet$ accessors that are overridden below.
 */
public class OrderShortContentEntity extends RealmObject implements Serializable, OrderShortContentEntityRealmProxyInterface {

    /**
     * Fields are package-private and unannotated; callers should use the getters and setters so
     * that a proxy's overrides are not bypassed.
     */
    int product_type_id;
    int fixed_product_id;
    String area_code;
    /**
     * Flags such as is_station and is_asap are kept as ints rather than booleans, and no range is
     * enforced, so any int value is stored as given.
     */
    int is_station;
    int is_asap;
    int time_control;
    /**
     * start_time is the only long field, and it is stored and returned with no conversion.
     */
    long start_time;
    int car_type_id;
    String from_pos;
    String start_address;
    /**
     * Coordinates are kept as Strings, so the caller must parse them to numbers and handle null or
     * malformed text.
     */
    String start_lng;
    String start_lat;
    String to_pos;
    String end_address;
    String end_lng;
    String end_lat;
    String dest_city;
    String dest_city_name;
    int order_max_days;
    String url;


    /**
     * Realm needs a public no-argument constructor to create instances, and this is the only
     * constructor, so every field starts at 0 or null.
     */
    public OrderShortContentEntity() {
        // A plain new instance is not a RealmObjectProxy and skips this step; only a proxy
        // subclass has its object context injected at construction, before any accessor is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters return through realmGet$, so on a proxy the value comes from the proxy's override
     * instead of from the local field.
     */
    public int getProduct_type_id() {
        return realmGet$product_type_id();
    }

    /**
     * Setters likewise go through realmSet$, and values are not validated, so nulls and
     * out-of-range numbers are stored as given.
     */
    public void setProduct_type_id(int product_type_id) {
        realmSet$product_type_id(product_type_id);
    }

    public int getFixed_product_id() {
        return realmGet$fixed_product_id();
    }

    public void setFixed_product_id(int fixed_product_id) {
        realmSet$fixed_product_id(fixed_product_id);
    }

    public String getArea_code() {
        return realmGet$area_code();
    }

    public void setArea_code(String area_code) {
        realmSet$area_code(area_code);
    }

    public int getIs_station() {
        return realmGet$is_station();
    }

    public void setIs_station(int is_station) {
        realmSet$is_station(is_station);
    }

    public int getIs_asap() {
        return realmGet$is_asap();
    }

    public void setIs_asap(int is_asap) {
        realmSet$is_asap(is_asap);
    }

    public int getTime_control() {
        return realmGet$time_control();
    }

    public void setTime_control(int time_control) {
        realmSet$time_control(time_control);
    }

    public long getStart_time() {
        return realmGet$start_time();
    }

    public void setStart_time(long start_time) {
        realmSet$start_time(start_time);
    }

    public int getCar_type_id() {
        return realmGet$car_type_id();
    }

    public void setCar_type_id(int car_type_id) {
        realmSet$car_type_id(car_type_id);
    }

    public String getFrom_pos() {
        return realmGet$from_pos();
    }

    public void setFrom_pos(String from_pos) {
        realmSet$from_pos(from_pos);
    }

    public String getStart_address() {
        return realmGet$start_address();
    }

    public void setStart_address(String start_address) {
        realmSet$start_address(start_address);
    }

    public String getStart_lng() {
        return realmGet$start_lng();
    }

    public void setStart_lng(String start_lng) {
        realmSet$start_lng(start_lng);
    }

    public String getStart_lat() {
        return realmGet$start_lat();
    }

    public void setStart_lat(String start_lat) {
        realmSet$start_lat(start_lat);
    }

    public String getTo_pos() {
        return realmGet$to_pos();
    }

    public void setTo_pos(String to_pos) {
        realmSet$to_pos(to_pos);
    }

    public String getEnd_address() {
        return realmGet$end_address();
    }

    public void setEnd_address(String end_address) {
        realmSet$end_address(end_address);
    }

    public String getEnd_lng() {
        return realmGet$end_lng();
    }

    public void setEnd_lng(String end_lng) {
        realmSet$end_lng(end_lng);
    }

    public String getEnd_lat() {
        return realmGet$end_lat();
    }

    public void setEnd_lat(String end_lat) {
        realmSet$end_lat(end_lat);
    }

    public String getDest_city() {
        return realmGet$dest_city();
    }

    public void setDest_city(String dest_city) {
        realmSet$dest_city(dest_city);
    }

    public String getDest_city_name() {
        return realmGet$dest_city_name();
    }

    public void setDest_city_name(String dest_city_name) {
        realmSet$dest_city_name(dest_city_name);
    }

    public int getOrder_max_days() {
        return realmGet$order_max_days();
    }

    public void setOrder_max_days(int order_max_days) {
        realmSet$order_max_days(order_max_days);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * These base getters of the proxy interface simply return the local fields, and they are the
     * data path for an object that is not a proxy.
     */
    @Override
    public String realmGet$area_code() {
        return area_code;
    }

    @Override
    public int realmGet$car_type_id() {
        return car_type_id;
    }

    @Override
    public String realmGet$dest_city() {
        return dest_city;
    }

    @Override
    public String realmGet$dest_city_name() {
        return dest_city_name;
    }

    @Override
    public String realmGet$end_address() {
        return end_address;
    }

    @Override
    public String realmGet$end_lat() {
        return end_lat;
    }

    @Override
    public String realmGet$end_lng() {
        return end_lng;
    }

    @Override
    public int realmGet$fixed_product_id() {
        return fixed_product_id;
    }

    @Override
    public String realmGet$from_pos() {
        return from_pos;
    }

    @Override
    public int realmGet$is_asap() {
        return is_asap;
    }

    @Override
    public int realmGet$is_station() {
        return is_station;
    }

    @Override
    public int realmGet$order_max_days() {
        return order_max_days;
    }

    @Override
    public int realmGet$product_type_id() {
        return product_type_id;
    }

    @Override
    public String realmGet$start_address() {
        return start_address;
    }

    @Override
    public String realmGet$start_lat() {
        return start_lat;
    }

    @Override
    public String realmGet$start_lng() {
        return start_lng;
    }

    @Override
    public long realmGet$start_time() {
        return start_time;
    }

    @Override
    public int realmGet$time_control() {
        return time_control;
    }

    @Override
    public String realmGet$to_pos() {
        return to_pos;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    /**
     * These base setters write the local fields directly and accept null for String columns.
     */
    @Override
    public void realmSet$area_code(String value) {
        this.area_code = value;
    }

    @Override
    public void realmSet$car_type_id(int value) {
        this.car_type_id = value;
    }

    @Override
    public void realmSet$dest_city(String value) {
        this.dest_city = value;
    }

    @Override
    public void realmSet$dest_city_name(String value) {
        this.dest_city_name = value;
    }

    @Override
    public void realmSet$end_address(String value) {
        this.end_address = value;
    }

    @Override
    public void realmSet$end_lat(String value) {
        this.end_lat = value;
    }

    @Override
    public void realmSet$end_lng(String value) {
        this.end_lng = value;
    }

    @Override
    public void realmSet$fixed_product_id(int value) {
        this.fixed_product_id = value;
    }

    @Override
    public void realmSet$from_pos(String value) {
        this.from_pos = value;
    }

    @Override
    public void realmSet$is_asap(int value) {
        this.is_asap = value;
    }

    @Override
    public void realmSet$is_station(int value) {
        this.is_station = value;
    }

    @Override
    public void realmSet$order_max_days(int value) {
        this.order_max_days = value;
    }

    @Override
    public void realmSet$product_type_id(int value) {
        this.product_type_id = value;
    }

    @Override
    public void realmSet$start_address(String value) {
        this.start_address = value;
    }

    @Override
    public void realmSet$start_lat(String value) {
        this.start_lat = value;
    }

    @Override
    public void realmSet$start_lng(String value) {
        this.start_lng = value;
    }

    @Override
    public void realmSet$start_time(long value) {
        this.start_time = value;
    }

    @Override
    public void realmSet$time_control(int value) {
        this.time_control = value;
    }

    @Override
    public void realmSet$to_pos(String value) {
        this.to_pos = value;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }
}
