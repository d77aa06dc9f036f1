/*
 * Holds the app's downloaded configuration as static fields. loadFromPreferences, or its alias
 * init, fills them from the "config_preference" store, and static getters then read them. Fields
 * are parsed one after another, so a failure part way leaves the earlier fields updated and the
 * later ones as they were, even though the method returns false. A few lookups fill their caches
 * lazily instead: car image links and loading texts come from the application's own preference
 * wrapper, and the whole-country city map is parsed on first use if no load has set it. Most city
 * helpers take a city code and return "" when the code is unknown.
 */
package com.zentafen.android.model;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.ordercar.price.CarfareResultActiveDescEntity;
import com.zentafen.android.model.base.WholeCityEntity;
import com.zentafen.android.my.coupon.entity.CouponRegionEntity;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigData {

    public static final String TAG = ConfigData.class.getSimpleName();
    /**
     * Version read from the stored "version" key. A value of 0 means no config has been saved, and
     * loadFromPreferences then parses nothing.
     */
    private static long configVersion;
    private static String serverUrl;
    private static String webUrl;

    //支持的外国银行信息
    private static int foreignBankActive;
    private static Map<String, ForeignBankEntity> foreignBankList;
    
    //国家列表
    private static Map<String, CountryEntity> countryList;
    
    //支持的城市列表
    private static Map<String, CityEntry> cityList;

    //全国城市的配置，用于获取每个城市地域划分
    private static Map<String, WholeCityEntity> wholeCityList;
    
    //车型列表。
    private static Map<String, CarTypeEntry> carTypeList;
    
    //环球账单支持的外国银行信息
    private static List<GlobeBillForeignBankEntity> globeBillForeignBankList;
    private static int globeBillForeignBankActive;

    // 代驾城市列表
    private static List<String> designatedDrivingCities = new ArrayList<String>();

    //抵用券Region信息
    private static List<CouponRegionEntity> couponRegions;

    //订单活动配置
    private static CarfareResultActiveDescEntity carfareActiveDesc; 

    private static LoginPageProtoConfig loginPageConfig;

    //境外信用卡的银行及其表单
    private static List<BankConfig> abroadBankConfigs;
    /**
     * Maps a car type id to its image link. getCarImageUrl2 fills it on demand, and only while it
     * is empty.
     */
    public static Map<String,String> carImageUrls = new HashMap<String,String>();
    /**
     * The same map under the name the fare screen reads it by.
     */
    public static Map<String,String> carTypeImageUrls = carImageUrls;
    /**
     * Non-blank loading texts, filled on demand by getRandomFullLoadingText only while the list is
     * empty.
     */
    public static List<String> fullLoadingTexts = new ArrayList<String>();

    /**
     * The "cancel_tips" object of the stored "order" config; null when the order config has no
     * such object.
     */
    public static JSONObject cancelTips;

    /*预估费用提示语*/
    private static Map<String, EstimatedCostTip> estimatedCostTips = new HashMap<>();

    /**
     * Three fee hint strings for one key of the stored "estimated_cost_tips" object.
     */
    public static class EstimatedCostTip implements Serializable{

        private static final long serialVersionUID = 6922794117718359654L;
        public String starting_fee;//起步价
        public String fee_time;//时长费
        public String fee_distance;//里程费
        
        /**
         * Builds a map with one tip per key whose value is a JSON object; other values are
         * skipped, and a null argument gives an empty map. Missing fields become "" through
         * optString. Example: {"a":{"starting_fee":"10"},"b":5} gives one entry "a" with
         * starting_fee "10", fee_time "" and fee_distance "".
         */
        public static Map<String, EstimatedCostTip> parserJSONObject(JSONObject data){
            Map<String, EstimatedCostTip> estimatedMap = new HashMap<>();
            if(data != null){
                try {
                    Iterator<?> it=data.keys();
                    while(it.hasNext()){
                        String key = it.next().toString();
                        JSONObject jsonData = data.optJSONObject(key);
                        if(jsonData != null){
                            EstimatedCostTip tip = new EstimatedCostTip();
                            tip.starting_fee = jsonData.optString("starting_fee");
                            tip.fee_time = jsonData.optString("fee_time");
                            tip.fee_distance = jsonData.optString("fee_distance");
                            
                            estimatedMap.put(key, tip);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
            return estimatedMap;
        }
    }

    /**
     * Reads every stored config section into the static fields and returns true only when all of
     * them parse. When the version is 0, it returns false without touching any other field.
     */
    public static boolean loadFromPreferences(Context context) {
        boolean isConfigSuccess = false;
        final PreferenceHelper preferenceHelper = new PreferenceHelper(context, "config_preference");
        try {
            // A non-numeric value leaves configVersion at its previous value. On the first call
            // that value is 0, so the load is skipped.
            configVersion = Long.parseLong(preferenceHelper.getString("version", "0") );

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (configVersion != 0) {
            try {
                long start = System.currentTimeMillis();
                serverUrl = preferenceHelper.getString("server_url", "");
                webUrl = preferenceHelper.getString("web_url", "");
                // Integer.parseInt throws on a non-numeric value. The catch below then ends the
                // load with false, and the later fields keep their old values.
                foreignBankActive = Integer.parseInt(preferenceHelper.getString("foreign_bank_active", "0"));
                foreignBankList = ForeignBankEntity.parseJSONObject(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("foreign_bank_list", "{}")));
                // Reads the same "foreign_bank_list" entry as the line above, but parses it into
                // the bank form list.
                abroadBankConfigs = BankConfig.parseList(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("foreign_bank_list", "{}")));
                countryList = CountryEntity.parseJSONObject(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("country_list", "{}")));
                JSONObject order = NBSJSONObjectInstrumentation.init(preferenceHelper.getString("order", "{}"));
                if(order != null){
                    // optJSONObject sets cancelTips to null when "cancel_tips" is absent,
                    // replacing any earlier value.
                    cancelTips = order.optJSONObject("cancel_tips");
                }
                String estimated = preferenceHelper.getString("estimated_cost_tips", "{}");
                // A stored empty string leaves the earlier tips map in place; the "{}" default
                // gives an empty map.
                if(!TextUtils.isEmpty(estimated)){
                    estimatedCostTips = EstimatedCostTip.parserJSONObject(NBSJSONObjectInstrumentation.init(estimated));
                }
                cityList = CityEntry.parserJSONObject(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("city_list", "{}")));
                carTypeList = CarTypeEntry.parserJSONObject(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("car_type_list", "{}")));

                wholeCityList = WholeCityEntity.parseJsonArray(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("whole_country_city", "{}")));
                
                // The shared list is cleared and refilled with the stored entries. Blank
                // names are skipped. The default "[]" gives an empty list.
                JSONArray designatedDrivingCityArray = NBSJSONArrayInstrumentation.init(preferenceHelper.getString("designated_driving_city_list", "[]"));
                designatedDrivingCities.clear();
                for (int i = 0; i < designatedDrivingCityArray.length(); i++){
                    String city = designatedDrivingCityArray.getString(i);
                    if(!CommonUtils.isEmpty(city)){
                        designatedDrivingCities.add(city);
                    }
                }
                globeBillForeignBankList =  GlobeBillForeignBankEntity.parseJSONArray(NBSJSONArrayInstrumentation.init(preferenceHelper.getString("globebill_foreign_bank_list", "[]")));
                globeBillForeignBankActive = Integer.parseInt(preferenceHelper.getString("globebill_foreign_bank_active", "0"));
                couponRegions = CouponRegionEntity.parseJSONArray(NBSJSONArrayInstrumentation.init(preferenceHelper.getString("coupon_region_list", "[]")));
                carfareActiveDesc = CarfareResultActiveDescEntity.parseCarfareResultActiveDesc(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("order_activity_config", "{}")));
                loginPageConfig = LoginPageProtoConfig.parseJSONObject(NBSJSONObjectInstrumentation.init(preferenceHelper.getString("login_page_proto_config", "{}")));

                // Logs the parse time in milliseconds at error level.
                LogUtils.e(TAG,"parseTime:" + (System.currentTimeMillis() - start));
                isConfigSuccess = true;
            } catch (Exception e) {
                // Any parse failure lands here. Fields set before it keep their new values, and
                // the method returns false.
                LogUtils.e(TAG,e.getMessage() + "");
            }

        }

        return isConfigSuccess;
    }

    public static CarfareResultActiveDescEntity getCarfareResultActiveDesc(){
        return carfareActiveDesc;
    }

    public static LoginPageProtoConfig getLoginPageConfig(){
        return loginPageConfig;
    }

    /**
     * The login page's agreement line; null when none is configured.
     */
    public static RegisterAgreement getRegisterAgreement(){
        return loginPageConfig == null ? null : loginPageConfig.getAgreement();
    }

    /**
     * Null until the config is loaded or when it holds no bank.
     */
    public static List<BankConfig> getAbroadBankConfigs(){
        return abroadBankConfigs == null || abroadBankConfigs.isEmpty() ? null : abroadBankConfigs;
    }
    /**
     * Returns the image link for a car type id, or null when the id has no entry. While the map is
     * empty, it first copies every key and string value from the stored JSON. If nothing is stored
     * or parsing fails, the map stays empty and the next call tries again.
     */
    public static String getCarImageUrl2(String carType_id){
        if(carImageUrls !=null && carImageUrls.size() == 0){
            String string = ZentafenApplication.getInstance().getYCSharedPreferences().getCarImageUrl();
            if(!TextUtils.isEmpty(string)){
                try {
                    JSONObject json = NBSJSONObjectInstrumentation.init(string);
                    Iterator<String> iterator = json.keys();
                    while(iterator.hasNext()){
                        String key = iterator.next();
                        String value = json.optString(key);
                        carImageUrls.put(key,value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return carImageUrls !=null ? carImageUrls.get(carType_id) : "";
    }
    
    /**
     * Returns a random entry, filling the list first when it is empty. If no
     * non-blank text is stored, every call returns null.
     */
    public static String getRandomFullLoadingText(){
        if(fullLoadingTexts !=null){
            if(fullLoadingTexts != null && fullLoadingTexts.size() == 0){
                String string = ZentafenApplication.getInstance().getYCSharedPreferences().getLoadingLabel();
                if(!TextUtils.isEmpty(string)){
                    try {
                        JSONObject json = NBSJSONObjectInstrumentation.init(string);
                        if(!CommonUtils.isEmpty(json) && json.has("full_loading")){
                            JSONArray optJSONArray = json.optJSONArray("full_loading");
                            if(optJSONArray != null && optJSONArray.length() > 0){
                                for (int i = 0; i < optJSONArray.length(); i++) {
                                    String text = optJSONArray.optString(i);
                                    if(!TextUtils.isEmpty(text)){
                                        fullLoadingTexts.add(text);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if(fullLoadingTexts.size() > 0){
                // nextInt gives an index from 0 up to size - 1; with three texts it is 0, 1 or 2.
                int index = new Random().nextInt(fullLoadingTexts.size());
                return fullLoadingTexts.get(index);
            }
        }
        return null;
    }

    /**
     * Replaces the coupon region list directly; the next loadFromPreferences overwrites it with
     * the stored list.
     */
    public static void setCouponRegions(List<CouponRegionEntity> couponRegions) {
        ConfigData.couponRegions = couponRegions;
    }

    
    /**
     * When the cache is null, this call first parses the stored data into it, then looks the
     * city up.
     */
    public static WholeCityEntity getWholeCityEntity(String cityCode){
    	WholeCityEntity entity = null;
    	if(null != wholeCityList){
    		entity = wholeCityList.get(cityCode);
    	} else {
    		Context context = ZentafenApplication.getInstance(); 
    		PreferenceHelper preferenceHelper =  new PreferenceHelper(context, "config_preference");
    		String wholeCityInfo = preferenceHelper.getString("whole_country_city", "{}");
    		JSONObject wholeCityInfoObj = null;
			try {
				wholeCityInfoObj = NBSJSONObjectInstrumentation.init(wholeCityInfo);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The result becomes the cache even when it is null. In that case the next call reads
			// the store again.
			wholeCityList = WholeCityEntity.parseJsonArray(wholeCityInfoObj);
			if(null != wholeCityList){
				entity = wholeCityList.get(cityCode);
			}
    	}
    	
    	return entity;
    }
    
    /**
     * Scans every city for an exact name match and returns its code, or "" when none matches or no
     * list is loaded. The loop does not stop at a match, so with two cities of one name the later
     * one in the map's iteration order wins. cityName must not be null once the list holds a
     * non-null entry.
     */
    public static String getCityCodeByName(String cityName){
        String code = "";
        if(null != cityList ){
            for(String cityCode : cityList.keySet()){
                CityEntry entity = cityList.get(cityCode);
                if(null != entity && cityName.equals(entity.getName())){
                    code = cityCode;
                }
            }
        } 
        
        return code;
    }

    /**
     * Returns the city's name, or "" when the code is unknown or no list is loaded. getCityEnName,
     * getCityCountry and getCityTimeZone below work the same way on other fields.
     */
    public static String getCityName(String cityCode) {
        String result = "";

        CityEntry entry = getCityEntry(cityCode);
        if (entry != null) {
            result = entry.getName();
        }

        return result;
    }
    
    public static String getCityEnName(String cityCode) {
        String result = "";

        CityEntry entry = getCityEntry(cityCode);
        if (entry != null) {
            result = entry.getEnName();
        }

        return result;
    }
    
    public static String getCityCountry(String cityCode) {
        String result = "";

        CityEntry entry = getCityEntry(cityCode);
        if (entry != null) {
            result = entry.getCountry();
        }

        return result;
    }
    
    public static String getCityTimeZone(String cityCode){
        String result = "";
        CityEntry entry = getCityEntry(cityCode);
        if (entry != null) {
            result = entry.getTimeZone();
        }

        return result;
    }
    
    /**
     * Null when no list is loaded or the code has no entry.
     */
    public static CityEntry getCityEntry(String cityCode){
        CityEntry entry = null;
        if(null != cityList){
            entry = cityList.get(cityCode);
        }
        
        return entry;
    }
    
    public static Map<String, ForeignBankEntity> getForeignBankList(){
        return foreignBankList;
    }
    
    public static Map<String, CityEntry> getCityList(){
        return cityList;
    }
    
    public static Map<String, CarTypeEntry> getCarTypeList(){
        return carTypeList;
    }
    
    public static List<GlobeBillForeignBankEntity> getGlobeBillForeignBankList(){
        return globeBillForeignBankList;
    }
    
    public static int getGlobeBillForeignBankActive(){
        return globeBillForeignBankActive;
    }

    /**
     * Returns the live shared list, which loadFromPreferences clears and refills in place.
     */
    public static List<String> getDesignatedDrivingCities() {
        return designatedDrivingCities;
    }

    public static List<CouponRegionEntity> getCouponRegions() {
        return couponRegions;
    }
    
    /**
     * Starts as an empty map and the parser never returns null, so this is never null; a load
     * replaces the whole map.
     */
    public static Map<String, EstimatedCostTip> getEstimatedCostTips(){
        return estimatedCostTips;
    }

	/**
	 * Null until a load or getWholeCityEntity has parsed the stored data.
	 */
	public static Map<String, WholeCityEntity> getWholeCityList() {
		return wholeCityList;
	}

    /*
     * The names the older screens call the lookups above by. Cities are keyed by their short code.
     */

    public static boolean init(Context context) {
        return loadFromPreferences(context);
    }

    public static CarfareResultActiveDescEntity getActiveDesc() {
        return carfareActiveDesc;
    }

    public static Map<String, CarTypeEntry> getCarTypes() {
        return carTypeList;
    }

    public static Map<String, CityEntry> getCityMap() {
        return cityList;
    }

    public static CityEntry getCityByShort(String cityShort) {
        return getCityEntry(cityShort);
    }

    public static String getCityCode(String cityName) {
        return getCityCodeByName(cityName);
    }

    public static String getCityShortByName(String cityName) {
        return getCityCodeByName(cityName);
    }

    public static String getShortName(String cityName) {
        return getCityCodeByName(cityName);
    }

    public static String getCityNameByShort(String cityShort) {
        return getCityName(cityShort);
    }

    public static String getCityHanName(String cityShort) {
        return getCityName(cityShort);
    }

    /**
     * Despite its name, returns the city name for a code, as does getEndConfig below.
     */
    public static String getStartConfig(String cityShort) {
        return getCityName(cityShort);
    }

    public static String getEndConfig(String cityShort) {
        return getCityName(cityShort);
    }

    public static String getEnName(String cityShort) {
        return getCityEnName(cityShort);
    }

    public static String getCityEnByShort(String cityShort) {
        return getCityEnName(cityShort);
    }

    public static String getCityEnNameByShort(String cityShort) {
        return getCityEnName(cityShort);
    }

    /**
     * Returns the English city name, as does getCityArea below.
     */
    public static String getCityConfig(String cityShort) {
        return getCityEnName(cityShort);
    }

    public static String getCityArea(String cityShort) {
        return getCityEnName(cityShort);
    }

    public static String getCountry(String cityShort) {
        return getCityCountry(cityShort);
    }

    public static String getCountryByShort(String cityShort) {
        return getCityCountry(cityShort);
    }

    /**
     * The region code of the city; "" for an unknown city.
     */
    public static String getCityRegion(String cityShort) {
        CityEntry entry = getCityEntry(cityShort);
        return entry == null ? "" : entry.getRegion_code();
    }

}
