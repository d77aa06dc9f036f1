/*
 * Stores one banner entry in Realm as two strings. The public getters read through realmGet$, so a
 * managed copy answers from the database. There are no public setters, so values are written only
 * through the realmSet$ methods.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.BannerBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A banner text shown beside the home activity whose name it matches.
 */
public class BannerBean extends RealmObject implements Serializable, BannerBeanRealmProxyInterface {

    private String matchwith_texts;
    private String show_texts;

    public BannerBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On a fresh plain instance this returns null, since nothing here gives the fields a default.
     */
    public String getMatchwith_texts() {
        return realmGet$matchwith_texts();
    }

    public String getShow_texts() {
        return realmGet$show_texts();
    }

    @Override
    public String realmGet$matchwith_texts() {
        return matchwith_texts;
    }

    @Override
    public void realmSet$matchwith_texts(String value) {
        this.matchwith_texts = value;
    }

    @Override
    public String realmGet$show_texts() {
        return show_texts;
    }

    @Override
    public void realmSet$show_texts(String value) {
        this.show_texts = value;
    }
}
