/*
 * Realm model pairing an industry id with its name, both strings. Public accessors delegate to
 * realmGet$/realmSet$ so a proxy subclass can redirect them, and clone returns a detached copy
 * holding both values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROIndustryEntryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROIndustryEntry extends RealmObject implements Serializable, ROIndustryEntryRealmProxyInterface {
    /**
     * Injects the Realm object context only for proxy subclasses; plain instances keep their
     * values in the Java fields.
     */
    public ROIndustryEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    String industry_id;
    String industry_name;

    public String getIndustry_id() {
        return realmGet$industry_id();
    }

    public void setIndustry_id(String industry_id) {
        realmSet$industry_id(industry_id);
    }

    public String getIndustry_name() {
        return realmGet$industry_name();
    }

    public void setIndustry_name(String industry_name) {
        realmSet$industry_name(industry_name);
    }

    /**
     * ROIndustryDic.clone calls this for each list element. The String values are shared, which is
     * harmless because strings are immutable.
     */
    public ROIndustryEntry clone(){
        ROIndustryEntry entry = new ROIndustryEntry();
        entry.realmSet$industry_id(realmGet$industry_id());
        entry.realmSet$industry_name(realmGet$industry_name());
        return entry;
    }

    @Override
    public String realmGet$industry_id() {
        return industry_id;
    }

    @Override
    public String realmGet$industry_name() {
        return industry_name;
    }

    @Override
    public void realmSet$industry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    @Override
    public void realmSet$industry_name(String industry_name) {
        this.industry_name = industry_name;
    }
}
