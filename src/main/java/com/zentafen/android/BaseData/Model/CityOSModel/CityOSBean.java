/*
 * Realm-persisted model holding a version string and a list of CityOrderShortEntity rows, plus a
 * list of city strings that Realm does not store. The public getters and setters for version and
 * data go through the realmGet$/realmSet$ accessors. Realm's proxy subclasses override those
 * accessors to read and write the stored object, so callers should use the getters and setters
 * rather than the fields.
 */
package com.zentafen.android.BaseData.Model.CityOSModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;
import io.realm.CityOSBeanRealmProxyInterface;

import java.io.Serializable;
import java.util.List;

/**
 * 提供全局城市的模型对象
 */
public class CityOSBean extends RealmObject implements CityOSBeanRealmProxyInterface ,Serializable{

    /**
     * .提供全局版本号
     */
    String version;

    /**
     * .提供城市短行数据
     */
    RealmList<CityOrderShortEntity> data;
    @Ignore
    List<String> cities;

    public CityOSBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        this.realmSet$version(version);
    }

    public RealmList<CityOrderShortEntity> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<CityOrderShortEntity> data) {
        this.realmSet$data(data);
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public RealmList<CityOrderShortEntity> realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(RealmList<CityOrderShortEntity> data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
