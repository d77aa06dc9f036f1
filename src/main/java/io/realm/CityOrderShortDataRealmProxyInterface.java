/*
 * Accessor pairs for one product entry shown for a city. It holds a product id and name, icon and
 * background images, texts, a link with its open type, an ordering value, a red-dot flag and a
 * RealmList of OrderShortContentBean entries.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentBean;

public interface CityOrderShortDataRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public int realmGet$product_id();
    public void realmSet$product_id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$introduction();
    public void realmSet$introduction(String value);
    public int realmGet$open_type();
    public void realmSet$open_type(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * orderby is an int, so sorting on it is numeric: 2 comes before 10, which sorting a String
     * field would not give.
     */
    public int realmGet$orderby();
    public void realmSet$orderby(int value);
    public int realmGet$show_red_dot();
    public void realmSet$show_red_dot(int value);
    public String realmGet$widget_icon();
    public void realmSet$widget_icon(String value);
    public String realmGet$background_pic();
    public void realmSet$background_pic(String value);
    /**
     * Content entries are linked objects, and replacing the list through the setter swaps all of
     * them in one call.
     */
    public RealmList<OrderShortContentBean> realmGet$content();
    public void realmSet$content(RealmList<OrderShortContentBean> value);
}
