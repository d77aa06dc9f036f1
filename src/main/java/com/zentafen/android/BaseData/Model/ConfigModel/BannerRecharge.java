/*
 * Describes one wallet banner entry, either text or image, as a Realm-persistable object. It holds
 * an id, an image group, a title, a redirect target, and a type given both as a number and as its
 * display name. Public getters cover the id, title, type name, image group and redirect URL;
 * type_id is reachable only through realmGet$type_id. Every access goes through realmGet$ or
 * realmSet$ so a managed proxy can serve stored values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.BannerRechargeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * @desc 钱包，banner建议
 * <p/>
 */

public class BannerRecharge extends RealmObject implements Serializable, BannerRechargeRealmProxyInterface {

    private String id;      // String 图片id
    private ImageGroupBean image_group;
    private String redirect_url;    // String 跳转url
    private String title;       // String 图片标题
    /**
     * An unmanaged instance reads 0 here until set, which matches neither the 1 nor the 2 case.
     */
    private int type_id;        // int 1: 文字; 2:图片
    private String type_name;       // String  图片类型名称，对应上面type_id的枚举值

    /**
     * Plain construction skips the injection branch; only a Realm proxy subclass instance gets its
     * object context here.
     */
    public BannerRecharge() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getType_name() {
        return realmGet$type_name();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Returns the linked ImageGroupBean, or null when none was stored on an unmanaged instance.
     */
    public ImageGroupBean getImage_group() {
        return realmGet$image_group();
    }

    public String getRedirect_url() {
        return realmGet$redirect_url();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public ImageGroupBean realmGet$image_group() {
        return image_group;
    }

    @Override
    public String realmGet$redirect_url() {
        return redirect_url;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type_id() {
        return type_id;
    }

    @Override
    public String realmGet$type_name() {
        return type_name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image_group(ImageGroupBean image_group) {
        this.image_group = image_group;
    }

    @Override
    public void realmSet$redirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type_id(int type_id) {
        this.type_id = type_id;
    }

    @Override
    public void realmSet$type_name(String type_name) {
        this.type_name = type_name;
    }

}
