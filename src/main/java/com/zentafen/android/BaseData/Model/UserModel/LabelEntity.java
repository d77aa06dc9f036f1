/*
 * Defines a label record that Realm can store, with a name, icon, status, creation and update
 * times, an id and an English name. Public getters and setters route through the
 * realmGet$/realmSet$ pairs of LabelEntityRealmProxyInterface. A Realm-generated proxy overrides
 * those pairs for managed objects, while the plain field versions here serve unmanaged instances.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.LabelEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Desc: Entity class for labels
 */

public class LabelEntity extends RealmObject implements Serializable, LabelEntityRealmProxyInterface {

    /**
     * Private fields are reached only through the accessor pairs, so a managed proxy's overrides
     * decide where values are read and written.
     */
    private String name;
    private String icon;
    private int status;
    private int create_time;
    private int update_time;

    /**
     * label_id and en_name have no public getter or setter; they are reached only through
     * realmGet$/realmSet$.
     */
    private int label_id;
    private String en_name;

    /**
     * Only a Realm-created proxy passes the instanceof check and gets its context injected; a
     * plain new LabelEntity() stays unmanaged, with default values of null and 0.
     */
    public LabelEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        this.realmSet$icon(icon);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        this.realmSet$status(status);
    }

    public int getCreate_time() {
        return realmGet$create_time();
    }

    public void setCreate_time(int create_time) {
        this.realmSet$create_time(create_time);
    }

    public int getUpdate_time() {
        return realmGet$update_time();
    }

    public void setUpdate_time(int update_time) {
        this.realmSet$update_time(update_time);
    }

    /**
     * Plain field access for unmanaged instances; on a proxy these methods are overridden.
     */
    @Override
    public int realmGet$create_time() {
        return create_time;
    }

    @Override
    public String realmGet$en_name() {
        return en_name;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public int realmGet$label_id() {
        return label_id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public int realmGet$update_time() {
        return update_time;
    }

    /**
     * Setters store values as given, with no range or null checks.
     */
    @Override
    public void realmSet$create_time(int value) {
        this.create_time = value;
    }

    @Override
    public void realmSet$en_name(String value) {
        this.en_name = value;
    }

    @Override
    public void realmSet$icon(String value) {
        this.icon = value;
    }

    @Override
    public void realmSet$label_id(int value) {
        this.label_id = value;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public void realmSet$update_time(int value) {
        this.update_time = value;
    }
}
