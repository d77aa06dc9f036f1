package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;
import com.zentafen.android.BaseData.Model.ConfigModel.RegisterSuccessPageData;

/**
 * Realm accessor pairs for a record with five String columns and single links to one ROFontInfo
 * and one RegisterSuccessPageData. That data object in turn holds two LayoutTemplate links through
 * its own interface.
 */
public interface RegisterSuccessPageRealmProxyInterface {
    public String realmGet$config_showname();
    public void realmSet$config_showname(String value);
    public String realmGet$string_desc();
    public void realmSet$string_desc(String value);
    public String realmGet$right_string_desc();
    public void realmSet$right_string_desc(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * font_info and data are single object links rather than lists, so each holds at most one
     * related object.
     */
    public ROFontInfo realmGet$font_info();
    public void realmSet$font_info(ROFontInfo value);
    public RegisterSuccessPageData realmGet$data();
    public void realmSet$data(RegisterSuccessPageData value);
    public String realmGet$icon_url();
    public void realmSet$icon_url(String value);
}
