/*
 * Realm-persisted holder of a single is_add_main_screen string, whose getter and setter go through
 * the realmGet$/realmSet$ accessors so that a Realm proxy can serve the stored value.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.ROOrderShortRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROOrderShort extends RealmObject implements ROOrderShortRealmProxyInterface, Serializable {

    String is_add_main_screen;

    public ROOrderShort() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIs_add_main_screen() {
        return realmGet$is_add_main_screen();
    }

    public void setIs_add_main_screen(String is_add_main_screen) {
        this.realmSet$is_add_main_screen(is_add_main_screen);
    }

    @Override
    public ROOrderShort clone() {
        // clone builds an unmanaged copy with new and carries the one string over, so a null
        // source value stays null in the copy.
        ROOrderShort roos = new ROOrderShort();
        roos.realmSet$is_add_main_screen(this.realmGet$is_add_main_screen());
        return roos;
    }

    @Override
    public String realmGet$is_add_main_screen() {
        return is_add_main_screen;
    }

    @Override
    public void realmSet$is_add_main_screen(String is_add_main_screen) {
        this.is_add_main_screen = is_add_main_screen;
    }
}
