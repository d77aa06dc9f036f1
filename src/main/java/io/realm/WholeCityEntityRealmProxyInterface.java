package io.realm;

/**
 * Realm accessor pairs for one city record with five String columns: city_name, city_code,
 * city_mapping_id, yd_code and cn_phonetic.
 */
public interface WholeCityEntityRealmProxyInterface {
    public String realmGet$city_name();
    public void realmSet$city_name(String value);
    public String realmGet$city_code();
    public void realmSet$city_code(String value);
    /**
     * city_mapping_id is a String, not a number, so ids are compared as text.
     */
    public String realmGet$city_mapping_id();
    public void realmSet$city_mapping_id(String value);
    public String realmGet$yd_code();
    public void realmSet$yd_code(String value);
    public String realmGet$cn_phonetic();
    public void realmSet$cn_phonetic(String value);
}
