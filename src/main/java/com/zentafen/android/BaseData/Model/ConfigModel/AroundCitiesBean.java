/*
 * Holds the list of nearby-city records, together with the version string that tells whether that
 * list has changed, as a Realm-persistable object; getters and setters delegate to the realmGet$
 * and realmSet$ accessors.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import com.google.gson.annotations.SerializedName;

import io.realm.AroundCitiesBeanRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AroundCitiesBean extends RealmObject implements Serializable, AroundCitiesBeanRealmProxyInterface {

    /**
     * Gson reads the JSON key current_recommend_cities_version into this field; the Realm field
     * name stays version.
     */
    @SerializedName("current_recommend_cities_version")
    String version; //当前的周边城市版本号，用于区别城市列表是否更新
    RealmList<AroundCity> data;

    public AroundCitiesBean() {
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

    public RealmList<AroundCity> getData() {
        return realmGet$data();
    }

    /**
     * Stores the given list reference as is; on an unmanaged instance a null list is kept as null.
     */
    public void setData(RealmList<AroundCity> data) {
        realmSet$data(data);
    }

    @Override
    public RealmList<AroundCity> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$data(RealmList<AroundCity> data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
