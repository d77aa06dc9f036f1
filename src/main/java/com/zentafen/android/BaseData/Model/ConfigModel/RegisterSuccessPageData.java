/*
 * Pairs two LayoutTemplate links as a Realm object nested under RegisterSuccessPage: one for the
 * registration success description and one for its button. It exposes only the realmGet$/realmSet$
 * proxy methods, so callers read and write the templates through those names. Either link may be
 * null on an unmanaged instance until it is set.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.RegisterSuccessPageDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RegisterSuccessPageData extends RealmObject implements Serializable,
        RegisterSuccessPageDataRealmProxyInterface {
    LayoutTemplate register_success_desc;
    LayoutTemplate register_success_btn;

    public RegisterSuccessPageData() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public LayoutTemplate realmGet$register_success_btn() {
        return register_success_btn;
    }

    @Override
    public LayoutTemplate realmGet$register_success_desc() {
        return register_success_desc;
    }

    @Override
    public void realmSet$register_success_btn(LayoutTemplate layoutTemplate) {
        this.register_success_btn = layoutTemplate;
    }

    @Override
    public void realmSet$register_success_desc(LayoutTemplate layoutTemplate) {
        this.register_success_desc = layoutTemplate;
    }
}
