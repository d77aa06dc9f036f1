/*
 * Describes one nearby-city pairing as a Realm-persistable object: a base city, a second city
 * around it and the distance between them in kilometres. All fields are read and written through
 * realmGet$ and realmSet$ accessors.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.AroundCityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AroundCity extends RealmObject implements Serializable, AroundCityRealmProxyInterface {

    String city; //城市，例：北京
    /**
     * Whole kilometres only, since the type is long; an unmanaged instance reads 0 until set.
     */
    long distance; //距离城市（km）
    String around_city; //周边城市，例：西安

    public AroundCity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public long getDistance() {
        return realmGet$distance();
    }

    public void setDistance(long distance) {
        realmSet$distance(distance);
    }

    /**
     * around_city has no public setter, so outside this class it is filled only through
     * realmSet$around_city.
     */
    public String getAround_city() {
        return realmGet$around_city();
    }

    @Override
    public String realmGet$around_city() {
        return around_city;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public long realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$around_city(String around_city) {
        this.around_city = around_city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$distance(long distance) {
        this.distance = distance;
    }

}
