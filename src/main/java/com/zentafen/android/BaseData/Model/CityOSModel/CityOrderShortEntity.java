/*
 * Realm-stored entry of the city navigation data: a name, icons, ordering, template and switch
 * flags, and the nested OrderShortContentEntity it opens. Each field is read and written only
 * through its realmGet$/realmSet$ pair from CityOrderShortEntityRealmProxyInterface. For a managed
 * object, Realm's generated proxy subclass overrides these pairs to reach the database, so the
 * plain fields hold values only in unmanaged instances. The class has no other getters or setters,
 * so callers must use these accessors.
 */
package com.zentafen.android.BaseData.Model.CityOSModel;

import io.realm.CityOrderShortEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * One entry of the city navigation data of CityOSBean, with the content it opens.
 */
public class CityOrderShortEntity extends RealmObject implements Serializable, CityOrderShortEntityRealmProxyInterface {

    private String name;
    private String icon;
    private int open_type;
    private int orderby;
    private int template_id;
    private String city;
    private String widget_icon;
    /**
     * Int fields such as city_order_short_id, full_menu_switch, system_decision and show_red_dot
     * read 0 on an unmanaged instance when never set.
     */
    private int city_order_short_id;
    private int full_menu_switch;
    private int system_decision;
    private String system_decision_desc;
    private int show_red_dot;
    /**
     * A link to another Realm object. It is null until set on an unmanaged instance.
     */
    private OrderShortContentEntity content;

    /**
     * Only Realm's generated proxy passes this check and gets its object context injected during
     * construction; a plain new instance skips it.
     */
    public CityOrderShortEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String value) {
        this.icon = value;
    }

    @Override
    public int realmGet$open_type() {
        return open_type;
    }

    @Override
    public void realmSet$open_type(int value) {
        this.open_type = value;
    }

    @Override
    public int realmGet$orderby() {
        return orderby;
    }

    @Override
    public void realmSet$orderby(int value) {
        this.orderby = value;
    }

    @Override
    public int realmGet$template_id() {
        return template_id;
    }

    @Override
    public void realmSet$template_id(int value) {
        this.template_id = value;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String value) {
        this.city = value;
    }

    @Override
    public String realmGet$widget_icon() {
        return widget_icon;
    }

    @Override
    public void realmSet$widget_icon(String value) {
        this.widget_icon = value;
    }

    @Override
    public int realmGet$city_order_short_id() {
        return city_order_short_id;
    }

    @Override
    public void realmSet$city_order_short_id(int value) {
        this.city_order_short_id = value;
    }

    @Override
    public int realmGet$full_menu_switch() {
        return full_menu_switch;
    }

    @Override
    public void realmSet$full_menu_switch(int value) {
        this.full_menu_switch = value;
    }

    @Override
    public int realmGet$system_decision() {
        return system_decision;
    }

    @Override
    public void realmSet$system_decision(int value) {
        this.system_decision = value;
    }

    @Override
    public String realmGet$system_decision_desc() {
        return system_decision_desc;
    }

    @Override
    public void realmSet$system_decision_desc(String value) {
        this.system_decision_desc = value;
    }

    @Override
    public int realmGet$show_red_dot() {
        return show_red_dot;
    }

    @Override
    public void realmSet$show_red_dot(int value) {
        this.show_red_dot = value;
    }

    @Override
    public OrderShortContentEntity realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(OrderShortContentEntity value) {
        this.content = value;
    }
}
