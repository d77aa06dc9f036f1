/*
 * Realm model wrapping a single string, so a list of strings can be held as a RealmList of
 * objects, as ROLoadingList does. Its accessors go through realmGet$/realmSet$ like the other
 * models.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROSavaStringsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROSavaStrings extends RealmObject implements Serializable, ROSavaStringsRealmProxyInterface {
    private String str;

    public ROSavaStrings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getStr() {
        return realmGet$str();
    }

    public void setStr(String str) {
        realmSet$str(str);
    }

    @Override
    public String realmGet$str() {
        return str;
    }

    @Override
    public void realmSet$str(String str) {
        this.str = str;
    }
}
