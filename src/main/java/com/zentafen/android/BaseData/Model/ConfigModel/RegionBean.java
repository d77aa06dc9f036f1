/*
 * Groups a list of RegionEntity records with a version string as one Realm object. The public
 * getters and setters go through the realmGet$/realmSet$ pair, so a managed proxy can read and
 * write the database while an unmanaged instance uses the fields.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RegionBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RegionBean extends RealmObject implements Serializable, RegionBeanRealmProxyInterface {
	
	/**
	 * Stored as an opaque string; nothing in this class parses or compares it.
	 */
	private String version;
	
	/**
	 * Null until setData is called, so callers iterating getData() must handle null.
	 */
	private RealmList<RegionEntity> data;

    public RegionBean() {
        // managed proxies need their object context injected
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

    public RealmList<RegionEntity> getData() {
        return realmGet$data();
    }

    /**
     * On an unmanaged bean the list reference is kept as given, so later changes made to the
     * passed RealmList also show up through getData().
     */
    public void setData(RealmList<RegionEntity> data) {
        realmSet$data(data);
    }

    @Override
    public RealmList<RegionEntity> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$data(RealmList<RegionEntity> data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
