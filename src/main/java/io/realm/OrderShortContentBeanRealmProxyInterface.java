/*
 * Accessors for a stored order shortcut. It holds a start time, name and description, start and
 * end addresses with coordinates, an area code, product, car type and activity ids, many int
 * switches, and display strings such as images, button text and destination city. The first block
 * declares all getters and then all setters. From order_max_days on, each getter is followed
 * directly by its setter.
 */
package io.realm;

public interface OrderShortContentBeanRealmProxyInterface {
    public long realmGet$start_time();
    public String realmGet$name();
    public String realmGet$desc();
    public String realmGet$start_address();
    public String realmGet$end_address();
    public String realmGet$area_code();
    /**
     * The four coordinates are separate Strings, not doubles. Numeric use needs parsing, and a
     * reader must cope with a null or empty value.
     */
    public String realmGet$start_lat();
    public String realmGet$start_lng();
    public String realmGet$end_lat();
    public String realmGet$end_lng();
    public int realmGet$product_type_id();
    public int realmGet$car_type_id();
    public int realmGet$activity_id();
    public String realmGet$background_image();
    public int realmGet$fixed_product_id();
    /**
     * These switches are primitive ints, not booleans. They can never be null, and the type does
     * not limit them to two values.
     */
    public int realmGet$is_use_cartypeid();
    public int realmGet$is_asap();
    public int realmGet$is_lock_start();
    public int realmGet$is_lock_end();
    public String realmGet$hot_desc_url();
    public void realmSet$start_time(long value);
    public void realmSet$name(String value);
    public void realmSet$desc(String value);
    public void realmSet$start_address(String value);
    public void realmSet$end_address(String value);
    public void realmSet$area_code(String value);
    public void realmSet$start_lat(String value);
    public void realmSet$start_lng(String value);
    public void realmSet$end_lat(String value);
    public void realmSet$end_lng(String value);
    public void realmSet$product_type_id(int value);
    public void realmSet$car_type_id(int value);
    public void realmSet$activity_id(int value);
    public void realmSet$background_image(String value);
    public void realmSet$fixed_product_id(int value);
    public void realmSet$is_use_cartypeid(int value);
    public void realmSet$is_asap(int value);
    public void realmSet$is_lock_start(int value);
    public void realmSet$is_lock_end(int value);
    public void realmSet$hot_desc_url(String value);
    public int realmGet$order_max_days();
    public void realmSet$order_max_days(int value);
    public int realmGet$is_bargain();
    public void realmSet$is_bargain(int value);
    public int realmGet$is_station();
    public void realmSet$is_station(int value);
    public int realmGet$time_control();
    public void realmSet$time_control(int value);
    public int realmGet$is_taximeter();
    public void realmSet$is_taximeter(int value);
    public int realmGet$full_menu_switch();
    public void realmSet$full_menu_switch(int value);
    /**
     * system_decision here is an int. ROConfigApp uses the same name for a link to an
     * ROSystemDecision object, so the two are different column types.
     */
    public int realmGet$system_decision();
    public void realmSet$system_decision(int value);
    public String realmGet$from_pos();
    public void realmSet$from_pos(String value);
    public String realmGet$to_pos();
    public void realmSet$to_pos(String value);
    public String realmGet$hot_btn_text();
    public void realmSet$hot_btn_text(String value);
    public String realmGet$dest_city_name();
    public void realmSet$dest_city_name(String value);
    public String realmGet$dest_city();
    public void realmSet$dest_city(String value);
    public String realmGet$hotline_card_image();
    public void realmSet$hotline_card_image(String value);
}
