/*
 * Realm-persisted popup content made of title, description title, description, image and url
 * strings plus content_type and open_type integers. Reads and writes pass through the
 * realmGet$/realmSet$ accessors so a Realm proxy can serve stored values. Clone copies all seven
 * into a new unmanaged instance.
 */
package com.zentafen.android.BaseData.Model.PriceAllModel;

import io.realm.RealmObject;
import io.realm.ROPopupInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROPopupInfo  extends RealmObject implements ROPopupInfoRealmProxyInterface,Serializable{
    /*内容带的URL链接地址*/
    String url;
    /**
     * content_type and open_type are plain ints that default to 0 and are copied as they are; no
     * values for them are defined here.
     */
    int content_type;
    String desc;
    String desc_title;
    String image;
    int open_type;
    String title;

    public ROPopupInfo() {
        // Proxy subclasses attach their Realm context here before any accessor runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Because of the capital C this does not override Object.clone, so callers must call Clone by
     * name and handle a null result.
     */
    public ROPopupInfo Clone() {
        ROPopupInfo mROPopupInfo = null;
        try {
            mROPopupInfo = new ROPopupInfo();
            mROPopupInfo.realmSet$title(this.realmGet$title());
            mROPopupInfo.realmSet$desc_title(this.realmGet$desc_title());
            mROPopupInfo.realmSet$desc(this.realmGet$desc());
            mROPopupInfo.realmSet$image(this.realmGet$image());
            mROPopupInfo.realmSet$content_type(this.realmGet$content_type());
            mROPopupInfo.realmSet$open_type(this.realmGet$open_type());
            mROPopupInfo.realmSet$url(this.realmGet$url());
        } catch (Exception ex){
            ex.printStackTrace();
            mROPopupInfo = null;
        }
        return mROPopupInfo;
    }

    @Override
    public int realmGet$content_type() {
        return content_type;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$desc_title() {
        return desc_title;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public int realmGet$open_type() {
        return open_type;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$content_type(int content_type) {
        this.content_type = content_type;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$desc_title(String desc_title) {
        this.desc_title = desc_title;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$open_type(int open_type) {
        this.open_type = open_type;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
