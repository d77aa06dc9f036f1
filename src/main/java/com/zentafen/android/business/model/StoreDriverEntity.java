/*
 * Holds one driver record, built either from a DriverInfo plus id and city strings through the
 * three-argument constructor, or from a server JSON array through the static parseJsonArray, whose
 * type argument picks which JSON keys are read. Every field that a given path does not set keeps
 * its declared default, such as an empty string, 0, false or null. The entity and its inner
 * ShareInfo are both Serializable, so a parsed entity and its share info can be serialized
 * together.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreDriverEntity implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -5486643267161284504L;

	/**
	 * Stays 0 when the constructor's id string is not numeric, and for type-2 parsing, which
	 * stores the id in taxiDriverId instead.
	 */
	private int driverId;

	private String name = "";

	private String photoId = "";

	private int score = 0;

	private int goodCommentRate = 0;

	private String city = "";

	private int carTypeId = 0;

	private String brand = "";

	/**
	 * Type-1 parsing fills this with the JSON value divided by 100 using integer division, so 1599
	 * becomes 15.
	 */
	private int feePerHour = 0;

	private int feePerKilometer = 0;

	// 驾车粒度
	private int granularity;

	// 司机的车是否是香薰车
	private boolean isAromatherapyCar = false;

	private int serverTimes = 0;

	// 促销车的司机Id
	private String taxiDriverId;

	/**
	 * Raw is_online integer, set only by type-1 parsing.
	 */
	private int onLine = 0;

	private String haunt = "";

	private int collectTimes = 0;

	private int unittimeCompleteCount;

	/**
	 * Non-static inner class, so every instance needs an enclosing StoreDriverEntity to create it.
	 */
	public class ShareInfo implements Serializable {
		public String share_title = "";
		public String share_desc = "";
		public String share_icon = "";
		public String share_url = "";
	}

	/**
	 * Stays null unless type-1 JSON carried a share_info object.
	 */
	private ShareInfo shareInfo = null;


	public int getOnLine() {
		return onLine;
	}
	
	public ShareInfo getShareInfo(){
		return shareInfo;
	}
	
	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo = shareInfo;
	}

	public void setOnLine(int onLine) {
		this.onLine = onLine;
	}

	public String getHaunt() {
		return haunt;
	}

	public void setHaunt(String haunt) {
		this.haunt = haunt;
	}

	public int getCollect_times() {
		return collectTimes;
	}

	public void setCollect_times(int collectTimes) {
		this.collectTimes = collectTimes;
	}

	public void setGood_comment_rate(int good_comment_rate) {
		this.goodCommentRate = good_comment_rate;
	}

	public StoreDriverEntity() {

	}

	/**
	 * Copies DriverInfo fields into the entity, while onLine, haunt, collectTimes, taxiDriverId
	 * and shareInfo keep their defaults.
	 */
	public StoreDriverEntity(String driverId, String city, DriverInfo info) {
		try {
			// A non-numeric id such as "12a" throws NumberFormatException, which is swallowed, so
			// driverId stays 0; carTypeId below follows the same rule.
			setDirverId(Integer.parseInt(driverId));
		} catch (NumberFormatException e) {
		}
		setName(info.name);
		setPhotoId(info.head);
		setScore(info.starLevel);
		setGood_comment_rate(info.getGood_comment_rate());
		setCity(city);
		try {
			setCarTypeId(Integer.parseInt(info.carType));
		} catch (NumberFormatException e) {
		}
		setBrand(info.brand);
		// Both fees are narrowed to int by the cast, unlike the JSON path, which divides by 100.
		setFeePerHour((int) info.perHourFee);
		setFeePerKilometer((int) info.perKiloFee);
		setIs_aromatherapy_car(info.isIs_aromatherapy_car());
		setServer_times(info.service_times);
		setGranularity(info.granularity);
	}

	public int getDirverId() {
		return driverId;
	}

	public void setDirverId(int driverId) {
		this.driverId = driverId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getServer_times() {
		return serverTimes;
	}

	public void setServer_times(int serverTimes) {
		this.serverTimes = serverTimes;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getCarTypeId() {
		return carTypeId;
	}

	public void setCarTypeId(int carTypeId) {
		this.carTypeId = carTypeId;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public int getFeePerHour() {
		return feePerHour;
	}

	public void setFeePerHour(int feePerHour) {
		this.feePerHour = feePerHour;
	}

	public int getFeePerKilometer() {
		return feePerKilometer;
	}

	public void setFeePerKilometer(int feePerKilometer) {
		this.feePerKilometer = feePerKilometer;
	}

	public String getTaxi_driverId() {
		return taxiDriverId;
	}

	public void setTaxi_driverId(String taxiDriverId) {
		this.taxiDriverId = taxiDriverId;
	}

	public int getGranularity() {
		return granularity;
	}

	public void setGranularity(int granularity) {
		this.granularity = granularity;
	}

	public boolean isIs_aromatherapy_car() {
		return isAromatherapyCar;
	}

	public void setIs_aromatherapy_car(boolean isAromatherapyCar) {
		this.isAromatherapyCar = isAromatherapyCar;
	}

	public int getGood_comment_rate() {
		return goodCommentRate;
	}

	public int getUnittime_complete_count() {
		return unittimeCompleteCount;
	}

	public void setUnittime_complete_count(int unittimeCompleteCount) {
		this.unittimeCompleteCount = unittimeCompleteCount;
	}

	/**
	 * 后台json数据 转为收藏司机实体数据
	 * 
	 * @param json_array
	 *            driver列表的jsonarray
	 * @param type
	 *            请求收藏司机列表的来源 1.收藏司机 2 促销车司机 3派单司机
	 * @return 收藏的司机列表信息
	 */
	public static ArrayList<StoreDriverEntity> parseJsonArray(JSONArray json_array, int type) {

		// A null array gives an empty list. A JSONException, for example from an element that is
		// not an object, ends the loop, but the entries parsed before it are still returned. An
		// unmatched type still adds one all-default entity per element.
		ArrayList<StoreDriverEntity> tmp_list = new ArrayList<StoreDriverEntity>();
		JSONObject json_object;
		StoreDriverEntity driver_entity;

		ShareInfo info;
		if (json_array == null) {

			return tmp_list;
		}
		try {
			int len = json_array.length();
			for (int i = 0; i < len; i++) {
				json_object = json_array.getJSONObject(i);
				driver_entity = new StoreDriverEntity();
				switch (type) {
				case 1:
					// optInt returns the given default, or 0 for the one-argument form, when the
					// key is missing or not numeric.
					driver_entity.setDirverId(json_object.optInt("driver_id", 0));
					driver_entity.setName(json_object.optString("name"));
					driver_entity.setPhotoId(json_object.optString("photo_id"));
					driver_entity.setGood_comment_rate(json_object.optInt("good_comment_rate"));
					driver_entity.setScore(json_object.optInt("star_level"));
					driver_entity.setServer_times(json_object.optInt("service_times"));
					driver_entity.setCity(json_object.optString("city"));
					driver_entity.setCarTypeId(json_object.optInt("car_type_id"));
					driver_entity.setBrand(json_object.optString("brand"));
					driver_entity.setFeePerHour(json_object.optInt("fee_per_hour") / 100);
					driver_entity.setFeePerKilometer(json_object.optInt("fee_per_kilometer") / 100);
					driver_entity.setGranularity(json_object.optInt("granularity"));
					// Any positive value counts as true, so 2 and 1 both mark an aromatherapy car.
					driver_entity.setIs_aromatherapy_car(json_object.optInt("is_aromatherapy_car") > 0);
					driver_entity.setOnLine(json_object.optInt("is_online"));
					driver_entity.setHaunt(json_object.optString("haunt"));
					driver_entity.setCollect_times(json_object.optInt("collect_times"));
					driver_entity.setUnittime_complete_count(json_object.optInt("unittime_complete_count"));
					
					JSONObject share_infoJsonObject = json_object.optJSONObject("share_info");
					if (null != share_infoJsonObject) {
						// This separate entity only supplies the enclosing instance that inner
						// ShareInfo requires, and it is the one serialized along with the share
						// info, not driver_entity.
						StoreDriverEntity storeDriverEntity = new StoreDriverEntity();
						info = storeDriverEntity.new ShareInfo();
						info.share_title = share_infoJsonObject.optString("share_title");
						info.share_desc = share_infoJsonObject.optString("share_desc");
						info.share_icon = share_infoJsonObject.optString("share_icon");
						info.share_url = share_infoJsonObject.optString("share_url");
						driver_entity.setShareInfo(info);
					}
					break;
				case 2:
					// Type 2 keeps the id as a string and leaves driverId 0.
					driver_entity.setTaxi_driverId(json_object.optString("driver_id"));
					driver_entity.setName(json_object.optString("driver_name"));
					driver_entity.setPhotoId(json_object.optString("photo_id"));
					driver_entity.setScore(json_object.optInt("star_level") );
					driver_entity.setServer_times(json_object.optInt("service_times"));
					// For this source, brand holds the plate text.
					driver_entity.setBrand(json_object.optString("plate"));
					break;
				case 3:
					driver_entity.setDirverId(json_object.optInt("driver_id", 0));
					driver_entity.setName(json_object.optString("driver_name"));
					driver_entity.setPhotoId(json_object.optString("photo_id"));
					driver_entity.setScore(json_object.optInt("star_level") );
					driver_entity.setServer_times(json_object.optInt("service_times"));
					// Type 3 reads the numeric driver_id like type 1, but names the brand key
					// brand_name.
					driver_entity.setBrand(json_object.optString("brand_name"));

					break;

				}
				tmp_list.add(driver_entity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return tmp_list;
	}
}
