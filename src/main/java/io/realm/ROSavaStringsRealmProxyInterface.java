package io.realm;

/**
 * Realm accessor pair for one stored String column named str.
 */
public interface ROSavaStringsRealmProxyInterface {
    public String realmGet$str();
    public void realmSet$str(String value);
}
