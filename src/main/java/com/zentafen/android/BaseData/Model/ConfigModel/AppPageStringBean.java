/*
 * Pairs a version string with one AppPageString payload as a single Realm-persistable record; each
 * getter and setter delegates to its realmGet$ or realmSet$ accessor so a managed proxy can serve
 * stored values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.AppPageStringBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AppPageStringBean extends RealmObject implements Serializable, AppPageStringBeanRealmProxyInterface {

    String version;
    AppPageString data;

    public AppPageStringBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * Returns the nested page object held by this record; on an unmanaged record it is whatever
     * setData last stored, or null.
     */
    public AppPageString getData() {
        return realmGet$data();
    }

    public void setData(AppPageString data) {
        realmSet$data(data);
    }

    @Override
    public AppPageString realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$data(AppPageString data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
