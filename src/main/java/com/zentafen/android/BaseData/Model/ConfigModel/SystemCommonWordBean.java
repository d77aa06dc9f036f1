/*
 * Keeps a list of common word strings, each wrapped in a RealmString, together with a last_version
 * string, as one Realm object. Getters and setters delegate to the realmGet$/realmSet$ pair, so
 * managed proxies use the database and unmanaged instances use the fields.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.SystemCommonWordBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class SystemCommonWordBean extends RealmObject implements Serializable, SystemCommonWordBeanRealmProxyInterface {
    private String last_version;
    /**
     * Null on a new unmanaged bean until setData is called, so callers iterating getData() must
     * check for null. Each element's text is read with RealmString.getVal().
     */
    private RealmList<RealmString> data;
    
    public SystemCommonWordBean() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLast_version() {
        return realmGet$last_version();
    }

    public void setLast_version(String last_version) {
        realmSet$last_version(last_version);
    }

    public RealmList<RealmString> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<RealmString> data) {
        realmSet$data(data);
    }

    @Override
    public RealmList<RealmString> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$last_version() {
        return last_version;
    }

    @Override
    public void realmSet$data(RealmList<RealmString> data) {
        this.data = data;
    }

    @Override
    public void realmSet$last_version(String last_version) {
        this.last_version = last_version;
    }

}
