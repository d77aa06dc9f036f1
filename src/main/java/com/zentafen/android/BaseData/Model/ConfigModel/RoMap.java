/*
 * Stores one tip code with its text as a Realm object. clone() copies both fields through the
 * proxy getters into a new unmanaged RoMap, whose values live in its own fields rather than in a
 * Realm.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.RoMapRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RoMap extends RealmObject implements Serializable, RoMapRealmProxyInterface {
    String tip_code;
    String text;
    
    public RoMap() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    
    @Override
    public RoMap clone() {
        RoMap result = new RoMap();
        result.realmSet$tip_code(realmGet$tip_code());
        result.realmSet$text(realmGet$text());
       
        return result;

    }

    /**
     * tip_code has only a getter; it is written through realmSet$tip_code, as clone() does.
     */
    public String getTip_code(){
        return realmGet$tip_code();
    }
    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$tip_code() {
        return tip_code;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$tip_code(String tip_code) {
        this.tip_code = tip_code;
    }
}
