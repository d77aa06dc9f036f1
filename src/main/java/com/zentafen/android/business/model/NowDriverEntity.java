/*
 * Holds one driver's profile, rating and pricing as sent by the server, and turns a JSON array of
 * drivers into a list of these objects. parseJsonArray makes one entity per array element and
 * copies each key that is present and not JSON null through the matching setter. Keys that are
 * absent or null leave the field initializers in place. The getters and setters only read and
 * write fields, with no checks or conversion.
 */
package com.zentafen.android.business.model;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NowDriverEntity implements Serializable {
	/**
	 * Fixed stream identifier, so adding or removing fields does not by itself make older
	 * serialized instances fail the version check.
	 */
	private static final long serialVersionUID = 2952260639083647421L;
	/** 司机ID */
	private int driver_id = 0;
	
	/** 司机名称 */
	private String name = "";
	
	/** 司机头像ID */
	private String photo_id = "";
	
	/** 司机评分 */
	private int score = 0;
	
	/** 司机最近接单数 */
	private int recent_accepted_count = 0;
	
	/** 司机所在城市  */
	private String city = "";
	
	/**
	 * Numeric car type id from the "car_type_id" key; stays 0 when the key is missing.
	 */
	private int car_type_id = 0;
	
	/** 司机车型  */
	private String car_type = "";
	
	/** 司机车辆品牌  */
	private String brand = "";
	
	/** 司机服务时的计时收费价格 */
	private int fee_per_hour = 0;
	
	/** 司机服务时的计程收费价格*/
	private int fee_per_kilometer = 0;
	
	/** 是否有香氛 */
	private boolean is_aromatherapy_car = false;
	
	/** 好评率  */
	private int good_comment_rate = 0;
	
	/** 当前粒度  */
	private int granularity = 3600;
	
	
	/**
	 * No setup here; every field starts from its initializer, for example granularity 3600 and all
	 * counts and fees 0.
	 */
	public NowDriverEntity() {
		
	}

	@Override
	public String toString() {
		// Lists the fields from driver_id through fee_per_kilometer only; the aromatherapy flag,
		// good comment rate and granularity do not appear in the text.
		return "NowDriverEntity [driver_id=" + driver_id + ", name=" + name + ", photo_id=" + photo_id + ", score="
				+ score + ", recent_accepted_count=" + recent_accepted_count + ", city=" + city + ", car_type_id="
				+ car_type_id + ", car_type=" + car_type + ", brand=" + brand + ", fee_per_hour=" + fee_per_hour
				+ ", fee_per_kilometer=" + fee_per_kilometer + "]";
	}

	/**
	 * 解析司机列表，遇到格式错误的条目时停止解析并返回已解析的部分
	 * 
	 * @param jsonArray 司机JSON数组
	 * @return 司机列表
	 */
	public static ArrayList<NowDriverEntity> parseJsonArray(JSONArray jsonArray) {
		// String.valueOf turns a null array into "null", so this logging call does not throw when
		// the input is null.
		LogUtils.debug("NowActiveEntity", jsonArray instanceof JSONArray ? NBSJSONArrayInstrumentation.toString(jsonArray) : String.valueOf(jsonArray));
		// The list is created before the null check, so a null array yields an empty list rather
		// than null.
		ArrayList<NowDriverEntity> entitys = new ArrayList<NowDriverEntity>();
		if (jsonArray != null) {
			// One try wraps the whole loop, so a JSONException at element k ends parsing and
			// elements 0 to k-1 stay in the list; e.g. three drivers where the second has
			// "score":"x" returns a list of one.
			try {
				final int size = jsonArray.length();
				
				
				for (int j = 0; j < size; j++) {
					// Throws JSONException when the element is not a JSON object, which ends the
					// loop as above.
					JSONObject jo = jsonArray.getJSONObject(j);
					NowDriverEntity entity = new NowDriverEntity();
					// isNull is true both for a missing key and for JSON null, so either case
					// keeps the field default.
					if (!jo.isNull("driver_id"))
						entity.setDirverId(jo.getInt("driver_id"));
					if (!jo.isNull("name"))
						entity.setName(jo.getString("name"));
					if (!jo.isNull("photo_id"))
						entity.setPhotoId(jo.getString("photo_id"));
					if (!jo.isNull("score"))
						entity.setScore(jo.getInt("score"));
					if (!jo.isNull("recent_accepted_count"))
						entity.setRecentAcceptedCount(jo.getInt("recent_accepted_count"));
					if (!jo.isNull("city"))
						entity.setCity(jo.getString("city"));
					if (!jo.isNull("car_type_id"))
						entity.setCarTypeId(jo.getInt("car_type_id"));
					if (!jo.isNull("car_type"))
						entity.setCarType(jo.getString("car_type"));
					if (!jo.isNull("brand"))
						entity.setBrand(jo.getString("brand"));
					if (!jo.isNull("fee_per_hour"))
						entity.setFeePerHour(jo.getInt("fee_per_hour"));
					if (!jo.isNull("fee_per_kilometer"))
						entity.setFeePerKilometer(jo.getInt("fee_per_kilometer"));
					if(!jo.isNull("is_aromatherapy_car"))
						entity.setIs_aromatherapy_car(jo.getInt("is_aromatherapy_car")>0);
					if(!jo.isNull("good_comment_rate"))
						entity.setGood_comment_rate(jo.getInt("good_comment_rate"));
					if(!jo.isNull("granularity"))
						entity.setGranularity(jo.getInt("granularity"));
					// An entity is added only after all its keys were read, so a driver whose
					// parsing failed is left out entirely.
					entitys.add(entity);
				}
			} catch (JSONException e) {
				// The exception is only printed, so the caller cannot tell a cut-short list from a
				// complete one.
				e.printStackTrace();
			}
		}
		return entitys;
	}

	/**
	 * Returns 0 when the server entry had no driver_id.
	 */
	public int getDirverId() {
		return driver_id;
	}

	public void setDirverId(int driver_id) {
		this.driver_id = driver_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhotoId() {
		return photo_id;
	}

	public void setPhotoId(String photo_id) {
		this.photo_id = photo_id;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getRecentAcceptedCount() {
		return recent_accepted_count;
	}

	public void setRecentAcceptedCount(int recent_accepted_count) {
		this.recent_accepted_count = recent_accepted_count;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getCarTypeId() {
		return car_type_id;
	}

	public void setCarTypeId(int car_type_id) {
		this.car_type_id = car_type_id;
	}

	public String getCarType() {
		return car_type;
	}

	public void setCarType(String car_type) {
		this.car_type = car_type;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public int getFeePerHour() {
		return fee_per_hour;
	}

	public void setFeePerHour(int fee_per_hour) {
		this.fee_per_hour = fee_per_hour;
	}

	public int getFeePerKilometer() {
		return fee_per_kilometer;
	}

	public void setFeePerKilometer(int fee_per_kilometer) {
		this.fee_per_kilometer = fee_per_kilometer;
	}

	/**是否有香氛  */
	public boolean isIs_aromatherapy_car() {
		return is_aromatherapy_car;
	}

	/**是否有香氛  */
	public void setIs_aromatherapy_car(boolean is_aromatherapy_car) {
		this.is_aromatherapy_car = is_aromatherapy_car;
	}

	public int getGood_comment_rate() {
		return good_comment_rate;
	}

	public void setGood_comment_rate(int good_comment_rate) {
		this.good_comment_rate = good_comment_rate;
	}

	/** 当前粒度 */
	public int getGranularity() {
		return granularity;
	}

	/** 当前粒度 */
	public void setGranularity(int granularity) {
		this.granularity = granularity;
	}
	
	

	
}
