/*
 * Represents one saved address of a user and fills it from a response object, reading one field
 * per key with a fallback for every missing or null key.
 */
package com.zentafen.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UseOftenAddressEntry {
	private long update_time;

	public long getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}

	/**
	 * The parser stores 0 when status is absent, a value outside the 1 and 2 listed beside this
	 * field.
	 */
	private int status;// :
						// 1，正常2，删除,
	private String address;// :
							// 详细地址,
	private String address_name;// :
								// 地址名称,
	private long create_time;// :
								// 创建时间,
	private String latlng;// :
							// 地址坐标,
	private long user_id;// :
							// 用户id,
	private int user_address_id;// :
								// 地址id,
	private String address_detail;// :
									// 地址详细描述
	private String city;// :
						// 城市标识

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress_name() {
		return address_name;
	}

	public void setAddress_name(String address_name) {
		this.address_name = address_name;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public String getLatlng() {
		return latlng;
	}

	public void setLatlng(String latlng) {
		this.latlng = latlng;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}

	public int getUser_address_id() {
		return user_address_id;
	}

	public void setUser_address_id(int user_address_id) {
		this.user_address_id = user_address_id;
	}

	public String getAddress_detail() {
		return address_detail;
	}

	public void setAddress_detail(String address_detail) {
		this.address_detail = address_detail;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	@Override
	public String toString() {
		return "UseOftenAddressEntry [update_time=" + update_time + ", status="
				+ status + ", address=" + address + ", address_name="
				+ address_name + ", create_time=" + create_time + ", latlng="
				+ latlng + ", user_id=" + user_id + ", user_address_id="
				+ user_address_id + ", address_detail=" + address_detail
				+ ", city=" + city + "]";
	}

	public static UseOftenAddressEntry parserJsonObject(JSONObject jsonObject) {
		// Fields are read in a fixed order. If one read throws, the catch leaves that field and
		// all later ones at Java defaults, null for strings and 0 for numbers, rather than the
		// empty strings and zeros the fallbacks give.
		UseOftenAddressEntry use_often_address_entry = new UseOftenAddressEntry();
		try {
			// Every read uses the same pattern: isNull is true for an absent key or a JSON null,
			// and the setter then receives 0 for numbers or an empty string for text.
			use_often_address_entry
					.setUpdate_time(jsonObject.isNull("update_time") ? 0
							: jsonObject.getLong("update_time"));
			use_often_address_entry.setStatus(jsonObject.isNull("status") ? 0
					: jsonObject.getInt("status"));
			use_often_address_entry.setAddress(jsonObject.isNull("address") ? ""
					: jsonObject.getString("address"));
			use_often_address_entry
					.setAddress_name(jsonObject.isNull("address_name") ? ""
							: jsonObject.getString("address_name"));
			use_often_address_entry
					.setCreate_time(jsonObject.isNull("create_time") ? 0
							: jsonObject.getLong("create_time"));
			// latlng is kept as the raw text from the response; it is not split into coordinates
			// here.
			use_often_address_entry.setLatlng(jsonObject.isNull("latlng") ? ""
					: jsonObject.getString("latlng"));
			use_often_address_entry.setUser_id(jsonObject.isNull("user_id") ? 0
					: jsonObject.getLong("user_id"));
			use_often_address_entry
					.setUser_address_id(jsonObject.isNull("user_address_id") ? 0
							: jsonObject.getInt("user_address_id"));
			use_often_address_entry
					.setAddress_detail(jsonObject.isNull("address_detail") ? ""
							: jsonObject.getString("address_detail"));
			use_often_address_entry.setCity(jsonObject.isNull("city") ? ""
					: jsonObject.getString("city"));
		} catch (JSONException e) {
			// The exception is only printed; the partly filled object is still returned, never
			// null.
			e.printStackTrace();
		}
		return use_often_address_entry;
	}
}
