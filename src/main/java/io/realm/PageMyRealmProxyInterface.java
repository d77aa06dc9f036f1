/*
 * A page config entry with the same fields as PageChoosePassenger, except that data links to
 * PageMyData, the record that holds nine LayoutTemplate slots.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;

public interface PageMyRealmProxyInterface {
    public String realmGet$url();
    public String realmGet$config_showname();
    public String realmGet$icon_url();
    public String realmGet$string_desc();
    public String realmGet$right_string_desc();
    /**
     * Only size and color strings sit behind this link, as listed in
     * ROFontInfoRealmProxyInterface.
     */
    public ROFontInfo realmGet$font_info();
    public PageMyData realmGet$data();
    public void realmSet$url(String value);
    public void realmSet$config_showname(String value);
    public void realmSet$icon_url(String value);
    public void realmSet$string_desc(String value);
    public void realmSet$right_string_desc(String value);
    public void realmSet$font_info(ROFontInfo value);
    public void realmSet$data(PageMyData value);
}
