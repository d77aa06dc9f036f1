/*
 * Holds the configuration for a page shown after registration as a Realm model: a URL, a title, an
 * icon URL, two clause strings, a nested RegisterSuccessPageData with layout templates, and an
 * ROFontInfo link. Public getters and setters exist only for url, icon_url and data. The title,
 * the clause strings and the font info are reachable only through the realmGet$/realmSet$ methods.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.RegisterSuccessPageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RegisterSuccessPage extends RealmObject implements Serializable, RegisterSuccessPageRealmProxyInterface {
    String url;
    String config_showname;//标题
    String icon_url;
    /**
     * data and font_info are links to other Realm objects. On an unmanaged instance they stay null
     * until set, so callers of getData() must handle null before reading the templates inside it.
     */
    RegisterSuccessPageData data;
    String string_desc;//条款名称
    String right_string_desc;//条款名称右侧箭头信息
    ROFontInfo font_info;

    public RegisterSuccessPage() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * url and icon_url are stored as given; no validation or trimming happens here.
     */
    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getIcon_url() {
        return realmGet$icon_url();
    }

    public void setIcon_url(String icon_url) {
        realmSet$icon_url(icon_url);
    }

    public RegisterSuccessPageData getData() {
        return realmGet$data();
    }

    /**
     * setData replaces the whole nested object; this class offers no way to update one layout
     * template on its own.
     */
    public void setData(RegisterSuccessPageData data) {
        realmSet$data(data);
    }

    @Override
    public String realmGet$config_showname() {
        return config_showname;
    }

    @Override
    public RegisterSuccessPageData realmGet$data() {
        return data;
    }

    @Override
    public ROFontInfo realmGet$font_info() {
        return font_info;
    }

    @Override
    public String realmGet$icon_url() {
        return icon_url;
    }

    @Override
    public String realmGet$right_string_desc() {
        return right_string_desc;
    }

    @Override
    public String realmGet$string_desc() {
        return string_desc;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$config_showname(String config_showname) {
        this.config_showname = config_showname;
    }

    @Override
    public void realmSet$data(RegisterSuccessPageData registerSuccessPageData) {
        this.data = registerSuccessPageData;
    }

    @Override
    public void realmSet$font_info(ROFontInfo roFontInfo) {
        this.font_info = roFontInfo;
    }

    @Override
    public void realmSet$icon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    @Override
    public void realmSet$right_string_desc(String right_string_desc) {
        this.right_string_desc = right_string_desc;
    }

    @Override
    public void realmSet$string_desc(String string_desc) {
        this.string_desc = string_desc;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
