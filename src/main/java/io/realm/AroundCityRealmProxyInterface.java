/*
 * Accessor pairs for one nearby-city entry: city, around_city and a long distance that holds whole
 * numbers only.
 */
package io.realm;

public interface AroundCityRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public long realmGet$distance();
    public void realmSet$distance(long value);
    public String realmGet$around_city();
    public void realmSet$around_city(String value);
}
