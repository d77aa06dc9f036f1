/*
 * Holds a show flag as an int and an H5 page URL as a Realm-persistable object, with getters and
 * setters delegating to the realmGet$ and realmSet$ accessors.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.CancelEntranceBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CancelEntranceBean extends RealmObject implements Serializable, CancelEntranceBeanRealmProxyInterface {

    int is_show;
    String h5_url;

    public CancelEntranceBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns the raw int with no mapping to a boolean; an unmanaged instance reads 0 until set.
     */
    public int getIs_show() {
        return realmGet$is_show();
    }

    public void setIs_show(int is_show) {
        realmSet$is_show(is_show);
    }

    /**
     * h5_url has no public setter; it changes only through realmSet$h5_url.
     */
    public String getH5_url() {
        return realmGet$h5_url();
    }

    @Override
    public String realmGet$h5_url() {
        return h5_url;
    }

    @Override
    public int realmGet$is_show() {
        return is_show;
    }

    @Override
    public void realmSet$h5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    @Override
    public void realmSet$is_show(int is_show) {
        this.is_show = is_show;
    }

}
