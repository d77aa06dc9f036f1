/*
 * Builds a mileage-combo promotion from its JSON object; MileageComboCoupon creates it for
 * preference_type 7 and stores it as the TypeSuper promotion. parseMileageCombo copies each key
 * with optString, optInt or CommonUtils.getLong. It then joins the "description" string array into
 * one newline-separated string, the same way SubCoupon does. Quantities such as distance,
 * time_length and long_distance stay strings as sent, while night_time_length and receive_time are
 * longs.
 */
package com.zentafen.android.Biz.FunctionBiz.Chat.Model;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 里程套餐
 */
public class SubMileageCombo extends TypeSuper implements Serializable {
	private String mileage_combo_type; //类型
	private String mileage_combo_name;
	private String product_type_id_list; //产品规格
	private String car_type; //车型
	private String city_list; //城市
	private String distance; //里程
	private String time_length; //套餐时长
	private String long_distance; //超出里程可提供上限
	private long night_time_length; //免夜间服务费总时长
	private long receive_time;
	private String mileage_combo_desc;
	private int flag;
	private String description;
	/**
	 * Read by MileageComboCoupon together with flag to fill its own fields of the same names.
	 */
	private int is_available;

	/**
	 * Never returns null; with a null argument the fields keep Java defaults and description stays
	 * null.
	 */
	public static SubMileageCombo parseMileageCombo(JSONObject jsonObject) {
		SubMileageCombo mileageCombo = new SubMileageCombo();
		if (null != jsonObject) {
			mileageCombo.setCar_type(jsonObject.optString("car_type"));
			mileageCombo.setReceive_time(CommonUtils.getLong(jsonObject,"receive_time"));
			mileageCombo.setCity_list(jsonObject.optString("city_list"));
			// Read as a string, unlike coupon_type in SubCoupon, which is read as an int.
			mileageCombo.setMileage_combo_type(jsonObject.optString("mileage_combo_type"));
			mileageCombo.setMileage_combo_name(jsonObject.optString("mileage_combo_name"));
			mileageCombo.setMileage_combo_desc(jsonObject.optString("mileage_combo_desc"));
			mileageCombo.setProduct_type_id_list(jsonObject.optString("product_type_id_list"));
			mileageCombo.setDistance(jsonObject.optString("distance"));
			mileageCombo.setTime_length(jsonObject.optString("time_length"));
			mileageCombo.setLong_distance(jsonObject.optString("long_distance"));
			mileageCombo.setNight_time_length(CommonUtils.getLong(jsonObject,"night_time_length"));
			mileageCombo.setFlag(jsonObject.optInt("flag"));
			mileageCombo.setIs_available(jsonObject.optInt("is_available"));
			// A missing key or a non-array value yields null here, and description is then left
			// null rather than empty.
			JSONArray description = jsonObject.optJSONArray("description");
			StringBuilder stringBuilder;
			if (null != description) {
				stringBuilder = new StringBuilder();
				stringBuilder.append("");
				// With an empty array the loop is skipped and description becomes an empty string.
				if (description.length() > 0) {
					for (int i = 0; i < description.length(); i++) {
						String descriptions = description.optString(i);
						// Blank entries are skipped. Example: ["x", "y"] gives "x\n" at index 0
						// and "y" at index 1, the last, producing "x\ny".
						if (null != descriptions && !descriptions.equals("")) {
							if (i == description.length()-1) {
								stringBuilder.append(descriptions);
							} else {
								stringBuilder.append(descriptions + "\n");
							}
						}
					}
				}

				mileageCombo.setDescription(stringBuilder.toString());
			}
		}
		return mileageCombo;
	}

	/**
	 * Sets every field directly with no parsing or checks; the description passed here is stored
	 * as is, not joined from an array.
	 */
	public SubMileageCombo(String mileage_combo_type, String mileage_combo_name, String product_type_id_list, String car_type, String city_list, String distance, String time_length, String long_distance, long night_time_length, long receive_time, String mileage_combo_desc, int flag, String description, int is_available) {
		this.mileage_combo_type = mileage_combo_type;
		this.mileage_combo_name = mileage_combo_name;
		this.product_type_id_list = product_type_id_list;
		this.car_type = car_type;
		this.city_list = city_list;
		this.distance = distance;
		this.time_length = time_length;
		this.long_distance = long_distance;
		this.night_time_length = night_time_length;
		this.receive_time = receive_time;
		this.mileage_combo_desc = mileage_combo_desc;
		this.flag = flag;
		this.description = description;
		this.is_available = is_available;
	}

	/**
	 * Used by parseMileageCombo, which then fills the fields through the setters.
	 */
	public SubMileageCombo() {
	}

	public String getMileage_combo_type() {
		return mileage_combo_type;
	}
	public void setMileage_combo_type(String mileage_combo_type) {
		this.mileage_combo_type = mileage_combo_type;
	}
	public String getMileage_combo_name() {
		return mileage_combo_name;
	}
	public void setMileage_combo_name(String mileage_combo_name) {
		this.mileage_combo_name = mileage_combo_name;
	}
	public String getProduct_type_id_list() {
		return product_type_id_list;
	}
	public void setProduct_type_id_list(String product_type_id_list) {
		this.product_type_id_list = product_type_id_list;
	}
	public String getCar_type() {
		return car_type;
	}
	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}
	public String getCity_list() {
		return city_list;
	}
	public void setCity_list(String city_list) {
		this.city_list = city_list;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getTime_length() {
		return time_length;
	}
	public void setTime_length(String time_length) {
		this.time_length = time_length;
	}
	public String getLong_distance() {
		return long_distance;
	}
	public void setLong_distance(String long_distance) {
		this.long_distance = long_distance;
	}
	public long getNight_time_length() {
		return night_time_length;
	}
	public void setNight_time_length(long night_time_length) {
		this.night_time_length = night_time_length;
	}
	public long getReceive_time() {
		return receive_time;
	}
	public void setReceive_time(long receive_time) {
		this.receive_time = receive_time;
	}
	public String getMileage_combo_desc() {
		return mileage_combo_desc;
	}
	public void setMileage_combo_desc(String mileage_combo_desc) {
		this.mileage_combo_desc = mileage_combo_desc;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getIs_available() {
		return is_available;
	}

	public void setIs_available(int is_available) {
		this.is_available = is_available;
	}
}
