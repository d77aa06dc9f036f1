/*
 * Stores the chat entry of a home notice in Realm: a title, a tab index, a link and an is_show
 * int. With no public getters or setters, all access goes through the realmGet$/realmSet$ methods,
 * which a managed copy's proxy overrides.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.HomeMsgIMInfoBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The chat activity entry of a home notification.
 */
public class HomeMsgIMInfoBean extends RealmObject implements Serializable, HomeMsgIMInfoBeanRealmProxyInterface {

    private String title;
    private int tab_index;
    private String link;
    private int is_show;

    /**
     * A plain instance skips the context injection and stays unmanaged.
     */
    public HomeMsgIMInfoBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public int realmGet$tab_index() {
        return tab_index;
    }

    @Override
    public void realmSet$tab_index(int value) {
        this.tab_index = value;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public void realmSet$link(String value) {
        this.link = value;
    }

    /**
     * is_show is an int, not a boolean; this class does not say which values count as shown.
     */
    @Override
    public int realmGet$is_show() {
        return is_show;
    }

    @Override
    public void realmSet$is_show(int value) {
        this.is_show = value;
    }
}
