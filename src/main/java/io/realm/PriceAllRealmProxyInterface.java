/*
 * Holds only a version string for price data.
 */
package io.realm;

public interface PriceAllRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
}
