/*
 * Pairs a city name with an int order count.
 */
package io.realm;

public interface OrderLocalHistoryEntityRealmProxyInterface {
    public String realmGet$cityName();
    public int realmGet$orderCount();
    public void realmSet$cityName(String value);
    public void realmSet$orderCount(int value);
}
