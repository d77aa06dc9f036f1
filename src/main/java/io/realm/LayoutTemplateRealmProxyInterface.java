/*
 * Getter and setter pairs for a display template. URL, names, left and right descriptions, icon
 * URL and button text are strings, and font_info is a link to one font object. On a managed
 * instance, Realm routes field reads and writes through these realmGet$ and realmSet$ methods.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;

public interface LayoutTemplateRealmProxyInterface {
    public String realmGet$url();
    public String realmGet$config_name();
    public String realmGet$config_showname();
    public String realmGet$string_desc();
    public String realmGet$icon_url();
    /**
     * This is a to-one link, so it reads null when no font record is attached.
     */
    public ROFontInfo realmGet$font_info();
    public String realmGet$right_string_desc();
    public String realmGet$btn_txt();
    public void realmSet$url(String value);
    public void realmSet$config_name(String value);
    public void realmSet$config_showname(String value);
    public void realmSet$string_desc(String value);
    public void realmSet$icon_url(String value);
    public void realmSet$font_info(ROFontInfo value);
    public void realmSet$right_string_desc(String value);
    public void realmSet$btn_txt(String value);
}
