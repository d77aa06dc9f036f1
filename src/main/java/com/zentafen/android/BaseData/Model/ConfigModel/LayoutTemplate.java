/*
 * Holds one display template for a config item: internal and shown names, left and right
 * description text, icon address, button text, a jump URL and font info. It is a Realm model, so
 * each public getter and setter goes through the matching realmGet$/realmSet$ accessor instead of
 * the field, which lets a Realm proxy subclass serve stored values for a managed object while a
 * plain unmanaged instance uses its own fields. PageMyData and PageChoosePassengerData hold
 * instances of it.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.LayoutTemplateRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 通用布局模板对象
 */
public class LayoutTemplate extends RealmObject implements Serializable, LayoutTemplateRealmProxyInterface {

    String config_name;// 配置项名称
    String config_showname;// 配置项显示名称
    String string_desc;// 左侧描述
    String right_string_desc;// 右侧描述
    String icon_url;// 图标地址
    String btn_txt;// 按钮显示文字
    String url;// 跳转URL
    ROFontInfo font_info;// 字体信息

    /**
     * The instanceof check is true only for a Realm proxy, which then gets its object context
     * attached before any accessor runs; a plain new LayoutTemplate() skips this and keeps values
     * in its fields.
     */
    public LayoutTemplate() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBtn_txt() {
        return realmGet$btn_txt();
    }

    public String getConfig_showname() {
        return realmGet$config_showname();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getRight_string_desc() {
        return realmGet$right_string_desc();
    }

    public String getIcon_url() {
        return realmGet$icon_url();
    }

    public void setIcon_url(String icon_url) {
        realmSet$icon_url(icon_url);
    }

    public ROFontInfo getFont_info() {
        return realmGet$font_info();
    }

    /**
     * Realm proxy interface accessors: on a managed object the proxy overrides them, so the fields
     * here hold values only while the object is unmanaged.
     */
    @Override
    public String realmGet$btn_txt() {
        return btn_txt;
    }

    /**
     * config_name and string_desc have no public getter or setter, so they are read and written
     * only through their realmGet$/realmSet$ pairs.
     */
    @Override
    public String realmGet$config_name() {
        return config_name;
    }

    @Override
    public String realmGet$config_showname() {
        return config_showname;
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
    public void realmSet$btn_txt(String btn_txt) {
        this.btn_txt = btn_txt;
    }

    @Override
    public void realmSet$config_name(String config_name) {
        this.config_name = config_name;
    }

    @Override
    public void realmSet$config_showname(String config_showname) {
        this.config_showname = config_showname;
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
