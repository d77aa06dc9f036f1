/*
 * Keeps a list of strings in two forms: full_loading, a plain List that Realm ignores, and
 * rofull_loading, a RealmList of ROSavaStrings wrappers that Realm stores. copyToRoFullLoading
 * moves the plain list into the stored form and getFull_loading unwraps it again, so the copy must
 * run before a read reflects the plain list.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import com.google.gson.annotations.Expose;

import io.realm.ROLoadingListRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ROLoadingList extends RealmObject implements Serializable, ROLoadingListRealmProxyInterface {
    @Ignore
    List<String> full_loading;
    @Expose
    RealmList<ROSavaStrings> rofull_loading;

    public ROLoadingList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<ROSavaStrings> getRofull_loading() {
        return realmGet$rofull_loading();
    }

    /**
     * Reads from rofull_loading, not from full_loading, and returns a new list on each call. It
     * returns null when the stored list is null.
     */
    public List<String> getFull_loading() {
        if (realmGet$rofull_loading() != null) {
            List<String> strings = new ArrayList<>();
            for (ROSavaStrings str : realmGet$rofull_loading()) {
                strings.add(str.getStr());
            }
            return strings;
        } else return null;
    }

    /**
     * Does nothing when full_loading is null or empty, leaving the stored list unchanged.
     * Otherwise it clears the stored list first, so repeated calls do not duplicate entries.
     * Example: full_loading [a, b] becomes two wrappers, and getFull_loading then returns [a, b].
     */
    public void copyToRoFullLoading() {
        if (full_loading != null && full_loading.size() > 0) {
            if (realmGet$rofull_loading() == null) {
                realmSet$rofull_loading(new RealmList<ROSavaStrings>());
            }
            realmGet$rofull_loading().clear();
            for (String str : full_loading) {
                ROSavaStrings strings = new ROSavaStrings();
                strings.setStr(str);
                realmGet$rofull_loading().add(strings);
            }
        }
    }

    @Override
    public RealmList<ROSavaStrings> realmGet$rofull_loading() {
        return rofull_loading;
    }

    @Override
    public void realmSet$rofull_loading(RealmList<ROSavaStrings> rofull_loading) {
        this.rofull_loading = rofull_loading;
    }
}
