/*
 * A set of version strings: one overall value and one for each config section, each declared as a
 * getter followed by its setter. The field names follow sections held by ROConfigApp, such as city
 * data, comment tags and the industry dictionary.
 */
package io.realm;

public interface ROConfigVersionRealmProxyInterface {

    /**
     * version is the overall value, and each field after it tracks one section. All are Strings,
     * so any of them may be null.
     */
    public String realmGet$version();
    public void realmSet$version(String version);

    public String realmGet$city_data_version();
    public void realmSet$city_data_version(String city_data_version);

    public String realmGet$app_page_string_version();
    public void realmSet$app_page_string_version(String app_page_string_version);

    public String realmGet$last_change_phone_number_version();
    public void realmSet$last_change_phone_number_version(String last_change_phone_number_version);

    public String realmGet$comment_tag_version();
    public void realmSet$comment_tag_version(String comment_tag_version);

    public String realmGet$current_recommend_cities_version();
    public void realmSet$current_recommend_cities_version(String current_recommend_cities_version);

    public String realmGet$last_country_list_version();
    public void realmSet$last_country_list_version(String last_country_list_version);

    public String realmGet$Last_commonword_version();
    public void realmSet$Last_commonword_version(String Last_commonword_version);

    public String realmGet$last_live_version();
    public void realmSet$last_live_version(String last_live_version);

    public String realmGet$whole_country_city_version();
    public void realmSet$whole_country_city_version(String whole_country_city_version);

    public String realmGet$member_rights_version();
    public void realmSet$member_rights_version(String member_rights_version);

    public String realmGet$industry_dic_version();
    public void realmSet$industry_dic_version(String industry_dic_version);
}
