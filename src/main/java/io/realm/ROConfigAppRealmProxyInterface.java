/*
 * Root app configuration record that ties most of the other config records together. Plain strings
 * hold versions, URLs, prompt texts and an interval. Single links point to section records such as
 * city data, comment tags, live config, member rights, the industry dictionary and the loading
 * list. RealmLists hold banners, businesses and dispatch tips. A link to the config version record
 * sits beside this record's own version string, and several linked sections carry a version of
 * their own.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.AppPageStringBean;
import com.zentafen.android.BaseData.Model.ConfigModel.AroundCitiesBean;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.Businesses;
import com.zentafen.android.BaseData.Model.ConfigModel.CancelEntranceBean;
import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.DispatchTipsEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.LiveConfigEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.ROChangePhoneTipsBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ROCityData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROCommonTag;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryDic;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLoadingList;
import com.zentafen.android.BaseData.Model.ConfigModel.ROMemberRights;
import com.zentafen.android.BaseData.Model.ConfigModel.ROOrder;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPCurrentDistance;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSystemDecision;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ShareTravelUrlBean;
import com.zentafen.android.BaseData.Model.ConfigModel.SystemCommonWordBean;
import com.zentafen.android.BaseData.Model.ConfigModel.TooFewCarTip;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityBean;
import com.zentafen.android.BaseData.Model.ConfigModel.YLProtoConfigEntity;

public interface ROConfigAppRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    /**
     * mROConfigVersion links the ROConfigVersion record. Its per-section version strings (city
     * data, comment tags, phone-number tips, the industry dictionary and more) sit beside the
     * version field that each of those sections also carries.
     */
    public ROConfigVersion realmGet$mROConfigVersion();
    public void realmSet$mROConfigVersion(ROConfigVersion value);
    public ROCityData realmGet$city_data();
    public void realmSet$city_data(ROCityData value);
    /**
     * banner_recharge_list, businesses and designated_dispatch_tips are the only to-many fields
     * here. Each is a RealmList and can be empty. The other object fields are single links and can
     * be null.
     */
    public RealmList<BannerRecharge> realmGet$banner_recharge_list();
    public void realmSet$banner_recharge_list(RealmList<BannerRecharge> value);
    public String realmGet$lbs_type();
    public void realmSet$lbs_type(String value);
    /**
     * Versions are plain strings, so ordering them as versions needs parsing. Compared as text,
     * "10" sorts before "9".
     */
    public String realmGet$app_version();
    public void realmSet$app_version(String value);
    public String realmGet$app_stable_version();
    public void realmSet$app_stable_version(String value);
    public RegionBean realmGet$all_countries();
    public void realmSet$all_countries(RegionBean value);
    public AppPageStringBean realmGet$app_page_string();
    public void realmSet$app_page_string(AppPageStringBean value);
    public ROChangePhoneTipsBean realmGet$change_phone_number_desc();
    public void realmSet$change_phone_number_desc(ROChangePhoneTipsBean value);
    public ROCommonTag realmGet$comment_tag_new();
    public void realmSet$comment_tag_new(ROCommonTag value);
    /**
     * post_poi_interval is kept as a String, not a number. Numeric use needs parsing and must cope
     * with a null or empty value.
     */
    public String realmGet$post_poi_interval();
    public void realmSet$post_poi_interval(String value);
    public String realmGet$upgrade_app_url();
    public void realmSet$upgrade_app_url(String value);
    public String realmGet$upgrade_text();
    public void realmSet$upgrade_text(String value);
    public ROPCurrentDistance realmGet$poi_current_distance();
    public void realmSet$poi_current_distance(ROPCurrentDistance value);
    public RealmList<Businesses> realmGet$businesses();
    public void realmSet$businesses(RealmList<Businesses> value);
    public String realmGet$abnormal_order_desc();
    public void realmSet$abnormal_order_desc(String value);
    /**
     * secret_no_prompt and secret_no_outofdate_prompt are two separate prompt strings kept side by
     * side.
     */
    public String realmGet$secret_no_prompt();
    public void realmSet$secret_no_prompt(String value);
    public String realmGet$secret_no_outofdate_prompt();
    public void realmSet$secret_no_outofdate_prompt(String value);
    public RealmList<DispatchTipsEntity> realmGet$designated_dispatch_tips();
    public void realmSet$designated_dispatch_tips(RealmList<DispatchTipsEntity> value);
    public LiveConfigEntity realmGet$live_config_data();
    public void realmSet$live_config_data(LiveConfigEntity value);
    public ROSystemDecision realmGet$system_decision();
    public void realmSet$system_decision(ROSystemDecision value);
    public ShareTravelUrlBean realmGet$realtime_share_travel_url();
    public void realmSet$realtime_share_travel_url(ShareTravelUrlBean value);
    /**
     * member_rights pairs with member_rights_version in ROConfigVersion.
     */
    public ROMemberRights realmGet$member_rights();
    public void realmSet$member_rights(ROMemberRights value);
    public ROOrder realmGet$order();
    public void realmSet$order(ROOrder value);
    public ROPayType realmGet$pay_type();
    public void realmSet$pay_type(ROPayType value);
    public SystemCommonWordBean realmGet$system_common_word();
    public void realmSet$system_common_word(SystemCommonWordBean value);
    public TooFewCarTip realmGet$too_few_car_tip();
    public void realmSet$too_few_car_tip(TooFewCarTip value);
    public CancelEntranceBean realmGet$cancel_entrance();
    public void realmSet$cancel_entrance(CancelEntranceBean value);

    /**
     * city_agent, whole_country_city and around_cities form a block of city-related links.
     * whole_country_city has its own whole_country_city_version field in ROConfigVersion.
     */
    public CityAgent realmGet$city_agent();
    public void realmSet$city_agent(CityAgent value);
    public WholeCityBean realmGet$whole_country_city();
    public void realmSet$whole_country_city(WholeCityBean value);
    public AroundCitiesBean realmGet$around_cities();
    public void realmSet$around_cities(AroundCitiesBean value);

    /**
     * The last block links the login page proto config, the industry dictionary (a versioned
     * RealmList of id and name entries) and the loading list.
     */
    public YLProtoConfigEntity realmGet$login_page_proto_config();
    public void realmSet$login_page_proto_config(YLProtoConfigEntity value);
    public ROIndustryDic realmGet$industry_dic();
    public void realmSet$industry_dic(ROIndustryDic value);
    public ROLoadingList realmGet$loading_list();
    public void realmSet$loading_list(ROLoadingList value);
}
