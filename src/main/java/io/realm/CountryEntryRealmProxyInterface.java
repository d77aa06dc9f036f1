package io.realm;

/**
 * Accessors through which a managed CountryEntry reads and writes its stored fields.
 */
public interface CountryEntryRealmProxyInterface {
    public String realmGet$countryCn();
    public void realmSet$countryCn(String value);
    public String realmGet$countryEn();
    public void realmSet$countryEn(String value);
}
