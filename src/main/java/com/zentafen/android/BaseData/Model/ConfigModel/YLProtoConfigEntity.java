/*
 * Describes a styled piece of text as a Realm model: its content, an integer font size, a colour
 * string, a list of YLSpecialFontEntity entries and a link URL. Only url has a public getter and
 * setter; the other fields are reached through the realmGet$/realmSet$ methods. toString prints
 * all five fields through those same getters.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.YLProtoConfigEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class YLProtoConfigEntity extends RealmObject implements Serializable, YLProtoConfigEntityRealmProxyInterface {
    String font_content;//内容
    /**
     * font_size is an int and is 0 on a new unmanaged instance; font_color is kept as text, and
     * nothing here parses it.
     */
    int font_size;//字体大小
    String font_color;//字体颜色
    RealmList<YLSpecialFontEntity> special_font;
    String url;//链接地址

    public YLProtoConfigEntity() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * The special_font list is concatenated through its own toString, and a null list prints as
     * special_font=null. font_size is printed without quotes because it is numeric.
     */
    @Override
    public String toString() {
        return "YLProtoConfigEntity{" +
                "font_content='" + realmGet$font_content() + '\'' +
                ", font_size=" + realmGet$font_size() +
                ", font_color='" + realmGet$font_color() + '\'' +
                ", special_font=" + realmGet$special_font() +
                ", url='" + realmGet$url() + '\'' +
                '}';
    }

    @Override
    public String realmGet$font_color() {
        return font_color;
    }

    @Override
    public String realmGet$font_content() {
        return font_content;
    }

    @Override
    public int realmGet$font_size() {
        return font_size;
    }

    @Override
    public RealmList<YLSpecialFontEntity> realmGet$special_font() {
        return special_font;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$font_color(String font_color) {
        this.font_color = font_color;
    }

    @Override
    public void realmSet$font_content(String font_content) {
        this.font_content = font_content;
    }

    @Override
    public void realmSet$font_size(int font_size) {
        this.font_size = font_size;
    }

    /**
     * Keeps the given list reference on an unmanaged instance.
     */
    @Override
    public void realmSet$special_font(RealmList<YLSpecialFontEntity> realmList) {
        this.special_font = realmList;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
