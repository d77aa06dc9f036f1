/*
 * Accessor pairs for a stored banner: id, title, type and redirect URL fields, plus one linked
 * ImageGroupBean for its image.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ImageGroupBean;

public interface BannerRechargeRealmProxyInterface {
    /**
     * id is a String and not a number, so it can be null and is matched as text, while type_id is
     * an int.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$type_id();
    public void realmSet$type_id(int value);
    public String realmGet$type_name();
    public void realmSet$type_name(String value);
    public ImageGroupBean realmGet$image_group();
    public void realmSet$image_group(ImageGroupBean value);
    public String realmGet$redirect_url();
    public void realmSet$redirect_url(String value);
}
