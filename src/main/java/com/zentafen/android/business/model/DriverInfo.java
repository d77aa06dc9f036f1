/*
 * Carries a driver's profile, car, fees, statistics, share info, haunt areas and display labels,
 * all filled from one JSON object. parseJSON only wraps text in a JSONObject for parseJSONObject.
 * parseJSONObject reads each key with a fallback, so missing keys leave empty strings, zeros or
 * false. Nested arrays are delegated to CarFacilityEntity and CommentLabelEntity.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import com.zentafen.android.business.driver.CarFacilityEntity;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DriverInfo implements Serializable {
	public String id;
	public String name;
	public int carTypeId;
	public String head;
	public String carType;
	public String brand;
	public String plate;
	public double latitude;
	public double longitude;
	public long totalKilometers;
	public long totalTimes;
	public String cellphone;
	public boolean collected;
	public String company;
	public String labourCompany;
	public String share_url;
	public int seat_num;
	public String share_title;
	public String share_desc;
	public String share_icon;
	private boolean aromatherapyCar; // 是有芳香

	/** 车型头像（高清） */
	public String car_type_xhdpi;
	public int granularity;
	public String car_setup;
	public String car_age;
	/** (远程接口)用户是否是黑名单用户 */
	public boolean blacked;
	/** 是否是男司机 */
	public boolean isMan = true;
	/** 头像缩略图的url */
	public String headTumbnail;
	/** 用户标签 */
	public ArrayList<String> label;
	public String color_name;
	/** 用户评论H5页面特写地址 */
	public String featureUrl;
	public int driving_years;
	public int count_comment;// 评论数

	/** 好评率 */
	private int goodCommentRate;

	/** 评论标签统计 */
	private List<CommentLabelEntity> commentTagsStat;

	/** 评论司机车型配图 */
	private String carModelPhotoUrl;

	/** 服务次数 */
	public int service_times;

	/** 收藏数量 */
	public int collect_times;

	/** 最近三十天的服务次数 */
	public int service_times_in_thirty_days;

	/** 车型设备 */
	public List<CarFacilityEntity> carFacilityEntities;

	/**
	 * 价格：一小时
	 */
	public long perHourFee;

	/**
	 * 价格：一公里
	 */
	public long perKiloFee;

	/**
	 * 司机常驻区域
	 */
	public String[] haunt;

	/** 星级 */
	public int starLevel;

	/**
	 * Parses the driver from JSON text; throws when the text is no JSON object.
	 */
	public static DriverInfo parseJSON(String json) throws JSONException {
		return parseJSONObject(new JSONObject(json));
	}

	public String getDriverId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getHeadUrl() {
		return head;
	}

	public int getCarTypeId() {
		return carTypeId;
	}

	/**
	 * Returns null only when jo is null; otherwise every scalar field gets a value, and label is
	 * always a non-null list.
	 */
	public static DriverInfo parseJSONObject(JSONObject jo) {
		DriverInfo driver = null;
		if (null != jo) {
			driver = new DriverInfo();
			driver.name = jo.optString("name", "");
			driver.head = jo.optString("photo_id", "");
			driver.headTumbnail = jo.optString("photo_id_thumbnail", "");
			// A key present with JSON null also gives 0.
			driver.starLevel = jo.isNull("star_level") ? 0 : jo.optInt(
					"star_level", 0);
			driver.car_type_xhdpi = jo.optString("car_type_xhdpi", "");
			driver.car_setup = jo.optString("car_setup", "");
			driver.brand = jo.optString("brand", "");
			driver.plate = jo.optString("vehicle_number", "");
			driver.carType = jo.optString("car_type", "");
			driver.carTypeId = jo.optInt("car_type_id", 0);
			driver.id = jo.optString("driver_id", "");
			// No fallback is given here, so a missing key yields "" from optString.
			driver.car_age = jo.optString("car_age");
			driver.latitude = jo.optDouble("latitude", 0);
			driver.longitude = jo.optDouble("longitude", 0);
			driver.cellphone = jo.optString("cellphone", "");
			driver.collected = jo.optBoolean("is_collected", false);
			// The fallback is 1, so a response without is_blacked marks the driver as blacked. A
			// value of 0 or below gives false.
			driver.blacked = jo.optInt("is_blacked", 1) > 0;
			driver.company = jo.optString("company_name", "");
			driver.labourCompany = jo.optString("labour_company_name", "");
			driver.totalKilometers = jo.optLong("total_kilometers", 0);
			driver.totalTimes = jo.optLong("total_times", 0);
			driver.perHourFee = jo.optLong("fee_per_hour", 0);
			driver.perKiloFee = jo.optLong("fee_per_kilometer", 0);
			driver.collect_times = jo.optInt("collect_times", 0);
			driver.service_times = jo.optInt("service_times", 0);
			driver.granularity = jo.optInt("granularity", 0);
			// Needs granularity, which is parsed above. The flag starts false and turns true only
			// when is_aromatherapy_car is positive and granularity is positive.
			driver.setIs_aromatherapy_car(false);
			if (jo.optInt("is_aromatherapy_car") > 0) {
                if(driver.granularity>0){
                    driver.setIs_aromatherapy_car(true);
                }
            }
			// Percent escapes are decoded, for example "a%20b" becomes "a b", and "+" also becomes
			// a space. A malformed escape throws IllegalArgumentException out of this parser.
			driver.featureUrl = URLDecoder.decode(jo.optString("feature_url",
					""));
			driver.service_times_in_thirty_days = jo.optInt(
					"service_times_in_thirty_days", 0);
			driver.seat_num = jo.optInt("seat_num", 0);
			driver.driving_years = jo.optInt("driving_years", 0);
			driver.color_name = jo.optString("color_name", "");
			// Only the exact string "M", or a missing key, gives true; "m" or any other value
			// gives false.
			driver.isMan = "M".equals(jo.optString("gender", "M"));
			driver.setGood_comment_rate(jo.optInt("good_comment_rate", 0));
			driver.carFacilityEntities = CarFacilityEntity.parseEntity(jo
					.optJSONArray("car_facility_tag"));
			driver.setComment_tags_stat(CommentLabelEntity.parseJson(jo
					.optJSONArray("comment_tags_stat")));
			driver.count_comment = jo.optInt("count_comment", 0);
			driver.setCar_model_photo_url(jo.optString("car_model_photo_url",
					""));
			// When share_info is an object, its share_url overwrites this top-level value, and
			// becomes "" if share_info lacks that key.
			driver.share_url = jo.optString("share_url", "");
			JSONObject share_jo = jo.optJSONObject("share_info");
			if (null != share_jo) {
				driver.share_desc = share_jo.optString("share_desc", "");
				driver.share_icon = share_jo.optString("share_icon", "");
				driver.share_title = share_jo.optString("share_title", "");
				driver.share_url = share_jo.optString("share_url", "");
			}
			// The array is sized to the input, but empty strings are skipped, so their slots stay
			// null. For example ["A","","B"] gives {"A", null, "B"}. A missing or empty array
			// leaves haunt null.
			JSONArray hauntArray = jo.optJSONArray("haunt");
			if (null != hauntArray && hauntArray.length() > 0) {
				driver.haunt = new String[hauntArray.length()];
				for (int i = 0; i < hauntArray.length(); i++) {
					String haunt = hauntArray.optString(i);
					if (!TextUtils.isEmpty(haunt)) {
						driver.haunt[i] = haunt;
					}
				}
			}
			// Labels are ordered as constellation, age_decade and industry, each only if
			// non-empty, followed by every entry of the label array. Unlike the first three, array
			// entries are added even when empty.
			JSONArray ja = jo.optJSONArray("label");
			driver.label = new ArrayList<String>();
			String constellation = jo.optString("constellation");
			if (!TextUtils.isEmpty(constellation)) {
				driver.label.add(constellation);
			}
			String total_year = jo.optString("age_decade");

			if (!TextUtils.isEmpty(total_year)) {
				driver.label.add(total_year);
			}
			String industry = jo.optString("industry");
			if (!TextUtils.isEmpty(industry)) {
				driver.label.add(industry);
			}

			if (null != ja && ja.length() > 0) {
				for (int i = 0; i < ja.length(); i++) {

					String s = ja.optString(i);

					driver.label.add(s);
				}
			}
		}
		return driver;
	}

	public boolean isIs_aromatherapy_car() {
		return aromatherapyCar;
	}

	public void setIs_aromatherapy_car(boolean is_aromatherapy_car) {
		this.aromatherapyCar = is_aromatherapy_car;
	}

	public int getGood_comment_rate() {
		return goodCommentRate;
	}

	public void setGood_comment_rate(int good_comment_rate) {
		this.goodCommentRate = good_comment_rate;
	}

	public List<CommentLabelEntity> getComment_tags_stat() {
		return commentTagsStat;
	}

	public void setComment_tags_stat(List<CommentLabelEntity> comment_tags_stat) {
		this.commentTagsStat = comment_tags_stat;
	}

	public String getCar_model_photo_url() {
		return carModelPhotoUrl;
	}

	public void setCar_model_photo_url(String car_model_photo_url) {
		this.carModelPhotoUrl = car_model_photo_url;
	}

}
