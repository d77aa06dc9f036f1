/*
 * Accessor pairs for one stored car-type entry within a city: its id and name, display texts,
 * image and icon URLs, an ordering number and a red-dot flag.
 */
package io.realm;

public interface CarTypeRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public int realmGet$car_type_id();
    public void realmSet$car_type_id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * person_number is a String, so any numeric use of it needs parsing.
     */
    public String realmGet$person_number();
    public void realmSet$person_number(String value);
    /**
     * only_car_type_id is a String while car_type_id is an int, so comparing the two requires
     * converting one side.
     */
    public String realmGet$only_car_type_id();
    public void realmSet$only_car_type_id(String value);
    public String realmGet$only_car_type_name();
    public void realmSet$only_car_type_name(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public int realmGet$order_id();
    public void realmSet$order_id(int value);
    public String realmGet$img_xhdpi();
    public void realmSet$img_xhdpi(String value);
    public int realmGet$show_red_dot();
    public void realmSet$show_red_dot(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$wfdc_popup_desc();
    public void realmSet$wfdc_popup_desc(String value);
}
