/*
 * Holds a versioned list of CityEntry records as a Realm model whose getters and setters pass
 * through realmGet$/realmSet$ so a Realm proxy can supply stored values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROCityDataRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 开通城市数据Data
 */
public class ROCityData extends RealmObject implements Serializable, ROCityDataRealmProxyInterface {

    String version;
    RealmList<CityEntry> data;

    /**
     * Injects the Realm object context only for proxy instances.
     */
    public ROCityData() {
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
     * On an unmanaged instance this returns the list held in the field, not a copy, so edits
     * through it change this object; it is null until setData is called.
     */
    public RealmList<CityEntry> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<CityEntry> data) {
        realmSet$data(data);
    }

    @Override
    public RealmList<CityEntry> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$data(RealmList<CityEntry> data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
