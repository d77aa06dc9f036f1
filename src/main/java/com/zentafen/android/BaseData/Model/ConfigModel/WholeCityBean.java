/*
 * Bundles a version string with a RealmList of WholeCityEntity city records as one Realm object.
 * Getters and setters go through the realmGet$/realmSet$ pair, so a managed proxy reads and writes
 * the database while an unmanaged instance uses the package-private fields.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.WholeCityBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class WholeCityBean extends RealmObject implements Serializable, WholeCityBeanRealmProxyInterface {
    
    String version;
    /**
     * Null until setData is called.
     */
    RealmList<WholeCityEntity> data;

    public WholeCityBean() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<WholeCityEntity> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<WholeCityEntity> data) {
        realmSet$data(data);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    @Override
    public RealmList<WholeCityEntity> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    /**
     * On an unmanaged bean the list is kept by reference, so later edits to the passed RealmList
     * are visible through getData().
     */
    @Override
    public void realmSet$data(RealmList<WholeCityEntity> realmList) {
        this.data = realmList;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
