/*
 * Keeps one string version marker per config section plus an overall version, persisted as a Realm
 * record. A new instance starts with every marker at "0". city_data_version also reads back as "0"
 * when it is null or empty. Public getters and setters route through realmGet$/realmSet$ so a
 * Realm proxy can serve stored values, while the realm accessors at the end just touch the fields.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import android.text.TextUtils;

import io.realm.ROConfigVersionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Each of the twelve fields has a public getter, a public setter and a realm accessor pair. Values
 * are strings, so compared as text "10" sorts before "9".
 */
public class ROConfigVersion extends RealmObject implements Serializable, ROConfigVersionRealmProxyInterface {
    String comment_tag_version;
    String industry_dic_version;
    String member_rights_version;
    String city_data_version;
    String app_page_string_version;
    String whole_country_city_version;
    String last_country_list_version;
    String current_recommend_cities_version;
    String last_change_phone_number_version;
    /**
     * Unlike its neighbours, this field starts with a capital L. The public accessors are named
     * getLast_commonword_version and setLast_commonword_version, but the realm accessors keep the
     * capital, as in realmGet$Last_commonword_version, and must match the interface they override.
     */
    String Last_commonword_version;
    String last_live_version;
    String version;


    /**
     * Injection runs first, so a proxy instance has its object context before the realmSet$ calls
     * below write the defaults.
     */
    public ROConfigVersion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through realmSet$ rather than field assignment, so on a proxy the override
        // receives them. Every marker, version included, reads as "0" rather than null until a
        // setter replaces it.
        realmSet$comment_tag_version("0");
        realmSet$industry_dic_version("0");
        realmSet$member_rights_version("0");
        realmSet$city_data_version("0");
        realmSet$app_page_string_version("0");
        realmSet$whole_country_city_version("0");
        realmSet$last_country_list_version("0");
        realmSet$current_recommend_cities_version("0");
        realmSet$last_change_phone_number_version("0");
        realmSet$Last_commonword_version("0");
        realmSet$last_live_version("0");
        realmSet$version("0");
    }

    public String getLast_country_list_version() {
        return realmGet$last_country_list_version();
    }

    public void setLast_country_list_version(String last_country_list_version) {
        realmSet$last_country_list_version(last_country_list_version);
    }

    public String getIndustry_dic_version() {
        return realmGet$industry_dic_version();
    }

    public void setIndustry_dic_version(String industry_dic_version) {
        realmSet$industry_dic_version(industry_dic_version);
    }

    public String getComment_tag_version() {
        return realmGet$comment_tag_version();
    }

    public void setComment_tag_version(String comment_tag_version) {
        realmSet$comment_tag_version(comment_tag_version);
    }

    public String getMember_rights_version() {
        return realmGet$member_rights_version();
    }

    public void setMember_rights_version(String member_rights_version) {
        realmSet$member_rights_version(member_rights_version);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either comes back as "0". For example,
     * after setCity_data_version("") this returns "0", and after setCity_data_version("12") it
     * returns "12". No other getter here has this fallback: after setLast_live_version(null),
     * getLast_live_version returns null.
     */
    public String getCity_data_version() {

        if (TextUtils.isEmpty(realmGet$city_data_version())) {
            return "0";
        }
        return realmGet$city_data_version();
    }

    public String getLast_live_version() {
        return realmGet$last_live_version();
    }

    public void setLast_live_version(String last_live_version) {
        realmSet$last_live_version(last_live_version);
    }

    /**
     * Stores the value as given, null or empty included; only the getter above masks those cases.
     */
    public void setCity_data_version(String city_data_version) {
        realmSet$city_data_version(city_data_version);
    }


    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public String getWhole_country_city_version() {
        return realmGet$whole_country_city_version();
    }

    public void setWhole_country_city_version(String whole_country_city_version) {
        realmSet$whole_country_city_version(whole_country_city_version);
    }

    public String getApp_page_string_version() {
        return realmGet$app_page_string_version();
    }

    public String getCurrent_recommend_cities_version() {
        return realmGet$current_recommend_cities_version();
    }

    public void setCurrent_recommend_cities_version(String current_recommend_cities_version) {
        realmSet$current_recommend_cities_version(current_recommend_cities_version);
    }

    public void setApp_page_string_version(String app_page_string_version) {
        realmSet$app_page_string_version(app_page_string_version);
    }

    public String getLast_change_phone_number_version() {
        return realmGet$last_change_phone_number_version();
    }

    public void setLast_change_phone_number_version(String last_change_phone_number_version) {
        realmSet$last_change_phone_number_version(last_change_phone_number_version);
    }

    public String getLast_commonword_version() {
        return realmGet$Last_commonword_version();
    }

    public void setLast_commonword_version(String last_commonword_version) {
        realmSet$Last_commonword_version(last_commonword_version);
    }

    @Override
    public String realmGet$Last_commonword_version() {
        return Last_commonword_version;
    }

    @Override
    public String realmGet$app_page_string_version() {
        return app_page_string_version;
    }

    @Override
    public String realmGet$city_data_version() {
        return city_data_version;
    }

    @Override
    public String realmGet$comment_tag_version() {
        return comment_tag_version;
    }

    @Override
    public String realmGet$current_recommend_cities_version() {
        return current_recommend_cities_version;
    }

    @Override
    public String realmGet$industry_dic_version() {
        return industry_dic_version;
    }

    @Override
    public String realmGet$last_change_phone_number_version() {
        return last_change_phone_number_version;
    }

    @Override
    public String realmGet$last_country_list_version() {
        return last_country_list_version;
    }

    @Override
    public String realmGet$last_live_version() {
        return last_live_version;
    }

    @Override
    public String realmGet$member_rights_version() {
        return member_rights_version;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public String realmGet$whole_country_city_version() {
        return whole_country_city_version;
    }

    /**
     * No this. prefix is needed because the parameter's lowercase l makes it a different name from
     * the field.
     */
    @Override
    public void realmSet$Last_commonword_version(String last_commonword_version) {
        Last_commonword_version = last_commonword_version;
    }

    @Override
    public void realmSet$app_page_string_version(String app_page_string_version) {
        this.app_page_string_version = app_page_string_version;
    }

    @Override
    public void realmSet$city_data_version(String city_data_version) {
        this.city_data_version = city_data_version;
    }

    @Override
    public void realmSet$comment_tag_version(String comment_tag_version) {
        this.comment_tag_version = comment_tag_version;
    }

    @Override
    public void realmSet$current_recommend_cities_version(String current_recommend_cities_version) {
        this.current_recommend_cities_version = current_recommend_cities_version;
    }

    @Override
    public void realmSet$industry_dic_version(String industry_dic_version) {
        this.industry_dic_version = industry_dic_version;
    }

    @Override
    public void realmSet$last_change_phone_number_version(String last_change_phone_number_version) {
        this.last_change_phone_number_version = last_change_phone_number_version;
    }

    @Override
    public void realmSet$last_country_list_version(String last_country_list_version) {
        this.last_country_list_version = last_country_list_version;
    }

    @Override
    public void realmSet$last_live_version(String last_live_version) {
        this.last_live_version = last_live_version;
    }

    @Override
    public void realmSet$member_rights_version(String member_rights_version) {
        this.member_rights_version = member_rights_version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public void realmSet$whole_country_city_version(String whole_country_city_version) {
        this.whole_country_city_version = whole_country_city_version;
    }
}
