/*
 * Extends the coupon model with the fields of a coupon the user holds: owner id, car types,
 * cities, receive time, an extra description and an availability flag. parseJson4Available turns a
 * JSON array into a list, reading ids and times from each top-level element and the coupon details
 * from its nested "coupon" object. It overrides the parent's caption, is_expire_soon and
 * business_type accessors with its own fields, so for this class the parent's copies of those
 * three stay at their defaults.
 */
package com.zentafen.android.my.coupon.entity;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponAvailableEntity extends CouponEntity implements Serializable {

	/**
	 * 可用优惠券实体
	 */
	private static final long serialVersionUID = 9087493538990118926L;

	private long user_id;


	private String caption;

	private String[] car_type;  // 车型数组
	private String[] city;      // 城市数组
	private long receive_time;  // 领取时间
	private String coupon_desc; // 优惠券描述
	private int is_expire_soon;
	private int business_type;
	@Override
	public int getIs_expire_soon() {
		return is_expire_soon;
	}

	@Override
	public void setIs_expire_soon(int is_expire_soon) {
		this.is_expire_soon = is_expire_soon;
	}

	@Override
	public int getBusiness_type() {
		return business_type;
	}

	@Override
	public void setBusiness_type(int business_type) {
		this.business_type = business_type;
	}

	/**
	 * Shows parent fields through the getters and this class's own fields directly; is_expire_soon
	 * and business_type are left out.
	 */
	@Override
	public String toString() {
		return "CouponAvailableEntry [id="
				+ this.getId() + ", coupon_id="
				+ this.getCoupon_id() + ", coupon_name="
				+ this.getCoupon_name() + ", coupon_type="
				+ this.getCoupon_type() + ", start_time="
				+ this.getStart_time() + ", end_time="
				+ this.getEnd_time() + ", mode="
				+ this.getMode() + ", facevalue="
				+ this.getFacevalue() + ", limit_amount="
				+ this.getLimit_amount() + ", limit_field="
				+ this.getLimit_field() + ", flag="
				+ this.getFlag() + ", description="
				+ this.getDescription() + ", user_id="
				+ this.user_id + ", caption="
				+ this.caption + ", car_type="
				+ Arrays.toString(this.car_type) + ", city="
				+ Arrays.toString(this.city) + ", receive_time="
				+ this.receive_time + ", coupon_desc="
				+ this.coupon_desc + ", isVailable="
				+ this.isVailable  + "]";
	}

	/**
	 * Never returns null; a null array gives an empty list. Every element that is an object is
	 * added, even without a "coupon" part, in which case only id, coupon_id, is_expire_soon, the
	 * times, user_id and caption are set. If an element is not an object, getJSONObject throws and
	 * the catch ends the loop, so the list holds only the elements before it.
	 */
	public static List<CouponAvailableEntity> parseJson4Available(JSONArray can_used) {
		List<CouponAvailableEntity> couponList = new ArrayList<CouponAvailableEntity>();
		if (can_used != null) {
			try {
				int length = can_used.length();
				for (int i = 0; i < length; i++) {
					JSONObject rawObj = can_used.getJSONObject(i);
					CouponAvailableEntity obj = new CouponAvailableEntity();
					obj.setId(rawObj.optLong("id", 0));
					obj.setCoupon_id(rawObj.optLong("coupon_id", 0));
					// optInt without a fallback yields 0 when the key is missing.
					obj.setIs_expire_soon(rawObj.optInt("is_expire_soon"));
					obj.setStart_time(rawObj.optLong("start_time", 0));
					obj.setEnd_time(rawObj.optLong("end_time", 0));
					obj.setUser_id(CommonUtils.getJsonLong(rawObj, "user_id"));
					obj.setCaption(rawObj.optString("caption", ""));

					// isNull guards JSON null and optJSONObject guards a non-object value, so
					// getJSONObject below cannot throw.
					if(!rawObj.isNull("coupon")
							&&rawObj.optJSONObject("coupon")!=null){
						JSONObject json_couponinfo = rawObj.getJSONObject("coupon");
						obj.setCoupon_type(json_couponinfo.optInt("coupon_type",0));
						obj.setCoupon_name(json_couponinfo.optString("coupon_name",""));
						obj.setMode(json_couponinfo.optInt("mode",0));
						String car_type = json_couponinfo.optString("car_type","");
						// Split whenever the value is non-empty. A single value such as "3" gives
						// a one-element array; an empty value leaves car_type null.
						if (car_type.length() > 0) {
							// The pipe is escaped because split takes a regex; "1|3" gives
							// ["1","3"].
							obj.setCar_type(car_type.split("\\|"));
						}
						String city = json_couponinfo.optString("city_list", "");
						// Same rule as car_type: an empty value leaves city null.
						if (city.length() > 0) {
							obj.setCity(city.split(","));
						}
						obj.setFacevalue(json_couponinfo.optInt("facevalue", 0));
						obj.setLimit_field(json_couponinfo.optString("limit_field", ""));
						obj.setLimit_amount(json_couponinfo.optDouble("limit_amount", 0));
						obj.setReceive_time(json_couponinfo.optLong("receive_time", 0));
						obj.setCoupon_desc(json_couponinfo.optString("coupon_desc", ""));

						obj.setFlag(json_couponinfo.optInt("flag", 0));
						// Overwrites the field's starting value of 1: a coupon object lacking
						// isVailable gives 0, while an element with no coupon object keeps 1.
						obj.setIsVailable(json_couponinfo.optInt("isVailable", 0));
						obj.setBusiness_type(json_couponinfo.optInt("business_type"));

						JSONArray des = json_couponinfo.optJSONArray("description");
						// Joins the non-empty lines with newlines placed before each later line,
						// so there is no trailing newline; ["a","","b"] gives "a\nb". An empty or
						// absent array gives an empty description.
						StringBuilder builder = new StringBuilder();
						builder.append("");
						if (des != null && des.length() > 0) {
							for (int j = 0; j < des.length(); j++) {
								String desc = des.optString(j);
								if (desc != null && !desc.equals("")) {
									if (builder.length() > 0){
										builder.append("\n"+desc);
									} else {
										builder.append(desc);
									}

								}
							}
						}
						obj.setDescription(builder.toString());

					}
					couponList.add(obj);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return couponList;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	@Override
	public String getCaption() {
		return caption;
	}

	@Override
	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String[] getCar_type() {
		return car_type;
	}

	public void setCar_type(String[] car_type) {
		this.car_type = car_type;
	}

	public String[] getCity() {
		return city;
	}

	public void setCity(String[] city) {
		this.city = city;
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

	public int getIsVailable() {
		return isVailable;
	}

	public void setIsVailable(int isVailable) {
		this.isVailable = isVailable;
	}

	/**
	 * Starts at 1, a value that after parsing only elements without a coupon object keep.
	 */
	private int isVailable=1;
}
