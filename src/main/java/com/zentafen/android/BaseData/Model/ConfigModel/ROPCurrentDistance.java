/*
 * Realm model holding a distance as a long together with a text form of it. The constructor gives
 * the number a default, and clone copies both fields into a detached instance.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROPCurrentDistanceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROPCurrentDistance extends RealmObject implements Serializable, ROPCurrentDistanceRealmProxyInterface {

    /**
     * A primitive long, so it cannot be null, unlike the text field.
     */
    long poi_current_distance;
    String poi_current_distance_txt;

    public ROPCurrentDistance() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The default of 5000 is applied through realmSet$ on every construction, after the
        // context injection. clone then overwrites it with the source value.
        realmSet$poi_current_distance(5000L);
    }

    public long getPoi_current_distance() {
        return realmGet$poi_current_distance();
    }

    public void setPoi_current_distance(long poi_current_distance) {
        realmSet$poi_current_distance(poi_current_distance);
    }

    /**
     * The text has no public setter; only realmSet$poi_current_distance_txt writes it, as clone
     * does.
     */
    public String getPoi_current_distance_txt() {
        return realmGet$poi_current_distance_txt();
    }

    public ROPCurrentDistance clone() {
        ROPCurrentDistance currentDistance = new ROPCurrentDistance();
        currentDistance.realmSet$poi_current_distance(realmGet$poi_current_distance());
        currentDistance.realmSet$poi_current_distance_txt(realmGet$poi_current_distance_txt());
        return currentDistance;
    }

    @Override
    public long realmGet$poi_current_distance() {
        return poi_current_distance;
    }

    @Override
    public String realmGet$poi_current_distance_txt() {
        return poi_current_distance_txt;
    }

    @Override
    public void realmSet$poi_current_distance(long poi_current_distance) {
        this.poi_current_distance = poi_current_distance;
    }

    @Override
    public void realmSet$poi_current_distance_txt(String poi_current_distance_txt) {
        this.poi_current_distance_txt = poi_current_distance_txt;
    }
}
