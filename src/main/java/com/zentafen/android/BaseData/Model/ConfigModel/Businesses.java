/*
 * Describes one business entry as a Realm-persistable object: a numeric type, a name, two icon
 * strings, a URL, a login flag and a city. clone() builds a detached copy by reading each of the
 * seven fields through its realmGet$ accessor and writing it into a plain new instance, so it
 * behaves the same whether the source is managed or not. The other getters and setters are thin
 * wrappers over the same accessors.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.BusinessesRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Businesses extends RealmObject implements Serializable, BusinessesRealmProxyInterface {
    int business_type; // 业务唯一ID
    String name;
    String icon;
    /**
     * icon_grey and need_login have no public getter or setter; outside the accessor interface,
     * they are touched only by clone().
     */
    String icon_grey;
    String url;
    int need_login;
    String city;

    public Businesses() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getBusiness_type() {
        return realmGet$business_type();
    }

    public void setBusiness_type(int business_type) {
        realmSet$business_type(business_type);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    /**
     * The copy comes from a plain constructor, so it is not a RealmObjectProxy and is detached
     * from any Realm; later writes to it do not reach the database. Strings and ints are either
     * copied by value or shared as immutable references, so the copy and the source share no
     * mutable state. For example, cloning a managed entry with business_type 3 gives an unmanaged
     * object whose getBusiness_type() also returns 3.
     */
    public Businesses clone() {
        Businesses businesses = new Businesses();
        businesses.realmSet$business_type(realmGet$business_type());
        businesses.realmSet$name(realmGet$name());
        businesses.realmSet$icon(realmGet$icon());
        businesses.realmSet$icon_grey(realmGet$icon_grey());
        businesses.realmSet$url(realmGet$url());
        businesses.realmSet$need_login(realmGet$need_login());
        businesses.realmSet$city(realmGet$city());
        return businesses;
    }

    @Override
    public int realmGet$business_type() {
        return business_type;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$icon_grey() {
        return icon_grey;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$need_login() {
        return need_login;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$business_type(int business_type) {
        this.business_type = business_type;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$icon_grey(String icon_grey) {
        this.icon_grey = icon_grey;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$need_login(int need_login) {
        this.need_login = need_login;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
