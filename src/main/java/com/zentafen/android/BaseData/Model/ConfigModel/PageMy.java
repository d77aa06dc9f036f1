/*
 * Models the "My" page config entry: description texts, icon and jump URL, shown name, font info,
 * and a PageMyData object that groups the page's individual layout templates. Public getters and
 * setters for data, url and icon_url go through realmGet$/realmSet$, letting a Realm proxy supply
 * stored values on managed objects.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.PageMyRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class PageMy extends RealmObject implements Serializable, PageMyRealmProxyInterface {

    String string_desc;
    String right_string_desc;
    String icon_url;
    String url;
    String config_showname;
    PageMyData data;
    ROFontInfo font_info;

    /**
     * Injects the Realm object context only when the runtime instance is a Realm proxy; a plain
     * new PageMy() stays unmanaged with ordinary fields.
     */
    public PageMy() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the nested PageMyData, or null if none was stored; each template inside it may
     * itself be null.
     */
    public PageMyData getData() {
        return realmGet$data();
    }

    public void setData(PageMyData data) {
        realmSet$data(data);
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
     * These overrides are the only access to config_showname, string_desc, right_string_desc and
     * font_info, which have no public getter or setter.
     */
    @Override
    public String realmGet$config_showname() {
        return config_showname;
    }

    @Override
    public PageMyData realmGet$data() {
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
    public void realmSet$data(PageMyData data) {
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
