/*
 * Declares a get and set accessor pair for each stored field of an OrderShortContentEntity, and
 * the getter and setter of each pair share one type. Code that sees only this type can read and
 * write every field through these pairs.
 */
package io.realm;

/**
 * Accessors through which a managed OrderShortContentEntity reads and writes its stored fields.
 */
public interface OrderShortContentEntityRealmProxyInterface {
    /**
     * Most numeric fields are int; start_time alone is long.
     */
    public int realmGet$product_type_id();
    public void realmSet$product_type_id(int value);
    public int realmGet$fixed_product_id();
    public void realmSet$fixed_product_id(int value);
    /**
     * The text fields, including start_lng, start_lat, end_lng and end_lat, are String, so their
     * setters can take null, unlike the int and long setters.
     */
    public String realmGet$area_code();
    public void realmSet$area_code(String value);
    public int realmGet$is_station();
    public void realmSet$is_station(int value);
    public int realmGet$is_asap();
    public void realmSet$is_asap(int value);
    public int realmGet$time_control();
    public void realmSet$time_control(int value);
    public long realmGet$start_time();
    public void realmSet$start_time(long value);
    public int realmGet$car_type_id();
    public void realmSet$car_type_id(int value);
    public String realmGet$from_pos();
    public void realmSet$from_pos(String value);
    public String realmGet$start_address();
    public void realmSet$start_address(String value);
    public String realmGet$start_lng();
    public void realmSet$start_lng(String value);
    public String realmGet$start_lat();
    public void realmSet$start_lat(String value);
    public String realmGet$to_pos();
    public void realmSet$to_pos(String value);
    public String realmGet$end_address();
    public void realmSet$end_address(String value);
    public String realmGet$end_lng();
    public void realmSet$end_lng(String value);
    public String realmGet$end_lat();
    public void realmSet$end_lat(String value);
    public String realmGet$dest_city();
    public void realmSet$dest_city(String value);
    public String realmGet$dest_city_name();
    public void realmSet$dest_city_name(String value);
    public int realmGet$order_max_days();
    public void realmSet$order_max_days(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
