/*
 * A Realm-stored, serializable record of styled text: its content, color, size and a url. The
 * constructor injects the Realm object context only when the instance is a Realm proxy subclass.
 * Every read and write goes through the realmGet$/realmSet$ accessors, which by default use the
 * plain fields declared here.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.YLSpecialFontEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class YLSpecialFontEntity extends RealmObject implements Serializable, YLSpecialFontEntityRealmProxyInterface {

    String font_content;
    String font_color;
    String url;
    int font_size;

    public YLSpecialFontEntity() {
        // This is true only for a Realm-generated proxy subclass. A plain `new
        // YLSpecialFontEntity()` skips the injection and keeps its values in the fields above.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * This reads through realmGet$url rather than the field, so a proxy's overriding accessor is
     * the one used.
     */
    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }


    @Override
    public String toString() {
        // This also reads through the accessors, so a managed proxy prints its stored values, not
        // the raw fields.
        return "YLSpecialFontEntity{" +
                "font_content='" + realmGet$font_content() + '\'' +
                ", font_color='" + realmGet$font_color() + '\'' +
                ", url='" + realmGet$url() + '\'' +
                ", font_size=" + realmGet$font_size() +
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$font_color(String value) {
        this.font_color = value;
    }

    @Override
    public void realmSet$font_content(String value) {
        this.font_content = value;
    }

    @Override
    public void realmSet$font_size(int value) {
        this.font_size = value;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }
}
