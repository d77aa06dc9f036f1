/*
 * Holds the share content for a member level (a title, description, icon and URL) as a
 * Realm-persisted object that MemberInfoBean links to through its share_info field. Each getter
 * and setter goes through the realmGet$/realmSet$ accessors so a managed proxy reads and writes
 * the database. clone gives a detached copy, which MemberInfoBean.clone relies on for its deep
 * copy.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.RealmObject;
import io.realm.ShareUserLevelInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ShareUserLevelInfo extends RealmObject  implements Serializable, ShareUserLevelInfoRealmProxyInterface {
    private String share_title; //分享标题
    private String share_desc;//分享描述
    private String share_icon; //分享icon
    private String share_url; //可分享url
    /**
     * The instanceof test passes only for Realm's proxy subclass, which then injects its object
     * context; a direct new ShareUserLevelInfo() stays unmanaged.
     */
    public ShareUserLevelInfo(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies all four strings into a new unmanaged instance through the accessors, so a managed
     * source is read from the database; strings are immutable, so sharing them means neither copy
     * can change the other's values.
     */
    @Override
    public ShareUserLevelInfo clone() {
        ShareUserLevelInfo shareUserLevelInfo = new ShareUserLevelInfo();
        shareUserLevelInfo.realmSet$share_title(realmGet$share_title());
        shareUserLevelInfo.realmSet$share_desc(realmGet$share_desc());
        shareUserLevelInfo.realmSet$share_icon(realmGet$share_icon());
        shareUserLevelInfo.realmSet$share_url(realmGet$share_url());

        return shareUserLevelInfo;
    }

    public String getShare_title() {
        return realmGet$share_title();
    }

    public void setShare_title(String share_title) {
        realmSet$share_title(share_title);
    }

    public String getShare_desc() {
        return realmGet$share_desc();
    }

    public void setShare_desc(String share_desc) {
        realmSet$share_desc(share_desc);
    }

    public String getShare_icon() {
        return realmGet$share_icon();
    }

    public void setShare_icon(String share_icon) {
        realmSet$share_icon(share_icon);
    }

    public String getShare_url() {
        return realmGet$share_url();
    }

    public void setShare_url(String share_url) {
        realmSet$share_url(share_url);
    }

    /**
     * Getters here return the raw fields; Realm's proxy subclass overrides them for managed
     * objects.
     */
    @Override
    public String realmGet$share_desc() {
        return share_desc;
    }

    @Override
    public String realmGet$share_icon() {
        return share_icon;
    }

    @Override
    public String realmGet$share_title() {
        return share_title;
    }

    @Override
    public String realmGet$share_url() {
        return share_url;
    }

    /**
     * Setters assign the fields directly on unmanaged objects; on a managed one Realm's override
     * needs an open write transaction.
     */
    @Override
    public void realmSet$share_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    @Override
    public void realmSet$share_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    @Override
    public void realmSet$share_title(String share_title) {
        this.share_title = share_title;
    }

    @Override
    public void realmSet$share_url(String share_url) {
        this.share_url = share_url;
    }


}
