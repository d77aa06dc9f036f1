/*
 * Declares the getter and setter pairs that a persisted order-shortcut record exposes, one pair
 * per stored field: text values as String, numeric codes, ordering and ids as int, and one nested
 * content object. An implementing proxy supplies these so that each read and write reaches the
 * record's stored data rather than a plain Java field.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentEntity;

/**
 * Accessors through which a managed CityOrderShortEntity reads and writes its stored fields.
 */
public interface CityOrderShortEntityRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public int realmGet$open_type();
    public void realmSet$open_type(int value);
    public int realmGet$orderby();
    public void realmSet$orderby(int value);
    public int realmGet$template_id();
    public void realmSet$template_id(int value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$widget_icon();
    public void realmSet$widget_icon(String value);
    public int realmGet$city_order_short_id();
    public void realmSet$city_order_short_id(int value);
    public int realmGet$full_menu_switch();
    public void realmSet$full_menu_switch(int value);
    public int realmGet$system_decision();
    public void realmSet$system_decision(int value);
    public String realmGet$system_decision_desc();
    public void realmSet$system_decision_desc(String value);
    public int realmGet$show_red_dot();
    public void realmSet$show_red_dot(int value);
    /**
     * This pair carries a whole model object rather than a scalar, so an implementation deals with
     * a link to another record instead of a simple column value.
     */
    public OrderShortContentEntity realmGet$content();
    public void realmSet$content(OrderShortContentEntity value);
}
