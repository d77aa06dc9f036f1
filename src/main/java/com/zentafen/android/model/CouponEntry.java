/*
 * Holds one coupon record and turns a server reply into a list of them. pareserJsonObject reads
 * the "data" array, copies each element's keys through the setters into a new CouponEntry, and
 * returns the list in array order. Missing or JSON-null keys fall back to defaults instead of
 * failing, so callers always get a non-null list, possibly empty.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponEntry {


	/**
	 * Parsed with getDouble, unlike discount, which is parsed with getInt; it is 0 when the key is
	 * missing or null.
	 */
	private double limit_amount;
	private int discount;
	/**
	 * Kept as text; the parser stores "0" rather than "" when the key is missing, so it is empty
	 * after parsing only if the server sends an empty string.
	 */
	private String facevalue;
	/**
	 * status, coupon_id and receive_time start at 0, which is also what the parser stores for a
	 * missing key.
	 */
	private int status = 0;
	private long coupon_id = 0;
	private long receive_time = 0;
	private String exchange_code;
	private int type; // 类型
	private String car_type;
	private String city;
	private long id;
	private String restricted_product_type;
	private long end_time;
	private String name;
	private long start_time;
	private String user_id;
	private String comment;
	private int active_id;

	public double getLimit_amount() {
		return limit_amount;
	}

	public void setLimit_amount(double limit_amount) {
		this.limit_amount = limit_amount;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public String getFacevalue() {
		return facevalue;
	}

	public void setFacevalue(String facevalue) {
		this.facevalue = facevalue;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getCoupon_id() {
		return coupon_id;
	}

	public void setCoupon_id(long coupon_id) {
		this.coupon_id = coupon_id;
	}

	public long getReceive_time() {
		return receive_time;
	}

	public void setReceive_time(long receive_time) {
		this.receive_time = receive_time;
	}

	public String getExchange_code() {
		return exchange_code;
	}

	public void setExchange_code(String exchange_code) {
		this.exchange_code = exchange_code;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getRestricted_product_type() {
		return restricted_product_type;
	}

	public void setRestricted_product_type(String restricted_product_type) {
		this.restricted_product_type = restricted_product_type;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getStart_time() {
		return start_time;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getActive_id() {
		return active_id;
	}

	public void setActive_id(int active_id) {
		this.active_id = active_id;
	}

	/**
	 * Returns an empty list when "data" has no elements. If "data" is missing, or any element
	 * holds a value of the wrong type, the JSONException ends the loop and the entries built so
	 * far are returned.
	 */
	public static ArrayList<CouponEntry> pareserJsonObject(JSONObject object) {
		Logger.d("CouponEntry", object.toString());
		ArrayList<CouponEntry> list = new ArrayList<CouponEntry>();

		try {
			// The "data" value is fetched as a string and parsed again, so the array is built from
			// its text form.
			JSONArray array = new JSONArray(object.getString("data"));
			int len = array.length();
			for (int i = 0; i < len; i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				if (!jsonObject.isNull("city")) {
					jsonObject.getString("city");
				}
				OrderComfirmInfoEntry mEntry = OrderComfirmInfoEntry
						.getinstance();
				
				CouponEntry coupons_bean = new CouponEntry();
				// Each field checks isNull first, which is true both for an absent key and for
				// JSON null; strings then default to "" and numbers to 0.
				coupons_bean.setActive_id(jsonObject.isNull("active_id") ? 0
						: jsonObject.getInt("active_id"));
				coupons_bean.setCar_type(jsonObject.isNull("car_type") ? ""
						: jsonObject.getString("car_type"));
				coupons_bean.setCity(jsonObject.isNull("city") ? ""
						: jsonObject.getString("city"));
				coupons_bean.setComment(jsonObject.isNull("comment") ? ""
						: jsonObject.getString("comment"));
				coupons_bean
						.setCoupon_id(jsonObject.isNull("coupon_id") ? 0
								: jsonObject.getLong("coupon_id"));
				coupons_bean.setEnd_time(jsonObject.isNull("end_time") ? 0
						: jsonObject.getLong("end_time"));
				coupons_bean.setExchange_code(jsonObject
						.isNull("exchange_code") ? ""
						: jsonObject.getString("exchange_code"));
				coupons_bean.setId(jsonObject.isNull("id") ? 0 : jsonObject
						.getLong("id"));
				coupons_bean.setName(jsonObject.isNull("name") ? "" : jsonObject
						.getString("name"));
				coupons_bean.setReceive_time(jsonObject.isNull("receive_time") ? 0
						: jsonObject.getLong("receive_time"));
				coupons_bean.setRestricted_product_type(jsonObject
						.isNull("restricted_product_type") ? ""
						: jsonObject.getString("restricted_product_type"));
				coupons_bean.setStart_time(jsonObject.isNull("start_time") ? 0
						: jsonObject.getLong("start_time"));
				coupons_bean.setStatus(jsonObject.isNull("status") ? 0
						: jsonObject.getInt("status"));
				coupons_bean.setType(jsonObject.isNull("type") ? 0 : jsonObject
						.getInt("type"));
				coupons_bean.setUser_id(jsonObject.isNull("user_id") ? ""
						: jsonObject.getString("user_id"));

				// Defaults to the text "0" rather than "", unlike the other string fields.
				coupons_bean.setFacevalue(jsonObject.isNull("facevalue") ? "0"
						: jsonObject.getString("facevalue"));
				coupons_bean.setDiscount(jsonObject.isNull("discount") ? 0
						: jsonObject.getInt("discount"));
				coupons_bean
						.setLimit_amount(jsonObject.isNull("limit_amount") ? 0
								: jsonObject.getDouble("limit_amount"));
				// Entries are appended in array order, so list index i matches data[i] for every
				// element parsed before any failure.
				list.add(coupons_bean);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return list;

	}

	/**
	 * Lists every field except limit_amount, discount and facevalue.
	 */
	@Override
	public String toString() {
		return "CouponEntry [status=" + status + ", coupon_id=" + coupon_id
				+ ", receive_time=" + receive_time + ", exchange_code="
				+ exchange_code + ", type=" + type + ", car_type=" + car_type
				+ ", city=" + city + ", id=" + id
				+ ", restricted_product_type=" + restricted_product_type
				+ ", end_time=" + end_time + ", name=" + name
				+ ", start_time=" + start_time + ", user_id=" + user_id
				+ ", comment=" + comment + ", active_id=" + active_id + "]";
	}

}
