/*
 * Carries an app upgrade notice as a Realm-persistable object: the download URL, the lowest and
 * highest version bounds as strings, the prompt text, and two flags for forced update and forced
 * display of the dialog. No version comparison is done here; callers read the bounds and decide.
 * Reads and writes go through realmGet$ and realmSet$ so a managed proxy can serve stored values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.AppVersionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AppVersion extends RealmObject implements Serializable, AppVersionRealmProxyInterface {

    private String url; // String 下载的新版本APP的URL地址

    /**
     * Version bounds are kept as raw strings, so any ordering between them depends on how callers
     * parse them.
     */
    private String min_version; // String  最低更新版本
    private String max_version; // String 最高更新版本
    private String upgrade_text; // String 更新提示内容
    private boolean is_force; // Boolean 提示强制更新时，点击按钮直接退出客户端
    private boolean is_show; //强制显示升级弹框

    public AppVersion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getMin_version() {
        return realmGet$min_version();
    }

    public String getMax_version() {
        return realmGet$max_version();
    }

    public String getUpgrade_text() {
        return realmGet$upgrade_text();
    }

    /**
     * Reads false on an unmanaged instance until realmSet$is_force stores a value, as there is no
     * public setter for it.
     */
    public boolean is_force() {
        return realmGet$is_force();
    }

    public boolean is_show() {
        return realmGet$is_show();
    }

    /**
     * is_show is the only flag with a public setter; is_force can be changed only through
     * realmSet$is_force.
     */
    public void setIs_show(boolean is_show) {
        realmSet$is_show(is_show);
    }

    @Override
    public boolean realmGet$is_force() {
        return is_force;
    }

    @Override
    public boolean realmGet$is_show() {
        return is_show;
    }

    @Override
    public String realmGet$max_version() {
        return max_version;
    }

    @Override
    public String realmGet$min_version() {
        return min_version;
    }

    @Override
    public String realmGet$upgrade_text() {
        return upgrade_text;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$is_force(boolean is_force) {
        this.is_force = is_force;
    }

    @Override
    public void realmSet$is_show(boolean is_show) {
        this.is_show = is_show;
    }

    @Override
    public void realmSet$max_version(String max_version) {
        this.max_version = max_version;
    }

    @Override
    public void realmSet$min_version(String min_version) {
        this.min_version = min_version;
    }

    @Override
    public void realmSet$upgrade_text(String upgrade_text) {
        this.upgrade_text = upgrade_text;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
