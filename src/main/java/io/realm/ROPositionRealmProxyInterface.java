package io.realm;

public interface ROPositionRealmProxyInterface {
    /**
     * Realm accessor pairs for a stored latitude and longitude, both kept as double.
     */
    public double realmGet$lat();
    public void realmSet$lat(double value);
    public double realmGet$lng();
    public void realmSet$lng(double value);
}
