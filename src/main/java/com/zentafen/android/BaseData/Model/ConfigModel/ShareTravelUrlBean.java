/*
 * Realm-stored holder of one url string. getUrl reads through realmGet$url, so on a managed proxy
 * it returns the stored value rather than the plain field.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.ShareTravelUrlBeanRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The page that shares a trip in progress.
 */
public class ShareTravelUrlBean extends RealmObject implements Serializable, ShareTravelUrlBeanRealmProxyInterface {

    private String url;

    /**
     * Injects the object context only when this is Realm's generated proxy.
     */
    public ShareTravelUrlBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }
}
