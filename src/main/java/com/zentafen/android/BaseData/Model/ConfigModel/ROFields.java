/*
 * Realm-persisted record with required and length integers plus display name, name and type
 * strings. Each public getter and setter delegates to a realmGet$/realmSet$ accessor so that
 * Realm's proxy subclass can redirect reads and writes to the stored object. clone copies all five
 * values into a fresh instance.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.ROFieldsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROFields extends RealmObject implements ROFieldsRealmProxyInterface, Serializable {

    /**
     * Both int fields are 0 when never set, and nothing here checks their range.
     */
    int required;
    String display_name;
    String name;
    String type;
    int length;

    public ROFields() {
        // True only for Realm proxy subclasses, which must attach their object context before any
        // accessor is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public ROFields clone() {
        // The copy is made with new and so is unmanaged; it can be edited without touching the
        // stored row.
        ROFields values = new ROFields();
        values.realmSet$required(this.realmGet$required());
        values.realmSet$display_name(this.realmGet$display_name());
        values.realmSet$name(this.realmGet$name());
        values.realmSet$type(this.realmGet$type());
        values.realmSet$length(this.realmGet$length());
        return values;
    }

    public int getRequired() {
        return realmGet$required();
    }

    public void setRequired(int required) {
        this.realmSet$required(required);
    }

    public String getDisplay_name() {
        return realmGet$display_name();
    }

    public void setDisplay_name(String display_name) {
        this.realmSet$display_name(display_name);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    public int getLength() {
        return realmGet$length();
    }

    public void setLength(int length) {
        this.realmSet$length(length);
    }

    @Override
    public int realmGet$required() {
        return required;
    }

    @Override
    public String realmGet$display_name() {
        return display_name;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$length() {
        return length;
    }

    @Override
    public void realmSet$required(int required) {
        this.required = required;
    }

    @Override
    public void realmSet$display_name(String display_name) {
        this.display_name = display_name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$length(int length) {
        this.length = length;
    }
}
