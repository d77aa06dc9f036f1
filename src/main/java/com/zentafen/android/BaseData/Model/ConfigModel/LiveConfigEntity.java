/*
 * Persists a live-room entry config: a version string, an icon image address, a content link and a
 * show flag kept as an int. Public getters and setters go through the realmGet$/realmSet$
 * accessors so a Realm proxy can supply stored values for managed objects.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.LiveConfigEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class LiveConfigEntity extends RealmObject  implements Serializable, LiveConfigEntityRealmProxyInterface {

    String version;
    String icon_image_url;//图片地址
    String content_url; //直播间的链接地址
    int is_show; 		//是否显示

    /**
     * Injects the Realm object context only when this instance is a proxy; objects built with new
     * stay unmanaged and use the plain fields.
     */
    public LiveConfigEntity() {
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

    public String getIcon_image_url() {
        return realmGet$icon_image_url();
    }

    /**
     * icon_image_url and content_url have public getters but no public setters, so they are
     * written only through realmSet$.
     */
    public String getContent_url() {
        return realmGet$content_url();
    }

    public int getIs_show() {
        return realmGet$is_show();
    }

    public void setIs_show(int is_show) {
        realmSet$is_show(is_show);
    }

    @Override
    public String realmGet$content_url() {
        return content_url;
    }

    @Override
    public String realmGet$icon_image_url() {
        return icon_image_url;
    }

    @Override
    public int realmGet$is_show() {
        return is_show;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$content_url(String content_url) {
        this.content_url = content_url;
    }

    @Override
    public void realmSet$icon_image_url(String icon_image_url) {
        this.icon_image_url = icon_image_url;
    }

    @Override
    public void realmSet$is_show(int is_show) {
        this.is_show = is_show;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }
}
