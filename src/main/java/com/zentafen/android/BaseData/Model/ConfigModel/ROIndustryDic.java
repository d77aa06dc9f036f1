/*
 * Holds a version string and a list of industry entries as a Realm model. Public getters and
 * setters go through the realmGet$/realmSet$ pair so a Realm proxy subclass can override that
 * pair, and clone builds a detached deep copy.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROIndustryDicRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROIndustryDic extends RealmObject implements Serializable, ROIndustryDicRealmProxyInterface {
    String version;

    RealmList<ROIndustryEntry> data;

    /**
     * The context injection runs only when the instance is a RealmObjectProxy subclass, so a plain
     * new ROIndustryDic, as made in clone, skips it.
     */
    public ROIndustryDic() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVersion() {
        return realmGet$version();
    }

    public RealmList<ROIndustryEntry> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<ROIndustryEntry> data) {
        realmSet$data(data);
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * Copies the version, then passes each entry through ROIndustryEntry.clone into a fresh
     * RealmList. data must be non-null, because the for loop throws NullPointerException on a null
     * list; an empty list gives an empty copy.
     */
    public ROIndustryDic clone(){
        ROIndustryDic entry = new ROIndustryDic();
        entry.realmSet$version(realmGet$version());
        RealmList<ROIndustryEntry> data = new RealmList<>();
        for (ROIndustryEntry docutryEntry : realmGet$data()) {
            data.add(docutryEntry.clone());
        }
        entry.realmSet$data(data);
        return entry;
    }

    @Override
    public RealmList<ROIndustryEntry> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$data(RealmList<ROIndustryEntry> data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
