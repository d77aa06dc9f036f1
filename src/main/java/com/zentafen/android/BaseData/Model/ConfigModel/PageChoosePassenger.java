/*
 * Describes the passenger-choosing page config: shown name, left and right description, icon and
 * jump URL, font info, and a nested PageChoosePassengerData holding the you_order_i_pay template.
 * Accessors route through realmGet$/realmSet$ so a Realm proxy can stand in for the fields.
 * clone() builds a fresh instance holding the same values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.PageChoosePassengerRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class PageChoosePassenger extends RealmObject implements Serializable, PageChoosePassengerRealmProxyInterface {

    String config_showname;
    String string_desc;
    String right_string_desc;
    String icon_url;
    String url;
    PageChoosePassengerData data;
    ROFontInfo font_info;

    /**
     * Only a Realm proxy instance gets its object context injected; the new object made inside
     * clone() is not a proxy.
     */
    public PageChoosePassenger() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a new plain instance with new, not Object.clone, and copies each of the seven fields
     * through the realmGet$ accessors so values are read correctly even when this object is a
     * managed proxy. Strings are immutable, but data and font_info are copied as references, so
     * the copy and the original point at the same nested objects.
     */
    @Override
    public PageChoosePassenger clone(){
        PageChoosePassenger passenger=new PageChoosePassenger();
        passenger.realmSet$config_showname(realmGet$config_showname());
        passenger.realmSet$string_desc(realmGet$string_desc());
        passenger.realmSet$right_string_desc(realmGet$right_string_desc());
        passenger.realmSet$icon_url(realmGet$icon_url());
        passenger.realmSet$url(realmGet$url());
        // Because data is shared, a change made through copy.getData() is also seen through the
        // original's getData().
        passenger.realmSet$data(realmGet$data());
        passenger.realmSet$font_info(realmGet$font_info());
        return passenger;
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getIcon_url() {
        return realmGet$icon_url();
    }

    public void setIcon_url(String icon_url) {
        realmSet$icon_url(icon_url);
    }

    /**
     * Returns null when no nested data has been stored, in which case there is no you_order_i_pay
     * template to read.
     */
    public PageChoosePassengerData getData() {
        return realmGet$data();
    }

    public void setData(PageChoosePassengerData data) {
        realmSet$data(data);
    }

    @Override
    public String realmGet$config_showname() {
        return config_showname;
    }

    @Override
    public PageChoosePassengerData realmGet$data() {
        return data;
    }

    @Override
    public ROFontInfo realmGet$font_info() {
        return font_info;
    }

    @Override
    public String realmGet$icon_url() {
        return icon_url;
    }

    @Override
    public String realmGet$right_string_desc() {
        return right_string_desc;
    }

    @Override
    public String realmGet$string_desc() {
        return string_desc;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$config_showname(String config_showname) {
        this.config_showname = config_showname;
    }

    @Override
    public void realmSet$data(PageChoosePassengerData data) {
        this.data = data;
    }

    @Override
    public void realmSet$font_info(ROFontInfo font_info) {
        this.font_info = font_info;
    }

    @Override
    public void realmSet$icon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    @Override
    public void realmSet$right_string_desc(String right_string_desc) {
        this.right_string_desc = right_string_desc;
    }

    @Override
    public void realmSet$string_desc(String string_desc) {
        this.string_desc = string_desc;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
