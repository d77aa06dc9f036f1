/*
 * Versioned comment tags: a version string and a RealmList of CommentEntity items. ROConfigApp
 * reaches this record through comment_tag_new.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;

public interface ROCommonTagRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<CommentEntity> realmGet$data();
    public void realmSet$data(RealmList<CommentEntity> value);
}
