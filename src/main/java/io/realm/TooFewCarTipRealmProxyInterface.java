package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.HomeMarkup;

/**
 * Realm accessor pairs for one HomeMarkup link plus three String message columns.
 */
public interface TooFewCarTipRealmProxyInterface {
    /**
     * home_markup is a single object link, so the getter returns the linked HomeMarkup and the
     * setter points the field at another.
     */
    public HomeMarkup realmGet$home_markup();
    public void realmSet$home_markup(HomeMarkup value);
    public String realmGet$home_message();
    public void realmSet$home_message(String value);
    public String realmGet$car_type_list_message();
    public void realmSet$car_type_list_message(String value);
    public String realmGet$order_markup_message();
    public void realmSet$order_markup_message(String value);
}
