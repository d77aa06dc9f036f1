/*
 * Accessors for one saved address entry: an int history id, a media URL and media id, the address
 * and its detail, the city, and a single latlng string for the position.
 */
package io.realm;

public interface OrderHistoryAddressEntityRealmProxyInterface {
    public int realmGet$user_location_history_id();
    public String realmGet$media_url();
    public String realmGet$media_id();
    public String realmGet$address();
    public String realmGet$address_detail();
    public String realmGet$city();
    /**
     * Latitude and longitude share one String, so any numeric use needs parsing.
     */
    public String realmGet$latlng();
    public void realmSet$user_location_history_id(int value);
    public void realmSet$media_url(String value);
    public void realmSet$media_id(String value);
    public void realmSet$address(String value);
    public void realmSet$address_detail(String value);
    public void realmSet$city(String value);
    public void realmSet$latlng(String value);
}
