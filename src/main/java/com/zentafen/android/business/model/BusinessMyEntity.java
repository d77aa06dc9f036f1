/*
 * Holds the signed-in passenger's profile as plain public fields and keeps one process-wide
 * current instance in a static field. parseBusinessMyEntity builds an instance from a server JSON
 * object, substituting defaults for null or missing keys. As side effects it stores the server
 * version and user id in preferences, writes a per-user cache file, passes the corporate list to
 * CorporateEntity and makes the result current. getUserInfo and isBindingCreditCard read that
 * current instance. clearAllUserData logs out: it deletes per-user caches, blanks the current
 * instance, resets login preferences, chat data and cookies, then puts the old phone back as the
 * registered number.
 */
package com.zentafen.android.business.model;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.zentafen.android.YDBiz.Order.OrderService.IM.IMActivity;
import com.zentafen.android.MyOrderActivity;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.UserLevelInfo;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.CacheUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.SharedPrefUtils;
import com.zentafen.android.utils.DataCleaner;
import com.zentafen.android.provider.ChatUris;
import com.zentafen.android.config.WebUrls;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessMyEntity implements Serializable {

	private static final long serialVersionUID = -3775473484890089206L;
	/**
	 * The values match the bind_card_status comment below; isBindingCreditCard counts both BOUND
	 * and INVALID as a bound card.
	 */
	public static final int BIND_CARD_STATUS_BINDING = 1;
	public static final int BIND_CARD_STATUS_BOUND = 2;
	public static final int BIND_CARD_STATUS_FAILURE = -1;
	public static final int BIND_CARD_STATUS_INVALID = -2;
	public static final int BIND_CARD_STATUS_UNBIND = 0;

	public String user_id = "";
	/**
	 * A fresh instance shows this placeholder, but parsing a null "name" and resetFields both set
	 * "" instead.
	 */
	public String name = "乘车人";
	public String create_time = "";
	public String status = "";
	public String total_km = "";
	public String total_hours = "";
	public String finish_order_count = "";// 完成的订单数
	public boolean is_activated = false;// 是否激活
	public String active_time = "";
	/**
	 * Parsing keeps "0" when the key is null, but resetFields sets "" here and in
	 * invoiceable_amount.
	 */
	public String amount = "0";// 余额
	public String head_image = "";
	public String invoiceable_amount = "0";// 可开发票金额
	public String gender = "";

	public int bind_card_status = 0;// 绑卡状态 0 未绑定；1 绑定中；2 已绑定；-1绑定失败；-2无效卡
	public String bind_card_count = "";// 绑卡数量

	/**
	 * add the card number suffix
	 */
	public String card_num_suffix = "";
	
	
	public String bound_id = "";// 绑卡编号

	public String coupon_amount = "0";// 优惠券总金额
	public int coupon_cnt = 0;// 优惠券数量

	public String user_contact_count = "";// 借住或代叫人数
	public String phone = "";// 手机号
	public String addressCount = "";// 地址数量
	public String has_corporate = "";// 是否有企业
	/**
	 * Starts as "" on a new instance, while parseBusinessMyEntity writes "0" for a null
	 * "scan_times"; resetFields leaves it unchanged.
	 */
	public String scanTimes = "";// 加载次数
	public String favouriteCarId = "";
	public JSONObject invoiceObject = null;
	/**
	 * resetFields sets this to null, so after clearUserInfo it stays null until setInVoiceInfo is
	 * called.
	 */
	public Invoice inVoiceInfo = new Invoice();
	/**
	 * Private so it is only set through setRegitstedNumber; clearAllUserData uses that to restore
	 * the phone after the other fields are wiped.
	 */
	private String regitstedNumber = "";
	public long newInvoiceMount = 0;
	private boolean updated = false;
	
	public String industry_id;
	public String industry_name;
	public String company;
	public String birth_date;
	public String profession;
	public String[] tags;
	public String collect_driver_count = "0";// 收藏司机数量
	public String combo_cnt;
	
	/**
	 * Returns the field declared further down, which is null after resetFields has run.
	 */
	public UserLevelInfo getUserlevelinfo() {
		return userlevelinfo;
	}
	public void setUserlevelinfo(UserLevelInfo userlevelinfo) {
		this.userlevelinfo = userlevelinfo;
	}


	public String favor_number = "0";

	// 乘客偏好
	/**
	 * 音乐
	 */
	public boolean favorFM;
	/**
	 * 副驾驶要求
	 */
	public boolean favorFront;
	/**
	 * 语音聊天
	 */
	public boolean favorChat;
	/**
	 * 慢悠悠
	 */
	public boolean favorSlow;
	/**
	 * 空调
	 */
	public boolean favorAirCondition;
	/**
	 * 香薰
	 */
	public boolean aromatherapy;// 香薰
	/**
	 * 双闪
	 */
	public boolean favorOpenDoubleFlash;// 双闪
	/**
	 * 免打扰
	 */
	public boolean favorDoNotCall;// 免打扰

	/**
	 * Returns null for null input and then leaves currentEntity as it was. Any other input yields
	 * an entity that becomes current, even if the outer try aborts part way; fields read before
	 * the failing key keep their parsed values and the rest keep their defaults.
	 */
	public static BusinessMyEntity parseBusinessMyEntity(JSONObject o) {
		BusinessMyEntity entity = null;
		if (o == null)
			return entity;

		entity = new BusinessMyEntity();

		try {
			// isNull is true both for a missing key and for a JSON null, so either one gives the
			// default instead of a JSONException.
			entity.user_id = o.isNull("user_id") ? "" : o
					.getString("user_id");
			entity.name = o.isNull("name") ? "" : o.getString("name");
			entity.create_time = o.isNull("create_time") ? "" : o
					.getString("create_time");
			entity.status = o.isNull("status") ? "" : o.getString("status");
			entity.total_km = o.isNull("total_km") ? "" : o
					.getString("total_km");
			entity.total_hours = o.isNull("total_hours") ? ""
					: o.getString("total_hours");
			entity.finish_order_count = o.isNull("finish_order_count") ? ""
					: o.getString("finish_order_count");
			// getBoolean accepts a boolean or the strings "true"/"false"; any other value throws
			// and skips every later field, including the preference and cache steps.
			entity.is_activated = o.isNull("is_activated") ? false : o
					.getBoolean("is_activated");
			entity.active_time = o.isNull("active_time") ? "" : o
					.getString("active_time");
			entity.amount = o.isNull("amount") ? "0" : o.getString("amount");
			entity.head_image = o.isNull("head_image") ? "" : o
					.getString("head_image");
			entity.invoiceable_amount = o.isNull("invoiceable_amount") ? "0"
					: o.getString("invoiceable_amount");
			entity.gender = o.isNull("gender") ? "" : o.getString("gender");
			
			entity.birth_date = o.optString("birth_date", "");
			entity.company = o.optString("company", "");
			entity.profession = o.optString("profession", "");	
			
			// A missing "tags" leaves the field null, while an empty array gives a zero-length
			// array.
			JSONArray tags = o.optJSONArray("tags");
			if (tags != null) {
				String[] tagsStrings = new String[tags.length()];
				for (int i = 0; i < tagsStrings.length; i++) {
					tagsStrings[i] = tags.optString(i);
				}
				entity.tags = tagsStrings;
			}
			// Without "industryInfo" both industry fields keep their previous value, null on a new
			// instance.
			JSONObject industry = o.optJSONObject("industryInfo");
			if (industry != null) {
				entity.industry_id = industry.optString("industry_id");
				entity.industry_name = industry.optString("industry_name");
			}

			// optInt does not throw: a value that cannot be read as a number becomes 0, the same
			// as BIND_CARD_STATUS_UNBIND.
			entity.bind_card_status = o.isNull("bind_card_status") ? 0 : o.optInt("bind_card_status");
			entity.bind_card_count = o.isNull("bind_card_count") ? "" : o.getString("bind_card_count");

			entity.card_num_suffix = o.isNull("card_num_suffix") ? "" : o.getString("card_num_suffix");
			
			entity.coupon_amount = o.isNull("coupon_amount") ? "0" : o
					.getString("coupon_amount");
			entity.coupon_cnt = o.optInt("coupon_cnt");
			entity.user_contact_count = o.isNull("user_contact_count") ? ""
					: o.getString("user_contact_count");

			// The phone number comes from the "cellphone" key, not "phone".
			entity.phone = o.isNull("cellphone") ? "" : o
					.getString("cellphone");
			entity.addressCount = o.isNull("address_count") ? "" : o
					.getString("address_count");
			entity.has_corporate = o.isNull("has_corporate") ? "" : o
					.getString("has_corporate");
			entity.scanTimes = o.isNull("scan_times") ? "0" : o
					.getString("scan_times");
			
			entity.collect_driver_count = o.isNull("collect_driver_count") ? "0"
					: o.getString("collect_driver_count");
			
			entity.favor_number = o.isNull("favor_number") ? "0" : o
					.getString("favor_number");
			
			entity.combo_cnt = o.optString("combo_cnt", "0");
			
			// A missing or non-object "favor" makes getJSONObject throw. This inner catch then
			// keeps every preference flag false and favouriteCarId at "", and parsing goes on with
			// memberInfo.
			try {
				JSONObject favoriteObject = o.getJSONObject("favor");
				// Only the number 1 gives true: 1 is true, while 0 or 2 are false. getInt also
				// accepts numeric strings such as "1".
				entity.favorFM = favoriteObject.isNull("fm") ? false
						: favoriteObject.getInt("fm") == 1 ? true : false;
				entity.favorFront = favoriteObject.isNull("front_seat") ? false
						: favoriteObject.getInt("front_seat") == 1 ? true
								: false;
				entity.favorChat = favoriteObject.isNull("chat") ? false
						: favoriteObject.getInt("chat") == 1 ? true : false;
				entity.favorSlow = favoriteObject.isNull("slow") ? false
						: favoriteObject.getInt("slow") == 1 ? true : false;
				entity.favorAirCondition = favoriteObject
						.isNull("air_condition") ? false : favoriteObject
						.getInt("air_condition") == 1 ? true : false;

				entity.aromatherapy = favoriteObject
						.isNull("aromatherapy") ? false : favoriteObject
						.getInt("aromatherapy") == 1 ? true : false;
				entity.favorOpenDoubleFlash = favoriteObject
						.isNull("emergency_light") ? false : favoriteObject
						.getInt("emergency_light") == 1 ? true : false;
				entity.favorDoNotCall = favoriteObject.isNull("no_call") ? false
						: favoriteObject.getInt("no_call") == 1 ? true : false;

				// Inside "favor" a null car type becomes "0", unlike the "" the field starts with
				// when "favor" is absent.
				entity.favouriteCarId = favoriteObject.isNull("car_type_id") ? "0"
						: favoriteObject.getString("car_type_id");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A missing "memberInfo" leaves the level info at its defaults; the saved version, the
			// user id, the cache file and the corporate list below are still handled.
			JSONObject memberObject = o.optJSONObject("memberInfo");
			if(memberObject != null){
				// entity.userlevelinfo is a new UserLevelInfo on a freshly built entity, so it is
				// not null here.
				parseUserLevelInfo(memberObject,entity.userlevelinfo);
			}
			
			
			// 获取服务器版本号
			String appVersion  = o.optString("server_app_version", "");
			// Even an empty version string overwrites the stored one.
			ZentafenApplication.getInstance().getYCSharedPreferences().setAppVersion(appVersion);
			
			// 记录当前user_id
			ZentafenApplication.getInstance().getYCSharedPreferences()
					.setUserId(entity.user_id);
			
			// clearAllUserData clears this same preference file first.
			SharedPrefUtils.putString(ZentafenApplication.getInstance(), "sp_login_user_id", "user_id", entity.user_id);
			// 保存用户信息
			ZentafenApplication.getInstance().writeCacheFile(entity,
					String.format("userinfo_%s", entity.user_id));
			
			// optJSONArray gives null when the key is missing or not an array, and that null is
			// passed on as is.
			JSONArray array = o.optJSONArray("corporate_list");
			
			CorporateEntity.parseJSONObject(array);
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set after both catch blocks, so a partly parsed entity still replaces the previous
		// current one.
		currentEntity = entity;
		return entity;
	}

	/**
	 * Static and shared across the process; parseBusinessMyEntity, setBusinessMyEntity and
	 * getUserInfo all write it without synchronization.
	 */
	private static BusinessMyEntity currentEntity = null;

	/**
	 * Never returns null: the first call with nothing parsed yet creates an empty instance with
	 * field defaults (user_id "") and keeps it as current.
	 */
	public static BusinessMyEntity getUserInfo() {
		if (currentEntity == null) {
			currentEntity = new BusinessMyEntity();
		}
		return currentEntity;
	}

	public static void setBusinessMyEntity(BusinessMyEntity entity) {
		currentEntity = entity;
	}

	/**
	 * Unlike getUserInfo this does not create an instance, and returns false when none exists.
	 * Example: count "2" with status 2 or -2 gives true; count "0", or status 1, gives false. An
	 * empty or non-numeric count throws NumberFormatException, which is caught, giving false.
	 */
	public static boolean isBindingCreditCard() {
		if (currentEntity != null) {
			String bindCount = currentEntity.bind_card_count;
			boolean binded = false;
			try {
				if (Integer.parseInt(bindCount) > 0) {
					if (currentEntity.bind_card_status == BIND_CARD_STATUS_BOUND
							|| currentEntity.bind_card_status == BIND_CARD_STATUS_INVALID)
						binded = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return binded;
		}
		return false;
	}
	
	/**
	 * Package-private and initialised per instance, so parseUserLevelInfo can fill it directly.
	 */
	UserLevelInfo userlevelinfo = new UserLevelInfo();
	
	public Invoice getInVoiceInfo() {
		return inVoiceInfo;
	}

	public void setInVoiceInfo(Invoice inVoiceInfo) {
		this.inVoiceInfo = inVoiceInfo;
	}

	/**
	 * 解析服务端会员资料
	 */
	public static void parseUserLevelInfo(JSONObject object,UserLevelInfo info) throws Exception {
		// A missing level_id becomes -1 and a missing name "".
		int level_id = object.optInt("level_id",-1);
		String level_name = object.optString("level_name", "");

		info.setLevel_id(level_id);
		info.setLevel_name(level_name);
	
	}

	/**
	 * 解析发票信息
	 */
	public static void parseInvoiceJSON(JSONObject object, Invoice inVoiceInfo)
			throws Exception {
		// Every scalar field is read before any setter runs, so a type error in one of them throws
		// before inVoiceInfo is changed.
		String provinceString = object.isNull("province_name") ? "" : object
				.getString("province_name");
		int provinceCode = object.isNull("province_code") ? 0 : object
				.getInt("province_code");
		String cityString = object.isNull("city_name") ? "" : object
				.getString("city_name");
		int cityCode = object.isNull("city_code") ? 0 : object
				.getInt("city_code");
		String countyString = object.isNull("county_name") ? "" : object
				.getString("county_name");
		int countyCode = object.isNull("county_code") ? 0 : object
				.getInt("county_code");
		String address = object.isNull("address") ? "" : object
				.getString("address");
		String postcode = object.isNull("postcode") ? "" : object
				.getString("postcode");
		String receipt_title = object.isNull("receipt_title") ? "" : object
				.getString("receipt_title");
		String receipt_content = object.isNull("receipt_content") ? "" : object
				.getString("receipt_content");
		String phone = object.isNull("phone") ? "" : object
				.getString("phone");
		String email = object.isNull("email") ? "" : object
				.getString("email");
		String recipient = object.isNull("recipient") ? "" : object
				.getString("recipient");
		String rights_explain = object.isNull("rights_explain") ? "" : object
				.getString("rights_explain");

		// Blank titles are dropped, so the stored list can be shorter than the JSON array; when
		// the key is null the previous titles remain.
		JSONArray receiptTitles = object.isNull("receipt_titles") ? null
				: object.getJSONArray("receipt_titles");
		if (receiptTitles != null) {
			ArrayList<String> titles = new ArrayList<String>();
			for (int i = 0; i < receiptTitles.length(); i++) {
				String t = receiptTitles.getString(i);
				if (!TextUtils.isEmpty(t))
					titles.add(t);
			}
			inVoiceInfo.setReceipt_titles(titles);
		}
		inVoiceInfo.setEmail(email);
		inVoiceInfo.setPhone(phone);
		inVoiceInfo.setAddress(address);
		inVoiceInfo.setRecipient(recipient);
		// The three names are always joined with single spaces, so missing parts leave gaps:
		// province "A" alone gives "A" followed by two spaces.
		inVoiceInfo.setLocation(new StringBuilder(provinceString).append(" ")
				.append(cityString).append(" ").append(countyString)
				.toString());
		// Missing codes become 0, so with no codes at all the string is "0 0 0".
		inVoiceInfo.setLocationCode(new StringBuilder().append(provinceCode)
				.append(" ").append(cityCode).append(" ").append(countyCode)
				.toString());
		inVoiceInfo.setPostcode(postcode);
		inVoiceInfo.setReceiptContent(receipt_content);
		inVoiceInfo.setReceiptTitle(receipt_title);
		inVoiceInfo.setRights_explain(rights_explain);
	}


	public String getRegitstedNumber() {
		return regitstedNumber;
	}

	public void setRegitstedNumber(String regitstedNumber) {
		this.regitstedNumber = regitstedNumber;
	}
	
	

	public long getNewInvoiceMount() {
		return newInvoiceMount;
	}

	public void setNewInvoiceMount(long newInvoiceMount) {
		this.newInvoiceMount = newInvoiceMount;
	}

	public boolean isUpdated() {
		return updated;
	}
	public void setUpdated(boolean updated) {
		this.updated = updated;
	}
	/**
	 * 清除用户信息
	 */
	public void clearUserInfo() {
		if (currentEntity != null) {
			resetFields(currentEntity);
		}
	}

	/**
	 * 清空用户数据
	 */
	private void resetFields(BusinessMyEntity instance) {
		// Resets differ from the field initialisers: name and amount become "", bind_card_count
		// and has_corporate become "0", and inVoiceInfo and userlevelinfo become null.
		// finish_order_count, bound_id, scanTimes, combo_cnt and updated are not touched.
		instance.user_id = "";
		instance.name = "";
		instance.create_time = "";
		instance.status = "";
		instance.total_km = "";
		instance.total_hours = "";
		instance.is_activated = false;
		instance.active_time = "";
		instance.amount = "";
		instance.head_image = "";
		instance.invoiceable_amount = "";
		instance.gender = "";
		instance.bind_card_status = BIND_CARD_STATUS_UNBIND;
		instance.bind_card_count = "0";
		instance.coupon_amount = "0";
		instance.coupon_cnt = 0;
		instance.user_contact_count = "";
		instance.phone = "";
		instance.addressCount = "";
		instance.has_corporate = "0";
		instance.favorFM = false;
		instance.favorFront = false;
		instance.favorChat = false;
		instance.favorSlow = false;
		instance.favorAirCondition = false;
		instance.aromatherapy = false;
		instance.favorOpenDoubleFlash = false;
		instance.favorDoNotCall = false;
		instance.tags = null;
		instance.company = null;
		instance.birth_date = null;
		instance.profession = null;
		instance.industry_id = null;
		instance.industry_name = null;
		instance.card_num_suffix = "";
		instance.favouriteCarId = "0";
		instance.invoiceObject = null;
		instance.inVoiceInfo = null;
		instance.regitstedNumber = "";
		instance.newInvoiceMount = 0;
		instance.collect_driver_count = "0";
		instance.favor_number = "0";
		instance.userlevelinfo = null;
	}

	/**
	 * 清除所有用户数据
	 */
	public static void clearAllUserData(Context context) {
		SharedPrefUtils.clear(context, "sp_login_user_id");		
		
		// Read before clearUserInfo blanks it, because the order and chat cache names include the
		// user id; if no user was parsed it is "", leaving just the class name.
		String userId = BusinessMyEntity.getUserInfo().user_id;
		//清除用户订单列表缓存
		String cacheHasCode = new StringBuilder(
				MyOrderActivity.class.getSimpleName()).append(userId)
				.toString();
		if (cacheHasCode != null) {
			boolean delete = ZentafenApplication.getInstance()
					.deleteCacheFile(cacheHasCode);
			LogUtils.log("cache_hascode", "====clearn====" + delete);
		}
		
		//清除用户聊天列表缓存
		cacheHasCode =  new StringBuilder(
				IMActivity.class.getSimpleName()).append(userId).toString();
		if (cacheHasCode != null) {
			boolean delete = ZentafenApplication.getInstance()
					.deleteCacheFile(cacheHasCode);
			LogUtils.log("cache_hascode", "====clearn====" + delete);
		}
		
		//删除地址缓存
		cacheHasCode = AddressV3Wrapped.getCacheFileAddressName();
		if (cacheHasCode != null) {
			boolean delete = ZentafenApplication.getInstance()
					.deleteCacheFile(cacheHasCode);
			LogUtils.log("cache_hascode", "====常用地址====" + delete);
		}
		cacheHasCode = AddressV3Wrapped.getCacheFileHistoryAddressName();
		if (cacheHasCode != null) {
			boolean delete = ZentafenApplication.getInstance()
					.deleteCacheFile(cacheHasCode);
			LogUtils.log("cache_hascode", "====历史地址====" + delete);
		}	
		
		DataCleaner.clearAll();
		
		// Captured before the reset and restored at the end through setRegitstedNumber on the
		// current entity.
		String regitstedNumber = BusinessMyEntity.getUserInfo().phone;
		BusinessMyEntity.getUserInfo().clearUserInfo();
		// 设置用户未登录状态
		ZentafenApplication.getInstance().getYCSharedPreferences()
				.setUserLogin(false);
		// 清除登录key值
		ZentafenApplication.getInstance().getYCSharedPreferences()
				.setAccessToken("");
		//清除聊天数据
		context.getContentResolver().delete(ChatUris.CONTENT_URI, null, null);
		CacheUtils.clearDirectory(context, CommonUtils.getStoragePath(), "chat_voice");
		CommonUtils.clearTempData();
		//清除cookie信息
		CookieSyncManager.createInstance(context);
		CookieManager.getInstance().setCookie(WebUrls.BASE_URL + "/", "");
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();
		ZentafenApplication.getInstance().clearUserData(true);
		BusinessMyEntity.getUserInfo().setRegitstedNumber(regitstedNumber);		
	}

}
