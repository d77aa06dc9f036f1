/*
 * Builds an ordinary coupon's detail from its JSON object; MileageComboCoupon stores it as the
 * promotion for any preference_type other than 7. Most keys are copied one-to-one through
 * optString, optInt or CommonUtils.getLong. The "description" array is joined into a single
 * newline-separated string.
 */
package com.zentafen.android.Biz.FunctionBiz.Chat.Model;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评估优惠券
 */
public class SubCoupon extends TypeSuper implements Serializable {
	private int coupon_type; //类型
	private String coupon_name;
	private int mode;
	private String car_type; //车型
	private String city_list; //城市
	private String facevalue; //面值
	private String limit_field; //限制字段
	private String limit_amount; //限制金额
	private long receive_time;
	private String coupon_desc;
	private int flag;
	private int business_type;
	/**
	 * Copied up into the owning MileageComboCoupon, whose is_available and flag mirror these
	 * values.
	 */
	private int is_available;
	/**
	 * Null when the JSON has no "description" array; otherwise holds the joined text built in
	 * parseCoupon.
	 */
	private String description;

	/**
	 * Always returns a non-null SubCoupon; for a null argument every field keeps its Java default.
	 */
	public static SubCoupon parseCoupon(JSONObject jsonObject) {
		SubCoupon subCoupon = new SubCoupon();
		if (null != jsonObject) {
			subCoupon.setCar_type(jsonObject.optString("car_type"));
			subCoupon.setReceive_time(CommonUtils.getLong(jsonObject,"receive_time"));
			subCoupon.setCity_list(jsonObject.optString("city_list"));
			subCoupon.setCoupon_type(jsonObject.optInt("coupon_type"));
			subCoupon.setCoupon_name(jsonObject.optString("coupon_name"));
			subCoupon.setCoupon_desc(jsonObject.optString("coupon_desc"));
			subCoupon.setFacevalue(jsonObject.optString("facevalue"));
			subCoupon.setLimit_amount(jsonObject.optString("limit_amount"));
			subCoupon.setLimit_field(jsonObject.optString("limit_field"));
			subCoupon.setBusiness_type(jsonObject.optInt("business_type"));
			subCoupon.setFlag(jsonObject.optInt("flag"));
			subCoupon.setIs_available(jsonObject.optInt("is_available"));
			subCoupon.setMode(jsonObject.optInt("mode"));

			// optJSONArray gives null both when the key is missing and when its value is not an
			// array, leaving description null.
			JSONArray description = jsonObject.optJSONArray("description");
			StringBuilder stringBuilder;
			if (null != description) {
				stringBuilder = new StringBuilder();
				stringBuilder.append("");
				// An empty array skips the loop, and description becomes an empty string rather
				// than null.
				if (description.length() > 0) {
					for (int i = 0; i < description.length(); i++) {
						String descriptions = description.optString(i);
						// Empty elements are dropped. Example: ["a", "", "b"] appends "a\n" at
						// index 0, nothing at index 1 and "b" at the last index, giving "a\nb".
						if (null != descriptions && !descriptions.equals("")) {
							if (i == description.length()-1) {
								stringBuilder.append(descriptions);
							} else {
								// Every kept element except the one at the last index gets a
								// trailing newline.
								stringBuilder.append(descriptions + "\n");
							}
						}
					}
				}

				subCoupon.setDescription(stringBuilder.toString());
			}
		}
		return subCoupon;
	}

	public int getCoupon_type() {
		return coupon_type;
	}
	public void setCoupon_type(int coupon_type) {
		this.coupon_type = coupon_type;
	}
	public String getCoupon_name() {
		return coupon_name;
	}
	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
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
	public String getFacevalue() {
		return facevalue;
	}
	public void setFacevalue(String facevalue) {
		this.facevalue = facevalue;
	}
	public String getLimit_field() {
		return limit_field;
	}
	public void setLimit_field(String limit_field) {
		this.limit_field = limit_field;
	}
	public String getLimit_amount() {
		return limit_amount;
	}
	public void setLimit_amount(String limit_amount) {
		this.limit_amount = limit_amount;
	}
	public long getReceive_time() {
		return receive_time;
	}
	public void setReceive_time(long receive_time) {
		this.receive_time = receive_time;
	}
	public String getCoupon_desc() {
		return coupon_desc;
	}
	public void setCoupon_desc(String coupon_desc) {
		this.coupon_desc = coupon_desc;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(int business_type) {
		this.business_type = business_type;
	}

	public int getIs_available() {
		return is_available;
	}

	public void setIs_available(int is_available) {
		this.is_available = is_available;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
