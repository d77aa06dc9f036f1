/*
 * Stores a versioned list of CommentEntity entries as a Realm model, with accessors routed through
 * realmGet$/realmSet$ for Realm proxies, and offers clone() to build a separate instance whose
 * list holds per-entry copies.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROCommonTagRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 常用标签数据
 */

public class ROCommonTag extends RealmObject implements Serializable, ROCommonTagRealmProxyInterface {

    String version;
    RealmList<CommentEntity> data;

    public ROCommonTag() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public RealmList<CommentEntity> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<CommentEntity> data) {
        realmSet$data(data);
    }

    /**
     * Copies version first, then returns early when data is null or empty, so the copy's data
     * stays null rather than becoming an empty list; a source with 0 entries yields a copy whose
     * getData() is null.
     */
    @Override
    public ROCommonTag clone() {
        ROCommonTag commonTag = new ROCommonTag();
        commonTag.realmSet$version(this.realmGet$version());
        if (realmGet$data() == null || realmGet$data().size() <= 0) {
            return commonTag;
        }
        // A new RealmList filled with each entry's clone(), so the copy never shares the list with
        // the original; every entry must be non-null because clone() is called on it.
        RealmList<CommentEntity> rlst = new RealmList<CommentEntity>();
        RealmList<CommentEntity> rlstsrc = realmGet$data();
        for (CommentEntity ce : rlstsrc) {
            rlst.add(ce.clone());
        }
        commonTag.realmSet$data(rlst);
        return commonTag;
    }

    @Override
    public RealmList<CommentEntity> realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$data(RealmList<CommentEntity> data) {
        this.data = data;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

}
