/*
 * Wraps a set of Android SharedPreferences stores behind typed getters and setters for session
 * tokens, login state, server-supplied configuration, per-city banners, skins and gift data,
 * one-shot tip flags and notification IDs. The constructor calls initPreferences, which opens the
 * named stores and copies several version strings into fields, while the message-center journey
 * store is opened only on first request. Most setters write with commit(), so each call persists
 * synchronously before it returns. Many keys are built by appending a city code, user id, order id
 * or version number to a fixed prefix, and the city-based ones read the current region from the
 * application's last shown location. Several readers, such as the first-time tip checks, also
 * write, so calling them uses up a one-time flag.
 */
package com.zentafen.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.zentafen.android.business.data.cache.ObjectStore;
import com.zentafen.android.business.data.cache.PriceData;
import com.zentafen.android.business.data.cache.entity.CityOrderShort;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.BaseData.SqliteDB.NoticeColumn;
import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class YCSharedPreferences implements Serializable {
	
    private static final long serialVersionUID = 8857091463977578355L;
    /**
     * Each handle points to a separately named store opened in initPreferences; defaultPreferences
     * is the app-wide default store from PreferenceManager, so its keys share one file with any
     * other code that uses the default preferences.
     */
    private SharedPreferences defaultPreferences,priceDataPreferences, allPricePreferences,configAppPreferences,
	cityOrderShortPreferences, specialCarBannerPreferences,testDriveBannerPreferences,busBannerPreferences,appSkinPreferences;
    /**
     * msgCenterJourneyPreferences is not set by initPreferences; it stays null until
     * getMsgCenterJourneyShare opens it, so read it only through that getter.
     */
    private SharedPreferences configBusPreferences,carTipsPreferences,corporatePreferences,notificationPreferences,msgCenterJourneyPreferences;
	/**
	 * In-memory copies of version strings, each seeded from its store in initPreferences with
	 * default "1" and replaced by the matching setter; only some getters return these copies,
	 * while others read the store directly.
	 */
	private String priceVersion;
	private String cityOrderShortVersion;
	private String configLastVersion;
	private String cityDataVersion;
	private String cityTipVersion;
	/**
	 * Used to open the lazily created journey store and to resolve the default online service name
	 * from resources.
	 */
	private Context context;
	private SharedPreferences appDataPreferences;
	private SharedPreferences myPrivilegePreferences;
	
	/**
	 * After construction every store handle used by the accessors is non-null, except the journey
	 * store, which getMsgCenterJourneyShare opens later.
	 */
	public YCSharedPreferences(Context context) {
		this.context = context;
		initPreferences();
	}
	
	/**
	 *  暂勿使用
	 */
	public SharedPreferences getPreferences(){
		return  defaultPreferences;
	}

    public void setLastInvoiceTitle(String lastInvoiceContent) {
        defaultPreferences.edit().putString("lastinvoicetitle", lastInvoiceContent).commit();
    }

    public String getLastInvoiceTitle() {
        return defaultPreferences.getString("lastinvoicetitle","");
    }

    public void setLastInvoiceContent(String lastInvoiceContent) {
        defaultPreferences.edit().putString("lastinvoicecontent", lastInvoiceContent).commit();
    }

   public String getLastInvoiceContent(){
	   return defaultPreferences.getString("lastinvoicecontent","");
   }
   
   
   public void setDisplayCoverAd(String Url){
	   defaultPreferences.edit().putString("CoverPicUrl", Url).commit();
   }

   public String getDisplayCoverAd(){
	   return defaultPreferences.getString("CoverPicUrl","");
   }
   
   public void setAddrIsShow(Boolean isshow){
	   defaultPreferences.edit().putBoolean("isShow", isshow).commit();
   }
   
   public Boolean getAddrIsShow(){
	   // Defaults to true, so the address stays shown until false has been stored.
	   return defaultPreferences.getBoolean("isShow",true);
   }
   public void setChatCountByOrder(long orderid,int count){
	   // Each order gets its own counter, keyed as "count_" plus the order id; for example, order
	   // 42 uses "count_42", and getChatCountByOrder returns 0 for any order that was never
	   // written.
	   defaultPreferences.edit().putInt("count_"+orderid, count).commit();
   }
   
   public int getChatCountByOrder(long orderid){
	   return defaultPreferences.getInt("count_"+orderid, 0);
   }
   
   public void setTerminalCommentTagVersion(String version){
	   defaultPreferences.edit().putString("terminal_comment_tag_version", version).commit();
   }
   
   public String getTerminalCommentTagVersion(){
	   // The terminal tag version defaults to "0" and the local one to "1", so on a fresh install
	   // the two differ until both have been written.
	   return  defaultPreferences.getString("terminal_comment_tag_version","0");
   }
   
   
   public void setLocalCommentTagVersion(String version){
	   defaultPreferences.edit().putString("local_comment_tag_version", version).commit();
   }
   
   public String getLocalCommentTagVersion(){
	   return  defaultPreferences.getString("local_comment_tag_version","1");
   }
   
   /**
    * 等待派单缓存
    * @return
    */
   public String getWaitForDispatchcar(){
	   return  defaultPreferences.getString("waitfordispatchcar","");
   }

   public void saveWaitForDispatchcar(String waitfordispatchcar) {
   		defaultPreferences.edit().putString("waitfordispatchcar", waitfordispatchcar).commit();
   }

    public void saveMainMenu(String mainmenu) {
        defaultPreferences.edit().putString("main_Menu_key", mainmenu).commit();
    }

    public String getMainMenu(){
        return  defaultPreferences.getString("main_Menu_key","");
    }

   public String getAccessToken(){
	   return defaultPreferences.getString("access_token", "");
   }
   
   public void setAccessToken(String token){
	   // The same token is first written to the user-change marker, so isUserChanged returns false
	   // right after a token is set; the two keys are committed one after the other, each with its
	   // own disk write.
	   defaultPreferences.edit().putString("user_status_changed", token).commit();
	   defaultPreferences.edit().putString("access_token", token).commit();
   }

    public String getSsoToken(){
        return defaultPreferences.getString("sso_token", "");
    }

    public void setSsoToken(String token){
        defaultPreferences.edit().putString("sso_token", token).commit();
    }
    
    public String getNewDeviceStatus(){
        // Returns "1" when no status has been stored yet.
        return defaultPreferences.getString("new_device", "1");
    }

    public void setNewDeviceStatus(String token){
        defaultPreferences.edit().putString("new_device", token).commit();
    }
    
   
   public String getRefreshToken(){
	   return defaultPreferences.getString("refresh_token", "");
   }
   /**
    * 时间误差
    * @return
    */
   public final long getTimeOffset() {
	        // Nothing in this class writes the "time_offer" key, so the offset reads as 0 unless
	        // it is written elsewhere through the default store.
	        return defaultPreferences.getLong("time_offer", 0);
	    }


   public void setRefreshToken(String refresh){
	   defaultPreferences.edit().putString("refresh_token", refresh).commit();
   }
   
   public String getUserId(){
	   return defaultPreferences.getString("user_id", "");
   }
   
   public void setUserId(String userId){
	   defaultPreferences.edit().putString("user_id", userId).commit();
   }
   
   /**
    * 是否是公司服务
    * @param flag
    */
   public void setCompanyService(boolean flag){
       defaultPreferences.edit().putBoolean("company_service", flag).commit();
   }
   
   public boolean getCompanyService(){
       // Defaults to true when the flag was never written.
       return defaultPreferences.getBoolean("company_service", true);
   }
  
   public String getUserName(){
	   return defaultPreferences.getString("user_name", "");
   }
   
   public void setUserName(String userName){
	   defaultPreferences.edit().putString("user_name", userName).commit();
   }
    
   public Boolean getUserLogin(){
	   return defaultPreferences.getBoolean("isLogin", false);
   }

   public void setUserLogin(Boolean isLogin){
   		// The refresh broadcast goes out only on login, and it is sent before the flag is
   		// committed; a logout only stores false.
   		if (isLogin) {
			Intent intent = new Intent("com.zentafen.android.ACTION_REFRESH_ONE_KEY_ORDER_CAR_DATA");
			intent.putExtra("isChangeIndicatorPosition", false);
			ZentafenApplication.getInstance().sendBroadcast(intent);
		}
	   defaultPreferences.edit().putBoolean("isLogin",isLogin).commit();
   }

    public boolean getShareAfterPayActive() {
        return defaultPreferences.getBoolean("share_after_pay_active", false);
    }

    public  void setAccountType(String  type ){
        defaultPreferences.edit().putString("ACCOUNTNAME", type).commit();
    }
    public  String  getAccountType( ){
       // Falls back to the label for a personal account when no account type was saved.
       return  defaultPreferences.getString("ACCOUNTNAME", "个人账户");
    }

    public void setShareAfterPayActive(boolean flag) {
        defaultPreferences.edit().putBoolean("share_after_pay_active", flag).commit();
    }
    
    public String getFaceUrl() {
        return defaultPreferences.getString("faceUrl", "");
    }
    
    public void setFaceUrl(String url) {
        defaultPreferences.edit().putString("faceUrl", url).commit();
    }
    
    /**
     * 所有的权限信息
     * @param str
     */
    public void setAllRightInfo(String str) {
        // Stored in the config store rather than the default store, next to the other server
        // configuration values.
        configAppPreferences.edit().putString("all_right_info", str).commit();
    }
    /**
     * 所有的权限信息
     */
    public String getAllRightInfo() {
        return configAppPreferences.getString("all_right_info", "");
    }  
    
    
    /**
     * 个人或者企业的账户等级
     * @param str
     */
    public void setUserLevelInfo(String str) {
        defaultPreferences.edit().putString("user_level_info", str).commit();
    }
    /**
     * 个人或者企业的账户等级
     */
    public String getUserLevelInfo() {
        return defaultPreferences.getString("user_level_info", "");
    }  

    public long getExpires_in(){
    	return defaultPreferences.getLong("expires_in",0);
    }
    
    public void setExpires_in(long time){
    	defaultPreferences.edit().putLong("expires_in", time).commit();
    }
    
	
	public String getToken_type() {
		return defaultPreferences.getString("token_type","");
	}
	
	public void setToken_type(String token_type) {
		defaultPreferences.edit().putString("token_type", token_type).commit();
	}

	/**
	 * 判断用户是否改变
	 * @return
	 */
	public boolean isUserChanged() {
		// The result is true whenever the stored marker differs from the current access token; on
		// a fresh install the marker is "-1" and the token is "", so the answer is true until
		// setAccessToken or setUserChanged has stored a matching value.
		return !defaultPreferences.getString("user_status_changed", "-1").equals(getAccessToken());
	}
	
	/**
	 * 记录用于判断用户是否改变的token
	 */
	public void setUserChanged(String token) {
		defaultPreferences.edit().putString("user_status_changed", token).commit();
	}
	
	/**
	 * 获取设备id
	 * @return
	 */
	public long getDeviceId() {
		return defaultPreferences.getLong("device_id", 0l);
	}
	
	/**
	 * 设置设备id
	 */
	public void setDeviceId(long deviceId) {
		defaultPreferences.edit().putLong("device_id", deviceId).commit();
	}

   
	public void setAppVersion(String version) {
		defaultPreferences.edit().putString("server_app_version", version).commit();
	}
	
	public String getAppVersion() {
		return defaultPreferences.getString("server_app_version", "");
	}
	
	
	public void setCarImageUrl(String url) {
		defaultPreferences.edit().putString("net_car_type_image", url).commit();
	}
	public String getCarImageUrl() {
		return defaultPreferences.getString("net_car_type_image", "");
	}
	
	/**
	 * 首页等待派单的动话文案
	 * @return
	 */
	public String getLoadingLabel() {
		return defaultPreferences.getString("loading_label", "");
	}
	public void setLoadingLabel(String label) {
		defaultPreferences.edit().putString("loading_label", label).commit();
	}
	
	
	public void setReadAd(String adid){
		// The set returned by getStringSet must not be modified in place, so it is copied into a
		// new HashSet, the id is added, and the whole set is written back; adding an id that is
		// already present leaves the set unchanged.
		Set<String> adid_set = new HashSet<String>(configAppPreferences.getStringSet("ad_read", new HashSet<String>()));
		adid_set.add(adid);
		configAppPreferences.edit().putStringSet("ad_read", adid_set).commit();
	}
	
	public Set<String> getReadAd(){
		// Returns the set instance that SharedPreferences holds, so callers must treat it as
		// read-only and add ids through setReadAd.
		return configAppPreferences.getStringSet("ad_read", new HashSet<String>());
	}
	
	
	public String getCarTypeHistory() {
	    // Only the first comma-separated entry of the stored history is returned; for example,
	    // "a,b,c" yields "a", and a value with no comma is returned whole.
	    String carTypeHistroy = defaultPreferences.getString("car_types_zc", "");
	    if(CommonUtils.isEmpty(carTypeHistroy)){
	        carTypeHistroy = "";
	    } else {
	        if(carTypeHistroy.contains(",")) {
	            String[] typeArray = carTypeHistroy.split(",");
	            // Splitting a value made only of commas, such as ",", yields an empty array
	            // because trailing empty strings are dropped, and that case maps to "".
	            if(typeArray.length == 0){
	                carTypeHistroy = "";
	            } else {
	                carTypeHistroy = typeArray[0];
	            }
	        }
	    }
	    return carTypeHistroy;
	}
	
	public void setCarTypeHistory(String types) {
	    defaultPreferences.edit().putString("car_types_zc", types).commit();
	}
	
	/**
	 * 配置小能的显示名称和客服号
	 * @param showName
	 * @param staffCode
	 */
	public boolean saveXiaoNengData(String showName, String staffCode) {
		// The two values are committed separately, so one can persist while the other fails.
		boolean showNameResult = defaultPreferences.edit().putString("xiaoneng_showName", showName).commit();
		boolean staffCodeResult = defaultPreferences.edit().putString("xiaoneng_staffCode", staffCode).commit();
		boolean result = showNameResult && staffCodeResult;
		// If either commit reports failure, the show flag is turned off so the service entry is
		// not offered with partial data, and false is returned.
		if(!result){
			setXiaoNengShow(false);
		}
		return result;
	}
	
	
	public String getXiaoNengShowName() {
		// The default name comes from a string resource resolved through the stored context, so it
		// follows the device locale.
		return defaultPreferences.getString("xiaoneng_showName", context.getString(R.string.online_service));
	}
	
	public String getXiaoNengStaffCode() {
		return defaultPreferences.getString("xiaoneng_staffCode", "YOUR_XIAONENG_STAFF_CODE");
	}

	
	/**
	 * 是否显示小能
	 */
	public void setXiaoNengShow(boolean isShow) {
		defaultPreferences.edit().putBoolean("xiaoneng_show", isShow).commit();
	}
	
	
	/**
	 * 是否显示小能
	 * @return
	 */
	public boolean getXiaoNengShow() {
		return defaultPreferences.getBoolean("xiaoneng_show", false);
	}

	/** The online service (XiaoNeng) is offered. */
	public boolean isOnlineServiceEnabled() {
		return getXiaoNengShow();
	}
	
	/**
	 * 是否显示一键下单到首页
	 * @param isShow
	 */
	public void setAddOneKeyOrderToMainScreen(boolean isShow) {
		defaultPreferences.edit().putBoolean("is_add_one_key_order_to_main_screen", isShow).commit();
	}
	
	
	/**
	 * 是否显示一键下单到首页
	 * @return
	 */
	public boolean isShowAddOneKeyOrderToMainScreen() {
		// Defaults to true, so the main-screen entry is offered until it is turned off.
		return defaultPreferences.getBoolean("is_add_one_key_order_to_main_screen", true);
		
	}
	
	/**
	 * 保存专车banner广告配置信息
	 * @param cityName
	 * @param content
	 */
	public void saveSpecialCarBanner(String cityName, String content){
		// Empty city names or empty content are ignored, which leaves any banner already saved for
		// that city in place; the same guard applies to the test-drive and bus banner savers
		// below.
		if(CommonUtils.isEmpty(cityName) || CommonUtils.isEmpty(content)){
			return;
		}
		SharedPreferences.Editor editor = specialCarBannerPreferences.edit();
		editor.putString(cityName, content);
		editor.commit();
	}
	
	
	
	/**
	 * 保存试驾banner广告配置信息
	 * @param cityName
	 * @param content
	 */
	public void saveTestDriveBanner(String cityName, String content){
		if(CommonUtils.isEmpty(cityName) || CommonUtils.isEmpty(content)){
			return;
		}
		SharedPreferences.Editor editor = testDriveBannerPreferences.edit();
		editor.putString(cityName, content);
		editor.commit();
	}
	
	/**
     * 保存接机banner广告配置信息
     * @param cityName
     * @param content
     */
    public void saveBusBanner(String cityName, String content){
        if(CommonUtils.isEmpty(cityName) || CommonUtils.isEmpty(content)){
            return;
        }
        SharedPreferences.Editor editor = busBannerPreferences.edit();
        editor.putString(cityName, content);
        editor.commit();
    }
	
	/**
	 * 获取专车banner广告信息
	 * @param cityName
	 * @return
	 */
	public String getSpecialCarBanner(String cityName){
		// Each banner getter returns "" for an empty city name or a missing store, and also for
		// any city that has no saved banner.
		if(CommonUtils.isEmpty(cityName)){
			return "";
		}
		if(specialCarBannerPreferences==null){
			return "";
		}
		return specialCarBannerPreferences.getString(cityName, "");
	}
	
	
	/**
	 * 获取试驾banner广告信息
	 * @param cityName
	 * @return
	 */
	public String getTestDriveBanner(String cityName){
		if(CommonUtils.isEmpty(cityName)){
			return "";
		}
		if(testDriveBannerPreferences==null){
			return "";
		}
		return testDriveBannerPreferences.getString(cityName, "");
	}
	
	/**
     * 获取接机banner广告信息
     * @param cityName
     * @return
     */
    public String getBusBanner(String cityName){
        if(CommonUtils.isEmpty(cityName)){
            return "";
        }
        if(busBannerPreferences==null){
            return "";
        }
        return busBannerPreferences.getString(cityName, "");
    }
	
	/**
	 * 按城市保存皮肤
	 * @param cityCode
	 * @param skin
	 */
	public void setAppskin(String cityCode,String skin){
		// The key is "app_skin" plus the code passed in; getAppskin builds its key from the
		// region's enShort value, so callers must pass a code in that same form for the saved skin
		// to be found.
		appSkinPreferences.edit().putString("app_skin"+cityCode, skin).commit();
	}
	
	/**
	 * 获取当前城市的皮肤style数字，默认是0
	 * @return
	 */
	public String getAppskin(){
		String skin = "0";
		try{
			// Any exception while walking the last-shown-location chain is swallowed, and the
			// method then returns the "0" default.
			skin = appSkinPreferences.getString("app_skin"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort, "0");
		}catch (Exception e) {
		}
		return skin;
	}
	
	/**
	 * 保存企业ID，部门ID
	 * @param corporateId
	 * @param corporateDeptId
	 */
	public void saveCorporate(long corporateId,long corporateDeptId){
		SharedPreferences.Editor editor = corporatePreferences.edit();
		// Both ids are keyed with the current user's id appended, so each signed-in user keeps
		// separate corporate and department values.
		String userid = BusinessMyEntity.getUserInfo().user_id;
		editor.putLong("CORPORATEID"+userid, corporateId);
		editor.putLong("CORPORATEDEPTID"+userid, corporateDeptId);
		editor.commit();
	}
	
	/**
	 * 获取企业ID，部门ID
	 * @return
	 */
	public long[] getCorporate(){
		// Index 0 holds the corporate id and index 1 the department id; each is 0 when nothing was
		// saved for the current user.
		long[] corporateIds = new long[2];
		String userid = BusinessMyEntity.getUserInfo().user_id;
		corporateIds[0] = corporatePreferences.getLong("CORPORATEID"+userid, 0L);
		corporateIds[1] = corporatePreferences.getLong("CORPORATEDEPTID"+userid, 0L);
		return corporateIds;
	}
	
	/**
	 * 保存我的特权信息
	 * @param flag
	 */
	public void setMyPrivilege(String key, String flag){	
		myPrivilegePreferences.edit().putString(key, flag).commit();
	}
	
	/**
	 * 获取我的特权信息
	 * @param key
	 */
	public String getMyPrivilege(String key){	
		// Any privilege key that was never stored reads as "1".
		return myPrivilegePreferences.getString(key, "1");
	}
	
	public String getConfigApp() {
		return configAppPreferences.getString("config_app", "");
	}
	
	public void setSystemDecision(String systemDecision){
		configAppPreferences.edit().putString("system_decision", systemDecision).commit();
	}

	/**
	 * 新智选流程lbstype
	 * @param systemDecision
	 */
	public void setLbsType(int systemDecision){
		configAppPreferences.edit().putInt("lbs_type", systemDecision).commit();
	}

	/**
	 * 新智选流程lbstype
	 */
	public int getLbsType(){
		// Defaults to 1 when no lbs type was stored.
		return configAppPreferences.getInt("lbs_type", 1);
	}

	/**
	 * 新智选首页是否显示智能派单系统入口
	 * @param isshow
	 */
	public void setIsShowSystemDecision(int isshow){
		configAppPreferences.edit().putInt("is_show_system_decision", isshow).commit();
	}

	/**
	 * 新智选首页是否显示智能派单系统入口
	 */
	public int isShowSystemDecision(){
		// Defaults to 1 when the server value was never stored.
		return configAppPreferences.getInt("is_show_system_decision", 1);
	}


	public String getSystem_decision_popup_desc(){
		return configAppPreferences.getString("system_decision_popup_desc" , "");
	}
	
	public void setSystem_decision_popup_desc(String system_decision_popup_desc){
		configAppPreferences.edit().putString("system_decision_popup_desc", system_decision_popup_desc).commit();
	}

	/**
	 * 设置呼叫中心页面的背景图
	 */
	public void setSelectCarBgUrl(String url){
		configAppPreferences.edit().putString("system_decision_popup_android" , url).commit();
	}
	/**
	 * 获取呼叫中心页面的背景图
	 */
	public String getSelectCarBgUrl(){
		return configAppPreferences.getString("system_decision_popup_android","");
	}

	/**
	 * 获取系统无视机制
	 */
	public String getSystemDecision(){
		return configAppPreferences.getString("system_decision", "");
	}
	
	/**
	 * Synchronized on this instance, unlike the other setters; getConfigApp is not synchronized,
	 * so the lock only orders concurrent setConfigApp calls.
	 */
	public synchronized void setConfigApp(String configJson) {
		configAppPreferences.edit().putString("config_app", configJson).commit();
	}
	
	public String getPriceVersion(){
		String priceVersion =  configAppPreferences.getString("price_version", "1");
		// An empty value or the literal text "null" is treated as missing and replaced by "1".
		if(TextUtils.isEmpty(priceVersion) || priceVersion.equals("null")){
			priceVersion = "1";
		}
		return priceVersion;
	}
	
	public void setDistanceLimit(String distance_limit){
		configAppPreferences.edit().putString("show_history_address_distance_limit", distance_limit).commit();
	}
	
	public String getDistanceLimit(){
		String distance =  configAppPreferences.getString("show_history_address_distance_limit", "700");
		// An empty stored value is also replaced by the "700" default.
		if(distance == null || TextUtils.isEmpty(distance)){
			distance = "700";
		}
		return distance;
	}
	
	
	public void setOnlineServiceVersion(long version){
		configAppPreferences.edit().putLong("online_consumer_service_staff_version", version).commit();
	}
	
	public long getOnlineServiceVersion(){
		return configAppPreferences.getLong("online_consumer_service_staff_version", 0L);
	}
	
	/**
	 * 获取所有城市的short内容
	 * @return
	 */
	public CityOrderShort getAllCityOrderShort(){
		// Stored through ObjectStore rather than SharedPreferences, under the fixed key
		// "all_city_order_short"; setAllCityOrderShort writes the same key.
		return (CityOrderShort) ObjectStore.load("all_city_order_short", CityOrderShort.class);
	}
	
	public void setAllCityOrderShort(CityOrderShort cityOrderShort){
		ObjectStore.save("all_city_order_short", cityOrderShort);
	}
	
	public void setAllOneKeyOrderCarData(String json){
		defaultPreferences.edit().clear();
		defaultPreferences.edit().putString("all_one_key_order_car", json).commit();
	}
	
	public String getAllOneKeyOrderCarData(){
		return defaultPreferences.getString("all_one_key_order_car", "");
	}

	public String getCityOrderShortVersion() {
		// Reads the store on every call rather than the cached field, so it reflects the last
		// committed value.
		return cityOrderShortPreferences.getString("cityOrderShort_Version", "1");
	}

	public void setCityOrderShortVersion(String cityOrderShortVersion) {
		this.cityOrderShortVersion = cityOrderShortVersion;
		cityOrderShortPreferences.edit().putString("cityOrderShort_Version", cityOrderShortVersion).commit();
	}

	public String getConfigLastVersion() {
		// Returns the field seeded in initPreferences and updated by setConfigLastVersion, not a
		// fresh read of the store; the city data and city tip getters work the same way.
		return configLastVersion;
	}

	public void setConfigLastVersion(String configLastVersion) {
		this.configLastVersion = configLastVersion;
		// The field is updated before the write, so getConfigLastVersion returns the new value
		// even if the commit fails.
		allPricePreferences.edit().putString("config_last_version", configLastVersion).commit();
	}

	public String getCityDataVersion() {
		return cityDataVersion;
	}

	public void setCityDataVersion(String cityDataVersion) {
		this.cityDataVersion = cityDataVersion;
		allPricePreferences.edit().putString("city_data_version", cityDataVersion).commit();
	}

	public String getCityTipVersion() {
		return cityTipVersion;
	}

	public void setCityTipVersion(String cityTipVersion) {
		this.cityTipVersion = cityTipVersion;
		allPricePreferences.edit().putString("city_tip_version", cityTipVersion).commit();
	}
	
	/**
	 * 车型上的角标第一次出现不显示
	 * @return
	 */
	public Boolean isFirstShowCarTips(String cityname){
		// Defaults to true for a city not yet seen; setFirstShowCarTips stores false under the
		// same city-name key.
		return carTipsPreferences.getBoolean(cityname, true);
	}
	
	public void setFirstShowCarTips(String cityname){
		carTipsPreferences.edit().putBoolean(cityname, false).commit();
	}
	
	
	//类似接带街的角标
	public void setCarTips(String cityname , int osl){
		carTipsPreferences.edit().putInt(cityname, osl).commit();
	}
	
	public int getCarTips(String cityname){
		return carTipsPreferences.getInt(cityname, 0);
	}
	
	

	/**
	 * 获取推送sharedpreference
	 */
	public SharedPreferences getPreferencesNotification() {
		return notificationPreferences;
	}

	
	public int getNotifiactionIDByOrderId(String oi) {
		
		// 3010 serves as the "no ID yet" marker; generated IDs stay between 1000 and 2999, so a
		// stored ID can never collide with it.
		int msgid = notificationPreferences.getInt(oi, 3010);
		
		// The first request for an order allocates a new ID and stores it under the order key, so
		// later calls for the same order return that same ID.
		if (msgid == 3010) {
			msgid = getNewNotifiactionID();
			notificationPreferences.edit().putInt(oi, msgid).commit();
		}
		
		return msgid;
	}
	
	public int getMsgidByOrderid(String oi) {
		
	    // Unlike getNotifiactionIDByOrderId, this only reads: it returns 3010 both when the store
	    // is null and when no ID was assigned to the order, and it never allocates one.
	    if (notificationPreferences != null) {
	    	
			return notificationPreferences.getInt(oi, 3010);
			
		}
		
		return 3010;
	}
	
	public int getNewNotifiactionID() {
		
		// The counter starts at 1000 and each call moves it up by one; for example, a stored 1000
		// yields 1001, and the first ID ever handed out is 1001.
		int msgid = notificationPreferences.getInt("max_id", 1000);
		
		if (msgid < 3000) {
			msgid++;
		}
		
		// At the upper bound the counter wraps back to 1000; for example, a stored 2999 becomes
		// 3000 and is then reset, so that call returns 1000.
		if (msgid >= 3000) {
			msgid = 1000;
		}
		
		notificationPreferences.edit().putInt("max_id", msgid).commit();
		
		return msgid;
	}

	
	/**
	 * 保存行程信息到拼车
	 */
	public SharedPreferences getMsgCenterJourneyShare() {
		
		// Opened lazily.
		if (msgCenterJourneyPreferences == null) {
            
			msgCenterJourneyPreferences = context.getSharedPreferences("msg_center_journey", Context.MODE_PRIVATE);
		}
		
		return msgCenterJourneyPreferences;
	}
	
	/**
	 * 是否需要展示交通指数弹窗
	 */
	public boolean isFirstShowTrafficTip() {
	   // Defaults to true until setFirstShowTrafficTipsfalse stores false.
	   return appDataPreferences.getBoolean("is_first_traffic_tip", true);
	}	

	/** The traffic tip is still to be shown. */
	public boolean shouldShowTips() {
	   return isFirstShowTrafficTip();
	}
	
	
	/**
	 * 设置第一次展示交通指数弹窗为false,不再展示。
	 */
	public void setFirstShowTrafficTipsfalse() {
	    appDataPreferences.edit().putBoolean("is_first_traffic_tip", false).commit();
	}
	
	public int isShowImmediatelyRedDot(){
	   // Reads the counter addOpenAppNumber keeps ("open_app_number_7.0"), with default 1. The
	   // result is VISIBLE while the count is below 4, and INVISIBLE from 4 on.
	   int number= appDataPreferences.getInt("open_app_number_7.0", 1);
	   
	   if(number<4){
	      return View.VISIBLE;
	   }else{
	      return View.INVISIBLE;
	   }  
	}
	
	/**
	 * 第一次登录APP,首页菜单上的 加个按钮提示
	 */
	public boolean isFirstAddSystemCommonWord() {
	   // Defaults to true on a fresh install; setFirstAddSystemCommonWord can turn it back on.
	   return defaultPreferences.getBoolean("is_first_add_system_common_word", true);
	}
	
	/**
	 * 设置常用语按钮展示提示
	 * @param isShowAddCommonWord
	 */
	public void setFirstAddSystemCommonWord(boolean isShowAddCommonWord) {
	    defaultPreferences.edit().putBoolean("is_first_add_system_common_word", isShowAddCommonWord).commit();
	}
	
	/**
	 * 设置打开APP的次数
	 */
	public void setOpenAppNumber(int number) {
	    appDataPreferences.edit().putInt("open_app_number_7.0",number).commit();   
	}
	
	/**
	* 自增一次
	*/
	public void addOpenAppNumber(){
	  // Starts from 0 when unset and stops counting at 4; for example, successive calls store 1,
	  // 2, 3, 4 and then leave 4, which is the point where isShowImmediatelyRedDot switches to
	  // INVISIBLE.
	  int number= appDataPreferences.getInt("open_app_number_7.0", 0);
	  	  if(number<4){
	  	      number++;
	  	     setOpenAppNumber(number);
	  	  }

	}

	/**
	 * 判断是否是第一次打开app
	 * @return
     */
	public boolean isFirstOpenApp(){
		// A count of 0 or 1 counts as the first open; after the second addOpenAppNumber call
		// stores 2, this returns false.
		int number= appDataPreferences.getInt("open_app_number_7.0", 0);
		if(number<=1)return true;
		return false;

	}
	
	/**
	 * 小推车在当前城市自动显示过的lastversion
	 */
	public long getGiftAutoShowLastVersion() {
	   // Keyed per region by appending the region's enShort to "auto_city_show"; exceptions from
	   // the location lookup are not caught here and reach the caller, as in the other gift-box
	   // accessors.
	   return appDataPreferences.getLong("auto_city_show"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort,0);
	}
	
	public void setGiftAutoShowLastVersion(long showlastVersion) {
	    appDataPreferences.edit().putLong("auto_city_show"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort, showlastVersion).commit();
	}
	
	public boolean isShowByCityAndGiftLastVersion(long currLastVersion) {
	    
	   // The key joins the region code and the gift version, so hiding one version in one city
	   // does not affect other versions or cities; unset keys read as true.
	   return appDataPreferences.getBoolean("city_show"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort+currLastVersion,true);
	}
	
	public void setHideByCityAndGiftLastVersion(long currLastVersion) {
	    appDataPreferences.edit().putBoolean("city_show"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort+currLastVersion, false).commit();
	}
	
	public boolean isAutoShowByCityAndGiftLastVersion(long currLastVersion) {
	  
	   boolean isAutoShow=false;
	   
	   long temp =getGiftAutoShowLastVersion();
	   
	   // The method returns true only when the incoming version is newer than the one last
	   // recorded for this region, and it records that version at once; for example, with a stored
	   // 0 and a current 5, the first call returns true and stores 5, and the next call with 5
	   // returns false.
	   if(temp<currLastVersion){
	       isAutoShow=true;
	       setGiftAutoShowLastVersion(currLastVersion);
	   }

	   
	   return isAutoShow; 
	}
	
	public void setAutoHideByCityAndGiftLastVersion(long currLastVersion){
	    // The boolean is written under "auto_city_show" plus region plus version, a different key
	    // from the version-less long that getGiftAutoShowLastVersion reads.
	    appDataPreferences.edit().putBoolean("auto_city_show"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort+currLastVersion,false).commit();
	}
	
	
	public void saveGiftBoxInfo(String json) {
	    // The gift JSON is saved per region, so getGiftBoxInfoString returns "" for a region that
	    // has no saved data.
	    appDataPreferences.edit().putString("city_gift_data"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort,json).commit();
	}
	
	public String getGiftBoxInfoString() {
	    return appDataPreferences.getString("city_gift_data"+ZentafenApplication.lastShowLocation.getPoi().getRegion().enShort,"");
	}

	public int getOpenVocitionNumbers(String cityname){
		return appDataPreferences.getInt(cityname,0);
	}

	public void addOneOpenVocitionNumbers(String cityname){
		// The raw city name is used as the key in the app data store, and the count grows by one
		// on each call with no upper limit.
		int nume = appDataPreferences.getInt(cityname,0);
		appDataPreferences.edit().putInt(cityname,nume+1).commit();
	}

	/**
	 * 保存source_id和过期数据
	 *
	 * @param sourceid
	 * @param effective_time
	 */
	public void saveSourceIdAndTime(String sourceid,long effective_time){
		// The effective time is compared against the current time in seconds, so it must be given
		// in epoch seconds; an expired time or an empty id leaves any earlier values untouched.
		if (appDataPreferences!=null && effective_time>(System.currentTimeMillis()/1000) && !TextUtils.isEmpty(sourceid)){
			appDataPreferences.edit().putString(NoticeColumn.SOURCE_ID,sourceid).commit();
			appDataPreferences.edit().putLong(NoticeColumn.EFFECTIVE_TIME,effective_time).commit();
		}
	}

	/***
	 * 判断是否保存过sourceId activity_id
	 */
	public boolean isSaveActivityInfo(){
		// The result is true while a source id is stored and the current second is at or before
		// the stored effective time; for example, with an effective time of 600 it is true up to
		// second 600 and false from 601 on.
		if (!TextUtils.isEmpty(getSourceId()) && (System.currentTimeMillis()/1000)<=getEffective_time()){
			return true;
		}
		return false;
	}

	/**
	 * 获取本地缓存的sourceId
	 * @return
	 */
	public String getSourceId(){
		return appDataPreferences.getString(NoticeColumn.SOURCE_ID,"");
	}

	/**
	 * 获取本地缓存的过期时间
	 * @return
	 */
	public long getEffective_time(){
		return appDataPreferences.getLong(NoticeColumn.EFFECTIVE_TIME,0);
	}


	private void initPreferences() {
		// Each named store is opened once here; the same name always maps to the same file, so
		// opening them in a different order has no effect.
		defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		priceDataPreferences = context.getSharedPreferences("PRICE_DATA",Context.MODE_PRIVATE);
		allPricePreferences = context.getSharedPreferences("ALL_PRICE",Context.MODE_PRIVATE);
		cityOrderShortPreferences = context.getSharedPreferences("CITY_ORDER_SHORT",Context.MODE_PRIVATE);
		configAppPreferences = context.getSharedPreferences("CONFIG_APP",Context.MODE_PRIVATE);
		specialCarBannerPreferences = context.getSharedPreferences("sp_special_car_banner", Context.MODE_PRIVATE);
		testDriveBannerPreferences = context.getSharedPreferences("sp_test_drive_banner", Context.MODE_PRIVATE);
		busBannerPreferences = context.getSharedPreferences("sp_bus_banner", Context.MODE_PRIVATE);
		appSkinPreferences = context.getSharedPreferences("app_skin", Context.MODE_PRIVATE);
		configBusPreferences = context.getSharedPreferences("CONFIG_BUS",Context.MODE_PRIVATE);
		carTipsPreferences = context.getSharedPreferences("CAR_TIPS",Context.MODE_PRIVATE);
		corporatePreferences = context.getSharedPreferences("CORPORATE_ID",Context.MODE_PRIVATE);
		notificationPreferences = context.getSharedPreferences("NOTIFICATION_ID",Context.MODE_PRIVATE);
		myPrivilegePreferences = context.getSharedPreferences("MY_PRIVILEGE",Context.MODE_PRIVATE);
		// The version fields are seeded from their stores with default "1"; the priceVersion field
		// is seeded here, but getPriceVersion reads the store directly.
		priceVersion = configAppPreferences.getString("price_version", "1");
		cityOrderShortVersion = cityOrderShortPreferences.getString("cityOrderShort_Version", "1"); 
		configLastVersion = allPricePreferences.getString("config_last_version", "1");
		cityDataVersion = allPricePreferences.getString("city_data_version", "1");
		cityTipVersion = allPricePreferences.getString("city_tip_version", "1");
		appDataPreferences = context.getSharedPreferences("APP_DATA", Context.MODE_PRIVATE);
	}

	/**
	 * 获取用户自行选车开关状态
	 * @return -1未初始化 0关 1开
     */
	public int getUserSelectCarState(){
		return configAppPreferences.getInt("user_select_switch", -1);
	}

	/**
	 * 用户自行选车开关
	 * @param toggle true为开 false为关
     */
	public void setUserSelectSwitch(boolean toggle){
		configAppPreferences.edit().putInt("user_select_switch", toggle ? 1 : 0).commit();
	}

	/**
	 * 用户是否首次进入开启开关page
	 * @return true-首次打开
     */
	public boolean isFirstOpenUserSelectDriverSwitch(){
		return configAppPreferences.getBoolean("user_first_select_driver_switch",true);
	}

	/**
	 * 设置否首次进入开启开关page flase-不在首次进入系统默认司机开启窗
     */
	public void setNoFirstOpenUserSelectDriver(){
		configAppPreferences.edit().putBoolean("user_first_select_driver_switch", false).commit();
	}

	/**
	 * 判断系统默认开关是否被修改
	 * @param decision_community
	 * @param decision_airport
	 * @param decision_flight
	 * @return true-修已经被修改 false-未被修改
     */
	public boolean checkSystemDefaultSwitchChange(int decision_community,long decision_airport,int decision_flight){
		boolean isChange = false;
		// The key combines the current location's enShort, the community value, a fixed label and
		// the airport value, so each combination tracks its own last-seen flight value.
		String key = ZentafenApplication.lastShowLocation.getPoi().getEnShort()+decision_community+"city_type_decision"+decision_airport;
		int temp_decision_flight = configAppPreferences.getInt(key, -1);
		// A value that differs from the stored one is saved and the method returns true; the tip
		// flag is set to true only if a previous value existed. For example, a first call with 1
		// stores 1, sets the flag false and returns true; a later call with 0 stores 0, sets it
		// true and returns true; repeating 0 returns false.
		if(temp_decision_flight!=decision_flight){
			configAppPreferences.edit().putInt(key, decision_flight).commit();
			if(temp_decision_flight!=-1){
				setSystemTipsSwitch(key, true);
			}else{
				setSystemTipsSwitch(key, false);
			}
			isChange = true;
		}
		return isChange;
	}

	/**
	 * 设置用户自行选车开关状态是否展示
	 * @param key
     * @param isShow
     */
	public void setSystemTipsSwitch(String key, boolean isShow){
		// The flag key is "city_order_short_id_tips" plus the key passed in, so
		// getSystemTipsSwitch must be given the same key; it defaults to false.
		configAppPreferences.edit().putBoolean("city_order_short_id_tips" + key, isShow).commit();
	}

	/**
	 * 获取用户自行选车开关状态展示状态
	 * @param key
	 * @return
     */
	public boolean getSystemTipsSwitch(String key){
		return configAppPreferences.getBoolean("city_order_short_id_tips" + key, false);
	}

	/**
	 * 是否需要展示更多的提示
	 * @return
	 */
	public boolean isFirstShowMoreTips(){
		// Reading the flag also clears it, so this returns true on the first call only; the menu
		// and chat tip checks below follow the same one-shot pattern.
		boolean isShow = configAppPreferences.getBoolean("city_order_short_id_first_tips", true);
		if (isShow){
			setFirstShowMoreTips();
		}
		return isShow;
	}

	/**
	 * 设置不在展示更多提示
	 */
	public void setFirstShowMoreTips(){
		configAppPreferences.edit().putBoolean("city_order_short_id_first_tips", false).commit();
	}

	/**
	 * 首页小图标第一次出现提示
	 * @return
     */
	public boolean isFirstShowMenuTips(){
		boolean isShow = configAppPreferences.getBoolean("menu_first_tips",true);
		if (isShow){
			setFirstMenuTipsHide();
		}
		return isShow;
	}

	/**
	 * 设置不再展示首页小图标提示
	 */
	public void setFirstMenuTipsHide(){
		configAppPreferences.edit().putBoolean("menu_first_tips",false).commit();
	}

	/**
	 * 判断是否展示chat常用语提示
	 * @return
	 */
	public boolean isFirstShowChatCommonTips(){
		boolean isShow = configAppPreferences.getBoolean("common_first_tips",true);
		if (isShow){
			setShowChatCommonTips();
		}
		return isShow;
	}

	/**
	 * 设置不再展示chat常用语提示
	 */
	public void setShowChatCommonTips(){
		configAppPreferences.edit().putBoolean("common_first_tips",false).commit();
	}

	public void setPoiCurrentDistance(int currentDistance){
		defaultPreferences.edit().putInt("poi_cuurent_distance", currentDistance).commit();
	}
	
	public int getPoiCurrentDistance(){
		// Defaults to 5000 when no distance has been saved.
		return defaultPreferences.getInt("poi_cuurent_distance",5000);
	}
	
	public void setPoiCurrentDistanceText(String innerText){
		defaultPreferences.edit().putString("poi_cuurent_distance_txt", innerText).commit();
	}

	public void setPayType(String payType) {
		defaultPreferences.edit().putString("pay_type", payType).commit();
	}
    
	public String getPayType() {
		// Defaults to "{}" so callers always get a JSON object text even when no pay type was
		// saved.
		return defaultPreferences.getString("pay_type","{}");
	}
	
	public String getPoiCurrentDistanceText(){
		// The default text is resolved from a string resource through the application instance
		// rather than the stored context.
		return defaultPreferences.getString("poi_cuurent_distance_txt", ZentafenApplication.getInstance().getString(R.string.txt_hand_info_over_distance));
	}

	public boolean isFirstCallAnonymousPhone() {
		// One-shot check: the first call returns true and stores false, and every later call
		// returns false.
		boolean  isFirst =  defaultPreferences.getBoolean( "first_call_anonymous_phone",true);
		if(isFirst){
			defaultPreferences.edit().putBoolean("first_call_anonymous_phone",false).commit();
		}
		return isFirst;
	}
	
	public void setPriceDataByCity(String citycode, PriceData priceObject) {
        // The city code alone is the ObjectStore key, so getPriceDataByCity must be called with
        // exactly the same code.
        ObjectStore.save(citycode, priceObject);
	}
	
	public PriceData getPriceDataByCity(String citycode) {
		
	    return (PriceData) ObjectStore.load(citycode, PriceData.class);
	}
	
	public void setPriceVersion(String priceVersion){
		// Empty values and the literal text "null" are rejected before anything changes, so the
		// field, the config store and ObjectStore all keep their previous version.
		if(TextUtils.isEmpty(priceVersion) || priceVersion.equals("null")){
			return ;
		}
		this.priceVersion = priceVersion;
		configAppPreferences.edit().putString("price_version", priceVersion).commit();
		// The version is also written to ObjectStore under "price_version", in addition to the
		// config store entry that getPriceVersion reads.
		ObjectStore.save("price_version", priceVersion);
	}

	public String getAppPageString(){
		return configAppPreferences.getString("app_page_string", "");
	}

	public void setAppPageString(String appPageString){
		configAppPreferences.edit().putString("app_page_string", appPageString).commit();
	}
	
	public String getAppConfigDispatchTips(){
		return configAppPreferences.getString("designated_dispatch_tips", "");
	}

	public void setAppConfigDispatchTips(String configDispatchTips){
		configAppPreferences.edit().putString("designated_dispatch_tips", configDispatchTips).commit();
	}

	/**
	 *保存获取的选车页面车型的提示信息
	 * @param carTypeListMessge
     */
	public void setCarTypeListMessage(String carTypeListMessge){
		configAppPreferences.edit().putString("car_type_list_message", carTypeListMessge).commit();
	}

	/**
	 * 保存获取的订单加价前的提示信息
	 * @param orderMarkUpMessge
     */
	public void setOrderMarkUpMessage(String orderMarkUpMessge){
		configAppPreferences.edit().putString("order_markup_message", orderMarkUpMessge).commit();
	}

	/**
	 * 获取车型列表的提示信息
	 * @return
     */
	public String getCarTypeListMessage(){
		return configAppPreferences.getString("car_type_list_message", "");
	}

	/**
	 * 获取订单加价前的提示信息
	 * @return
     */
	public String getOrderMarkUpMessage(){
		return configAppPreferences.getString("order_markup_message", "");
	}

	/**
	 * 这个用于车型填写完信息后，预订人提交订单是提示
	 * @param tooFewMessage
     */
	public void setTooFewCarMessage(String tooFewMessage){
		configAppPreferences.edit().putString("too_few_car_message", tooFewMessage).commit();
	}

	/**
	 * 通知车型标题
	 * @param raisePriceMessage
     */
	public void setRaisePriceBookingDialogTitle(String raisePriceMessage){
		configAppPreferences.edit().putString("raise_price_booking_dialog_title", raisePriceMessage).commit();
	}

    /**
     * 或者通知车型提示文字
     * @param raisePriceMessage
     */
	public void setRaisePriceBookingDialogMessage(String raisePriceMessage){
		configAppPreferences.edit().putString("raise_price_booking_dialog_message", raisePriceMessage).commit();
	}


	/**
	 * 获取车型提交订单提示文字
	 * @return
     */
	public String getTooFewCarMessage(){
		return configAppPreferences.getString("too_few_car_message", "");
	}

	/**
	 * 获取通知车型提示文字
	 * @return
     */
	public String getRaisePriceBookingDialogMessage(){
		return configAppPreferences.getString("raise_price_booking_dialog_message",  "");
	}

	/**
	 * 获取通知车型标题
	 * @return
     */
	public String getRaisePriceBookingDialogTitle(){
		return configAppPreferences.getString("raise_price_booking_dialog_title", "");
	}

	public void setAbnormalData(String abnormalData){
		configAppPreferences.edit().putString("abnormal_data", abnormalData).commit();
	}

	public String getAbnormalData(){
		return configAppPreferences.getString("abnormal_data", "");
	}

	public void setYoungCarTypePopupVersion(long youngCarTypePopupVersion){
		// Kept in the app data store and reads as 0 until a popup version has been saved.
		appDataPreferences.edit().putLong("young_car_type_version", youngCarTypePopupVersion).commit();
	}

	public long getYoungCarTypePopupVersion(){
		return appDataPreferences.getLong("young_car_type_version",0);
	}
}
