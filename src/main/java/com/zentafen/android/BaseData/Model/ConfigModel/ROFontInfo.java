/*
 * Realm record holding a font color and size as strings. Its getters and setters route through the
 * realm accessors, and clone yields an unmanaged copy.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROFontInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROFontInfo extends RealmObject implements Serializable, ROFontInfoRealmProxyInterface {
    String color;
    String size;

    public ROFontInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies color and size, read via realmGet$, into an instance built with new, so the copy is
     * detached from any Realm. The two String values are shared, and since String is immutable
     * neither object can change the other's.
     */
    @Override
    public ROFontInfo clone(){
        ROFontInfo info = new ROFontInfo();
        info.realmSet$color(realmGet$color());
        info.realmSet$size(realmGet$size());
        return info;
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public String getSize() {
        return realmGet$size();
    }

    public void setSize(String size) {
        realmSet$size(size);
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }
}
