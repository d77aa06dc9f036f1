/*
 * Holds the app's configuration as one Realm record: scalar String values, single links to nested
 * Realm records for each config section, and RealmLists for repeated entries. Each public getter
 * and setter calls the matching realmGet$ or realmSet$ method instead of touching the field. On a
 * Realm proxy instance, the proxy's overrides read and write the stored object. On a plain
 * instance, the accessors at the end of the class act on the fields. Most sections have a getter
 * but no public setter, so outside code can replace them only through realmSet$.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROConfigAppRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROConfigApp extends RealmObject implements Serializable, ROConfigAppRealmProxyInterface {

    /**
     * Every scalar setting, the version strings included, is kept as a String. Any numeric use
     * needs parsing by the caller, and each value is null on a plain instance until it is set.
     */
    String upgrade_app_url;
    String upgrade_text;
    String app_version;
    String version;
    String app_stable_version;
    String post_poi_interval;
    String abnormal_order_desc;
    /**
     * Collection fields are RealmLists of Realm objects; on a plain instance they stay null until
     * a list is assigned through a setter or realmSet$.
     */
    RealmList<Businesses> businesses;
    String lbs_type;

    /**
     * Single links like this one are null when never assigned. Every getter passes that null
     * straight through, so callers must check before dereferencing.
     */
    ROLoadingList loading_list;//启动的广告列表
    ROIndustryDic industry_dic;//行业字典
    ROPCurrentDistance poi_current_distance;

    /**
     * Like most object and list fields here, this one has a public getter but no public setter, so
     * realmSet$banner_recharge_list is the only way to replace it.
     */
    RealmList<BannerRecharge> banner_recharge_list;
    TooFewCarTip too_few_car_tip;
    SystemCommonWordBean system_common_word;//系统提示语
    AroundCitiesBean around_cities;//周边城市数据
    LiveConfigEntity live_config_data;//直播开关配置
    ROChangePhoneTipsBean change_phone_number_desc;//更改电话号码提示
    RegionBean all_countries;//国家列表数据
    ROOrder order;//下单页数据
    CancelEntranceBean cancel_entrance;//订单取消入口以及倒计时时间配置
    /**
     * Link to the per-section version record. It is the only field with neither a public getter
     * nor a public setter, so code outside the class reaches it solely through
     * realmGet$mROConfigVersion and realmSet$mROConfigVersion.
     */
    ROConfigVersion mROConfigVersion;

    AppPageStringBean app_page_string;
    WholeCityBean whole_country_city;
    RealmList<DispatchTipsEntity> designated_dispatch_tips;

    ROSystemDecision system_decision;

    ROPayType pay_type;//支付类型

    ROMemberRights member_rights;//会员权益

    /**
     * Exposed publicly as getComment_tag, without the _new suffix, while the realm accessors keep
     * the full field name, as in realmGet$comment_tag_new.
     */
    ROCommonTag comment_tag_new;//司机标签评论

    ROCityData city_data;//城市数据

    String secret_no_prompt;//隐私号码提示
    String secret_no_outofdate_prompt;//安全号码失效提示

    YLProtoConfigEntity login_page_proto_config;//登录页面用户协议
    CityAgent city_agent;
    //实时分享行程界面文案
    ShareTravelUrlBean realtime_share_travel_url;

    /**
     * A Realm proxy subclass runs this constructor too, and the instanceof test is true only for
     * such a subclass. Injecting its object context here prepares it before any accessor is used.
     * For a plain new ROConfigApp() the test fails and every field starts null.
     */
    public ROConfigApp() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters go through realmGet$ instead of returning the field, so a proxy's override can
     * supply the stored value; reading the field directly on a proxy would bypass that override.
     */
    public AroundCitiesBean getAround_cities() {
        return realmGet$around_cities();
    }

    public LiveConfigEntity getLive_config_data() {
        return realmGet$live_config_data();
    }

    public ROChangePhoneTipsBean getChange_phone_number_desc() {
        return realmGet$change_phone_number_desc();
    }

    public RegionBean getAll_countries() {
        return realmGet$all_countries();
    }

    public String getLbs_type() {
        return realmGet$lbs_type();
    }

    /**
     * Setters likewise route through realmSet$. On a plain instance this just assigns the field.
     * On a managed proxy the override writes to the stored object, which Realm accepts only inside
     * a write transaction.
     */
    public void setLbs_type(String lbs_type) {
        realmSet$lbs_type(lbs_type);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public AppPageStringBean getApp_page_string() {
        return realmGet$app_page_string();
    }

    public ROPCurrentDistance getPoi_current_distance() {
        return realmGet$poi_current_distance();
    }

    public ROLoadingList getLoading_list() {
        return realmGet$loading_list();
    }

    public ROIndustryDic getIndustry_dic() {
        return realmGet$industry_dic();
    }

    /**
     * Returns the list reference itself rather than a copy, so entries a caller adds or removes
     * change this object's list; on a managed instance such changes also need a write transaction.
     */
    public RealmList<BannerRecharge> getBanner_recharge_list() {
        return realmGet$banner_recharge_list();
    }

    public TooFewCarTip getToo_few_car_tip() {
        return realmGet$too_few_car_tip();
    }

    public ROOrder getOrder() {
        return realmGet$order();
    }

    /**
     * order and system_decision are the only single links with a public setter; the given
     * reference is handed to realmSet$ unchanged.
     */
    public void setOrder(ROOrder order) {
        realmSet$order(order);
    }

    public String getApp_version() {
        return realmGet$app_version();
    }

    public void setApp_version(String app_version) {
        realmSet$app_version(app_version);
    }

    public String getApp_stable_version() {
        return realmGet$app_stable_version();
    }

    public void setApp_stable_version(String app_stable_version) {
        realmSet$app_stable_version(app_stable_version);
    }

    public YLProtoConfigEntity getLogin_page_proto_config() {
        return realmGet$login_page_proto_config();
    }

    public RealmList<Businesses> getBusinesses() {
        return realmGet$businesses();
    }

    /**
     * Swaps in the given list reference as a whole rather than merging its entries into the
     * current list.
     */
    public void setBusinesses(RealmList<Businesses> businesses) {
        realmSet$businesses(businesses);
    }

    public ROSystemDecision getSystem_decision() {
        return realmGet$system_decision();
    }

    public void setSystem_decision(ROSystemDecision system_decision) {
        realmSet$system_decision(system_decision);
    }

    public String getPost_poi_interval() {
        return realmGet$post_poi_interval();
    }

    public void setPost_poi_interval(String post_poi_interval) {
        realmSet$post_poi_interval(post_poi_interval);
    }

    public String getUpgrade_text() {
        return realmGet$upgrade_text();
    }

    public void setUpgrade_text(String upgrade_text) {
        realmSet$upgrade_text(upgrade_text);
    }

    /**
     * upgrade_app_url can be read but not set through the public API, unlike upgrade_text, which
     * has setUpgrade_text.
     */
    public String getUpgrade_app_url() {
        return realmGet$upgrade_app_url();
    }

    public ROPayType getPay_type() {
        return realmGet$pay_type();
    }

    public ROMemberRights getMember_rights() {
        return realmGet$member_rights();
    }

    public ROCommonTag getComment_tag() {
        return realmGet$comment_tag_new();
    }

    public ROCityData getCity_data() {
        return realmGet$city_data();
    }

    public WholeCityBean getWhole_country_city() {
        return realmGet$whole_country_city();
    }

    public RealmList<DispatchTipsEntity> getDesignated_dispatch_tips() {
        return realmGet$designated_dispatch_tips();
    }

    public SystemCommonWordBean getSystem_common_word() {
        return realmGet$system_common_word();
    }

    public CancelEntranceBean getCancel_entrance() {
        return realmGet$cancel_entrance();
    }

    public CityAgent getCity_agent() {
        return realmGet$city_agent();
    }

    public String getAbnormal_order_desc() {
        return realmGet$abnormal_order_desc();
    }

    public void setAbnormal_order_desc(String abnormal_order_desc) {
        realmSet$abnormal_order_desc(abnormal_order_desc);
    }

    public String getSecret_no_prompt() {
        return realmGet$secret_no_prompt();
    }

    public void setSecret_no_prompt(String secret_no_prompt) {
        realmSet$secret_no_prompt(secret_no_prompt);
    }

    public String getSecret_no_outofdate_prompt() {
        return realmGet$secret_no_outofdate_prompt();
    }

    public void setSecret_no_outofdate_prompt(String secret_no_outofdate_prompt) {
        realmSet$secret_no_outofdate_prompt(secret_no_outofdate_prompt);
    }

    public ShareTravelUrlBean getRealtime_share_travel_url() {
        return realmGet$realtime_share_travel_url();
    }

    /**
     * The realm accessors from here on act on the fields directly and do nothing else. They are
     * what a plain instance runs and what a proxy subclass overrides. They are ordered by field
     * name rather than by declaration, which helps when looking one up.
     */
    @Override
    public String realmGet$abnormal_order_desc() {
        return abnormal_order_desc;
    }

    @Override
    public RegionBean realmGet$all_countries() {
        return all_countries;
    }

    @Override
    public AppPageStringBean realmGet$app_page_string() {
        return app_page_string;
    }

    @Override
    public String realmGet$app_stable_version() {
        return app_stable_version;
    }

    @Override
    public String realmGet$app_version() {
        return app_version;
    }

    @Override
    public AroundCitiesBean realmGet$around_cities() {
        return around_cities;
    }

    @Override
    public RealmList<BannerRecharge> realmGet$banner_recharge_list() {
        return banner_recharge_list;
    }

    @Override
    public RealmList<Businesses> realmGet$businesses() {
        return businesses;
    }

    @Override
    public CancelEntranceBean realmGet$cancel_entrance() {
        return cancel_entrance;
    }

    @Override
    public ROChangePhoneTipsBean realmGet$change_phone_number_desc() {
        return change_phone_number_desc;
    }

    @Override
    public CityAgent realmGet$city_agent() {
        return city_agent;
    }

    @Override
    public ROCityData realmGet$city_data() {
        return city_data;
    }

    @Override
    public ROCommonTag realmGet$comment_tag_new() {
        return comment_tag_new;
    }

    @Override
    public RealmList<DispatchTipsEntity> realmGet$designated_dispatch_tips() {
        return designated_dispatch_tips;
    }

    @Override
    public ROIndustryDic realmGet$industry_dic() {
        return industry_dic;
    }

    @Override
    public String realmGet$lbs_type() {
        return lbs_type;
    }

    @Override
    public LiveConfigEntity realmGet$live_config_data() {
        return live_config_data;
    }

    @Override
    public ROLoadingList realmGet$loading_list() {
        return loading_list;
    }

    @Override
    public YLProtoConfigEntity realmGet$login_page_proto_config() {
        return login_page_proto_config;
    }

    /**
     * Sole read path for the version record, since no public getter wraps it.
     */
    @Override
    public ROConfigVersion realmGet$mROConfigVersion() {
        return mROConfigVersion;
    }

    @Override
    public ROMemberRights realmGet$member_rights() {
        return member_rights;
    }

    @Override
    public ROOrder realmGet$order() {
        return order;
    }

    @Override
    public ROPayType realmGet$pay_type() {
        return pay_type;
    }

    @Override
    public ROPCurrentDistance realmGet$poi_current_distance() {
        return poi_current_distance;
    }

    @Override
    public String realmGet$post_poi_interval() {
        return post_poi_interval;
    }

    @Override
    public ShareTravelUrlBean realmGet$realtime_share_travel_url() {
        return realtime_share_travel_url;
    }

    @Override
    public String realmGet$secret_no_outofdate_prompt() {
        return secret_no_outofdate_prompt;
    }

    @Override
    public String realmGet$secret_no_prompt() {
        return secret_no_prompt;
    }

    @Override
    public SystemCommonWordBean realmGet$system_common_word() {
        return system_common_word;
    }

    @Override
    public ROSystemDecision realmGet$system_decision() {
        return system_decision;
    }

    @Override
    public TooFewCarTip realmGet$too_few_car_tip() {
        return too_few_car_tip;
    }

    @Override
    public String realmGet$upgrade_app_url() {
        return upgrade_app_url;
    }

    @Override
    public String realmGet$upgrade_text() {
        return upgrade_text;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public WholeCityBean realmGet$whole_country_city() {
        return whole_country_city;
    }

    /**
     * Realm setters store the argument as given, with no copy and no null check. On a plain
     * instance a list or object passed in stays shared with the caller, so later changes the
     * caller makes to it show up here.
     */
    @Override
    public void realmSet$abnormal_order_desc(String abnormal_order_desc) {
        this.abnormal_order_desc = abnormal_order_desc;
    }

    @Override
    public void realmSet$all_countries(RegionBean all_countries) {
        this.all_countries = all_countries;
    }

    @Override
    public void realmSet$app_page_string(AppPageStringBean app_page_string) {
        this.app_page_string = app_page_string;
    }

    @Override
    public void realmSet$app_stable_version(String app_stable_version) {
        this.app_stable_version = app_stable_version;
    }

    @Override
    public void realmSet$app_version(String app_version) {
        this.app_version = app_version;
    }

    @Override
    public void realmSet$around_cities(AroundCitiesBean around_cities) {
        this.around_cities = around_cities;
    }

    @Override
    public void realmSet$banner_recharge_list(RealmList<BannerRecharge> banner_recharge_list) {
        this.banner_recharge_list = banner_recharge_list;
    }

    @Override
    public void realmSet$businesses(RealmList<Businesses> businesses) {
        this.businesses = businesses;
    }

    @Override
    public void realmSet$cancel_entrance(CancelEntranceBean cancel_entrance) {
        this.cancel_entrance = cancel_entrance;
    }

    @Override
    public void realmSet$change_phone_number_desc(ROChangePhoneTipsBean change_phone_number_desc) {
        this.change_phone_number_desc = change_phone_number_desc;
    }

    @Override
    public void realmSet$city_agent(CityAgent city_agent) {
        this.city_agent = city_agent;
    }

    @Override
    public void realmSet$city_data(ROCityData city_data) {
        this.city_data = city_data;
    }

    @Override
    public void realmSet$comment_tag_new(ROCommonTag comment_tag_new) {
        this.comment_tag_new = comment_tag_new;
    }

    @Override
    public void realmSet$designated_dispatch_tips(RealmList<DispatchTipsEntity> designated_dispatch_tips) {
        this.designated_dispatch_tips = designated_dispatch_tips;
    }

    @Override
    public void realmSet$industry_dic(ROIndustryDic industry_dic) {
        this.industry_dic = industry_dic;
    }

    @Override
    public void realmSet$lbs_type(String lbs_type) {
        this.lbs_type = lbs_type;
    }

    @Override
    public void realmSet$live_config_data(LiveConfigEntity live_config_data) {
        this.live_config_data = live_config_data;
    }

    @Override
    public void realmSet$loading_list(ROLoadingList loading_list) {
        this.loading_list = loading_list;
    }

    @Override
    public void realmSet$login_page_proto_config(YLProtoConfigEntity login_page_proto_config) {
        this.login_page_proto_config = login_page_proto_config;
    }

    /**
     * Sole write path for the version record.
     */
    @Override
    public void realmSet$mROConfigVersion(ROConfigVersion mROConfigVersion) {
        this.mROConfigVersion = mROConfigVersion;
    }

    @Override
    public void realmSet$member_rights(ROMemberRights member_rights) {
        this.member_rights = member_rights;
    }

    @Override
    public void realmSet$order(ROOrder order) {
        this.order = order;
    }

    @Override
    public void realmSet$pay_type(ROPayType pay_type) {
        this.pay_type = pay_type;
    }

    @Override
    public void realmSet$poi_current_distance(ROPCurrentDistance poi_current_distance) {
        this.poi_current_distance = poi_current_distance;
    }

    @Override
    public void realmSet$post_poi_interval(String post_poi_interval) {
        this.post_poi_interval = post_poi_interval;
    }

    @Override
    public void realmSet$realtime_share_travel_url(ShareTravelUrlBean realtime_share_travel_url) {
        this.realtime_share_travel_url = realtime_share_travel_url;
    }

    @Override
    public void realmSet$secret_no_outofdate_prompt(String secret_no_outofdate_prompt) {
        this.secret_no_outofdate_prompt = secret_no_outofdate_prompt;
    }

    @Override
    public void realmSet$secret_no_prompt(String secret_no_prompt) {
        this.secret_no_prompt = secret_no_prompt;
    }

    @Override
    public void realmSet$system_common_word(SystemCommonWordBean system_common_word) {
        this.system_common_word = system_common_word;
    }

    @Override
    public void realmSet$system_decision(ROSystemDecision system_decision) {
        this.system_decision = system_decision;
    }

    @Override
    public void realmSet$too_few_car_tip(TooFewCarTip too_few_car_tip) {
        this.too_few_car_tip = too_few_car_tip;
    }

    @Override
    public void realmSet$upgrade_app_url(String upgrade_app_url) {
        this.upgrade_app_url = upgrade_app_url;
    }

    @Override
    public void realmSet$upgrade_text(String upgrade_text) {
        this.upgrade_text = upgrade_text;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public void realmSet$whole_country_city(WholeCityBean whole_country_city) {
        this.whole_country_city = whole_country_city;
    }
}
