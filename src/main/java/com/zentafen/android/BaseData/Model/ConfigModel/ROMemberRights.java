/*
 * Realm model pairing a version string with a list of ROLevelRights. Accessors go through
 * realmGet$/realmSet$ so a proxy subclass can redirect them, and clone builds a detached deep
 * copy.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROMemberRightsRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROMemberRights extends RealmObject implements Serializable, ROMemberRightsRealmProxyInterface {
    String version;

    RealmList<ROLevelRights> data;

    public ROMemberRights() {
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

    public RealmList<ROLevelRights> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<ROLevelRights> data) {
        realmSet$data(data);
    }

    /**
     * Deep copy: each element goes through ROLevelRights.clone, so the ignored has flag is kept
     * too. data must be non-null, because the for loop throws NullPointerException on a null list;
     * an empty list gives an empty copy.
     */
    public ROMemberRights clone() {
        ROMemberRights rights = new ROMemberRights();
        rights.realmSet$version(realmGet$version());

        RealmList<ROLevelRights> rorealmList = new RealmList<>();
        for (ROLevelRights ro : realmGet$data()) {
            rorealmList.add(ro.clone());
        }
        rights.realmSet$data(rorealmList);

        return rights;
    }

    @Override
    public RealmList<ROLevelRights> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$data(RealmList<ROLevelRights> data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
