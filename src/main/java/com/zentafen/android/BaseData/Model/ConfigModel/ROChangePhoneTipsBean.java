/*
 * Keeps a versioned list of tip strings in two forms: font_content, a plain list that Realm
 * ignores, and roTags, a persisted RealmList of ROSavaStrings wrappers. copyToROTags fills roTags
 * from the plain list and getTags rebuilds the plain list from roTags, so setTags alone changes
 * nothing Realm keeps until copyToROTags runs.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROChangePhoneTipsBeanRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ROChangePhoneTipsBean extends RealmObject implements Serializable,
        ROChangePhoneTipsBeanRealmProxyInterface {

    String version;
    @Ignore
    private List<String> font_content;
    private RealmList<ROSavaStrings> roTags;

    public ROChangePhoneTipsBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 将font_content中的文字拷贝到可持久化的roTags中
     */
    public void copyToROTags() {
        // A null or empty font_content leaves roTags untouched, so an empty list never clears tags
        // already stored.
        if (this.font_content != null && this.font_content.size() > 0) {
            if (realmGet$roTags() == null) {
                realmSet$roTags(new RealmList<ROSavaStrings>());
            }
            // Clearing first makes this a replace, not an append: two strings over three old
            // entries leave exactly two.
            realmGet$roTags().clear();
            for (String str : this.font_content) {
                ROSavaStrings roSavaStrings = new ROSavaStrings();
                roSavaStrings.setStr(str);
                realmGet$roTags().add(roSavaStrings);
            }
        }
    }

    public void setTags(List<String> font_content) {
        this.font_content = font_content;
    }

    public List<String> getTags() {
        // Each call overwrites font_content with a new list built from roTags, dropping anything
        // from setTags not yet copied; null entries are skipped, so the result can be shorter than
        // roTags.
        this.font_content = new ArrayList<String>();
        RealmList<ROSavaStrings> list = getRoTags();
        for (int i = 0; list != null && i < list.size(); i++) {
            ROSavaStrings savaStrings = list.get(i);
            if (savaStrings != null) {
                font_content.add(savaStrings.getStr());
            }
        }
        return font_content;
    }

    public RealmList<ROSavaStrings> getRoTags() {
        return realmGet$roTags();
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    @Override
    public RealmList<ROSavaStrings> realmGet$roTags() {
        return roTags;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$roTags(RealmList<ROSavaStrings> roTags) {
        this.roTags = roTags;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

}
