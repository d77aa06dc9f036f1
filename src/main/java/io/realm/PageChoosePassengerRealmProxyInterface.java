/*
 * A page config entry. It has the same URL, name, icon and description strings and font link as
 * LayoutTemplate, but without config_name and btn_txt. It adds a data link to
 * PageChoosePassengerData.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassengerData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;

public interface PageChoosePassengerRealmProxyInterface {
    public String realmGet$url();
    public String realmGet$config_showname();
    public String realmGet$icon_url();
    public String realmGet$string_desc();
    public String realmGet$right_string_desc();
    public ROFontInfo realmGet$font_info();
    /**
     * Following data and then its you_order_i_pay link reaches a nested LayoutTemplate.
     */
    public PageChoosePassengerData realmGet$data();
    public void realmSet$url(String value);
    public void realmSet$config_showname(String value);
    public void realmSet$icon_url(String value);
    public void realmSet$string_desc(String value);
    public void realmSet$right_string_desc(String value);
    public void realmSet$font_info(ROFontInfo value);
    public void realmSet$data(PageChoosePassengerData value);
}
