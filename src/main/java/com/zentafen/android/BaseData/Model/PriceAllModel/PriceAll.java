/*
 * Bundles a version string with lists of car types, cities, prices and airport or station entries.
 * Only version is a Realm field; the four lists carry @Ignore, so Realm does not persist them, and
 * their getters read the fields directly.
 */
package com.zentafen.android.BaseData.Model.PriceAllModel;

import io.realm.PriceAllRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;

public class PriceAll extends RealmObject implements Serializable, PriceAllRealmProxyInterface {
    String version;
    /**
     * This class has no setter for any of the lists and never assigns them, so each stays null
     * unless something outside the class sets it.
     */
    @Ignore
    RealmList<CarType> car_types;//车代列表
    @Ignore
    List<String> cities;//城市列表
    @Ignore
    RealmList<CarPrice> prices;//车型计价列表
    @Ignore
    RealmList<PortList> port_list;//机场火车站列表

    public PriceAll() {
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

    public RealmList<CarPrice> getPrices() {
        return prices;
    }

    public RealmList<CarType> getCar_types() {
        return car_types;
    }

    public List<String> getCities() {
        return cities;
    }

    public RealmList<PortList> getPort_list() {
        return port_list;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
