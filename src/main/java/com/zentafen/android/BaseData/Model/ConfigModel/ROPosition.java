/*
 * Realm model of a coordinate pair, longitude and latitude as doubles, with value equality. equals
 * and hashCode both read through realmGet$, so they agree on the same two fields, and clone gives
 * a detached copy.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROPositionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROPosition extends RealmObject implements Serializable, ROPositionRealmProxyInterface {
    public ROPosition() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Takes longitude first, then latitude; swapping the arguments stores a different point.
     */
    public ROPosition(double lng, double lat) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$lng(lng);
        realmSet$lat(lat);
    }

    public ROPosition clone(){
        ROPosition position = new ROPosition();
        position.realmSet$lng(realmGet$lng());
        position.realmSet$lat(realmGet$lat());
        return position;
    }

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. The
     * getClass check means an instance of a subclass never equals a plain ROPosition that holds
     * the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ROPosition that = (ROPosition) o;

        if (Double.compare(that.realmGet$lng(), realmGet$lng()) != 0) return false;
        if (Double.compare(that.realmGet$lat(), realmGet$lat()) != 0) return false;

        return true;
    }

    /**
     * Folds each coordinate's 64 bits into an int the way Double.hashCode does, then combines them
     * as 31 times the lng part plus the lat part. Positions that are equal under equals therefore
     * always hash alike.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(realmGet$lng());
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(realmGet$lat());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    double lng;
    double lat;

    public double getLng() {
        return realmGet$lng();
    }

    public void setLng(double lng) {
        realmSet$lng(lng);
    }

    public double getLat() {
        return realmGet$lat();
    }

    public void setLat(double lat) {
        realmSet$lat(lat);
    }

    @Override
    public double realmGet$lat() {
        return lat;
    }

    @Override
    public double realmGet$lng() {
        return lng;
    }

    @Override
    public void realmSet$lat(double lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$lng(double lng) {
        this.lng = lng;
    }
}
