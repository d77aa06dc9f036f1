/*
 * A port entry: city and code strings, plus int type, product type and fixed product ids.
 */
package io.realm;

public interface PortListRealmProxyInterface {
    public int realmGet$product_type_id();
    public String realmGet$city();
    public int realmGet$type();
    public int realmGet$fixed_product_id();
    public void realmSet$product_type_id(int value);
    public void realmSet$city(String value);
    public void realmSet$type(int value);
    public void realmSet$fixed_product_id(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
}
