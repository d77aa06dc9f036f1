package io.realm;

/**
 * Realm accessor pairs for two String columns, tip_code and text.
 */
public interface RoMapRealmProxyInterface {
    public String realmGet$tip_code();
    public void realmSet$tip_code(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
