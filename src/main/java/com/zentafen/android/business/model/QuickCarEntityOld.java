/*
 * Holds a quick-car order template and converts it in both directions. The template has top-level
 * order metadata and a nested content object with trip, passenger and invoice fields.
 * parseJSONObject builds entities from a JSON array, turning missing or JSON-null keys into empty
 * strings. Four static builders flatten an entity into string maps of request parameters, each
 * with its own key names, for example car_type_id versus car_type_ids, or from_pos versus
 * start_position versus start_description. Every builder reads the coordinate type from
 * ZentafenApplication.lastShowLocation, so that must be set before any builder is called.
 */
package com.zentafen.android.business.model;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.DeviceInfoUtils;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickCarEntityOld implements Serializable {

	private static final long serialVersionUID = 1L;
	public final static String TAG = QuickCarEntityOld.class.getSimpleName();

	/**
	 * parseJSONObject never sets auxiliary, crmUrl or isActivited, so parsed instances keep these
	 * defaults.
	 */
	public String auxiliary = "";
	public String order_short_id = "";
	public String created = "";
	public String updated = "";
	public String status = "";
	public String user_id = "";
	public String crmUrl = "";
	public boolean isActivited = false;
	public String name = "";
	/**
	 * Starts as an empty content object so the builders can read fields of a newly constructed
	 * instance; parseJSONObject replaces it with its own object.
	 */
	public QuickCarContent content = new QuickCarContent();

	public static class QuickCarContent implements Serializable {
		private static final long serialVersionUID = 1L;
		public String city = ""; // 城市
		public String product_type_id = ""; // 服务类型ID
		public String car_type_id = ""; // 车型ID 多个ID以逗号分隔
		public String start_lng = ""; // 起点经度
		public String start_lat = ""; // 起点纬度
		public String from_pos = ""; // 起点标示
		public String to_pos = ""; // 终点标示
		public String start_address = ""; // 起点详细地址
		public String end_address = ""; // 终点详细地址
		public String end_lng = ""; // 终点经度
		public String end_lat = ""; // 终点纬度
		public String time_length = ""; // 时长 仅接送机
		/**
		 * Read from, and sent back under, the JSON key user_name rather than passenger_name.
		 */
		public String passenger_name = ""; // 乘车人名称
		public String passenger_phone = ""; // 乘车人电话
		/**
		 * Not read by parseJSONObject, so parsed entities keep 1; only getCommitOrderParams sends
		 * it.
		 */
		public int passenger_sms = 1; // 是否发送短信 1-需要;0-不需要
		public String msg = ""; // 订单描述
		public String sms = ""; // 短信内容
		public String invoice = ""; // 发票 0-不需要 1-需要
		public String receipt_title = ""; // 发票抬头
		public String address = ""; // 收货地址
		public String postcode = ""; // 收货邮编
		public String receipt_content = "";// 发布内容
		public String icon_image = "";// 常常用首页图标
		public String bg_image = "";// 常用品首页背景图片
		public String area_code = ""; // 区号

	}

	/**
	 * 把json数组转换成快速用车类型实例
	 */
	public static List<QuickCarEntityOld> parseJSONObject(JSONArray jsonArray) {
		// Only JSONException is caught, and jsonArray must be non-null. On an exception the loop
		// stops and the entries built so far are returned, so the list can be shorter than the
		// array.
		List<QuickCarEntityOld> carList = new ArrayList<QuickCarEntityOld>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject quickCarJson = jsonArray.getJSONObject(i);
				// If quickCarJson is null, quickCarType stays null and that null is still added to
				// the list below.
				QuickCarEntityOld quickCarType = null;
				if (quickCarJson != null) {
					quickCarType = new QuickCarEntityOld();
					QuickCarContent quickContent = new QuickCarContent();

					// isNull is true for both a missing key and a JSON null, so both become "".
					// optString gives non-string values as text, so a numeric status 2 becomes
					// "2".
					quickCarType.order_short_id = quickCarJson
							.isNull("order_short_id") ? "" : quickCarJson
							.optString("order_short_id");
					quickCarType.created = quickCarJson.isNull("created") ? ""
							: quickCarJson.optString("created");
					quickCarType.updated = quickCarJson.isNull("updated") ? ""
							: quickCarJson.optString("updated");
					quickCarType.status = quickCarJson.isNull("status") ? ""
							: quickCarJson.optString("status");
					quickCarType.user_id = quickCarJson.isNull("user_id") ? ""
							: quickCarJson.optString("user_id");

					quickCarType.name = quickCarJson.isNull("name") ? ""
							: quickCarJson.optString("name");

					// A missing, null or non-object "content" leaves every content field at its
					// default, because optJSONObject returns null for a non-object.
					if (!quickCarJson.isNull("content")) {
						JSONObject content = quickCarJson
								.optJSONObject("content");
						if (content != null) {
							quickContent.city = content.isNull("city") ? ""
									: content.optString("city");
							quickContent.product_type_id = content
									.isNull("product_type_id") ? "" : content
									.optString("product_type_id");
							quickContent.car_type_id = content
									.isNull("car_type_id") ? "" : content
									.optString("car_type_id");
							quickContent.start_lng = content
									.isNull("start_lng") ? "" : content
									.optString("start_lng");
							quickContent.start_lat = content
									.isNull("start_lat") ? "" : content
									.optString("start_lat");
							quickContent.from_pos = content
									.isNull("from_pos") ? "" : content
									.optString("from_pos");
							quickContent.to_pos = content.isNull("to_pos") ? ""
									: content.optString("to_pos");
							quickContent.start_address = content
									.isNull("start_address") ? "" : content
									.optString("start_address");
							quickContent.end_address = content
									.isNull("end_address") ? "" : content
									.optString("end_address");
							quickContent.end_lng = content.isNull("end_lng") ? ""
									: content.optString("end_lng");
							quickContent.end_lat = content.isNull("end_lat") ? ""
									: content.optString("end_lat");
							quickContent.time_length = content
									.isNull("time_length") ? "" : content
									.optString("time_length");
							quickContent.passenger_name = content
									.isNull("user_name") ? "" : content
									.optString("user_name");
							quickContent.passenger_phone = content
									.isNull("passenger_phone") ? "" : content
									.optString("passenger_phone");
							quickContent.msg = content.isNull("msg") ? ""
									: content.optString("msg");
							quickContent.sms = content.isNull("sms") ? ""
									: content.optString("sms");
							quickContent.invoice = content.isNull("invoice") ? ""
									: content.optString("invoice");
							quickContent.receipt_title = content
									.isNull("receipt_title") ? "" : content
									.optString("receipt_title");
							quickContent.address = content.isNull("address") ? ""
									: content.optString("address");
							quickContent.postcode = content.isNull("postcode") ? ""
									: content.optString("postcode");
							quickContent.receipt_content = content
									.isNull("receipt_content") ? "" : content
									.optString("receipt_content");
							quickContent.icon_image = content
									.isNull("icon_image") ? "" : content
									.optString("icon_image");
							quickContent.bg_image = content
									.isNull("bg_image") ? "" : content
									.optString("bg_image");
							quickContent.area_code = content
									.isNull("area_code") ? "" : content
									.optString("area_code");
						}
					}

					// Assigned even when content was absent, so each parsed entity has a non-null
					// content with "" fields and passenger_sms 1.
					quickCarType.content = quickContent;
				}

				carList.add(quickCarType);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			LogUtils.error(TAG, e.getMessage());
		}

		return carList;
	}

	/**
	 * Builds the params for saving a template. quickCarType, its content and
	 * ZentafenApplication.lastShowLocation must be non-null, or this throws NullPointerException.
	 * Content keys match the keys parseJSONObject reads. passenger_sms is not sent.
	 */
	public static Map<String, String> getSaveQuickParams(QuickCarEntityOld quickCarType) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("city", quickCarType.content.city);
		params.put("name", quickCarType.name);
		params.put("car_type_id", quickCarType.content.car_type_id);
		params.put("product_type_id", quickCarType.content.product_type_id);
		params.put("start_lng", quickCarType.content.start_lng);
		params.put("start_lat", quickCarType.content.start_lat);
		params.put("from_pos", quickCarType.content.from_pos);
		params.put("to_pos", quickCarType.content.to_pos);
		params.put("start_address", quickCarType.content.start_address);
		params.put("end_address", quickCarType.content.end_address);
		params.put("end_lat", quickCarType.content.end_lat);
		params.put("end_lng", quickCarType.content.end_lng);
		params.put("time_length", quickCarType.content.time_length);
		params.put("user_name", quickCarType.content.passenger_name);
		params.put("passenger_phone", quickCarType.content.passenger_phone);
		params.put("msg", quickCarType.content.msg);
		params.put("sms", quickCarType.content.sms);
		params.put("invoice", quickCarType.content.invoice);
		params.put("receipt_title", quickCarType.content.receipt_title);
		params.put("address", quickCarType.content.address);
		params.put("postcode", quickCarType.content.postcode);
		params.put("receipt_content", quickCarType.content.receipt_content);
		// The "" + concatenation turns a null field into the text "null" instead of a null map
		// value; the puts above store the field as it is.
		params.put("icon_image",
				"" + quickCarType.content.icon_image);
		params.put("bg_image",
				"" + quickCarType.content.bg_image);
		params.put("area_code",
				"" + quickCarType.content.area_code);
		// Both the input and the output coordinate type take the same value from the last shown
		// location.
		params.put("in_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
		params.put("out_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
		return params;
	}

	/**
	 * Needs the same non-null entity, content and lastShowLocation as the save builder. It sends
	 * car_type_id under car_type_ids and adds passenger_sms. It omits name, time_length, msg, sms,
	 * the invoice fields and the images.
	 */
	public static Map<String, String> getCommitOrderParams(QuickCarEntityOld quickCarType) {
		Map<String, String> params = new HashMap<String, String>();

		params.put("city", quickCarType.content.city);
		params.put("product_type_id", quickCarType.content.product_type_id);
		params.put("car_type_ids", quickCarType.content.car_type_id);
		params.put("start_lng", quickCarType.content.start_lng);
		params.put("start_lat", quickCarType.content.start_lat);
		params.put("from_pos", quickCarType.content.from_pos);
		params.put("to_pos", quickCarType.content.to_pos);
		params.put("to_pos", quickCarType.content.to_pos);
		params.put("start_address", quickCarType.content.start_address);
		params.put("end_address", quickCarType.content.end_address);
		params.put("end_lat", quickCarType.content.end_lat);
		params.put("end_lng", quickCarType.content.end_lng);
		params.put("user_name", quickCarType.content.passenger_name);
		params.put("passenger_phone", quickCarType.content.passenger_phone);
		// Converts the int to text, so the default 1 is sent as "1".
		params.put("passenger_sms",
				"" + quickCarType.content.passenger_sms);
		params.put("in_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
		params.put("out_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
		// area_code is added only when CommonUtils.isEmpty rejects it; the save builder always
		// sends it.
		if(!CommonUtils.isEmpty(quickCarType.content.area_code)){
			params.put("area_code", quickCarType.content.area_code);
		}
		
		return params;
	}

	/**
	 * 拼装顺风车订单提交entity
	 */
	public static HashMap<String, String> getSFCCommitOrderEntity(
			QuickCarEntityOld orderType, String cityCode) {
		// city comes from the cityCode argument, not from content.city. Only in_coord_type is
		// sent, and the trip fields use start_/end_ position, latitude and longitude keys.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("city", cityCode);
		paramsMap.put("in_coord_type", ZentafenApplication.lastShowLocation
				.getCoordinateType().getValue());
		paramsMap.put("start_position", orderType.content.from_pos);
		paramsMap.put("start_latitude", orderType.content.start_lat);
		paramsMap.put("start_longitude", orderType.content.start_lng);
		paramsMap.put("start_plus", orderType.content.start_address);
		paramsMap.put("end_position", orderType.content.to_pos);
		paramsMap.put("end_latitude", orderType.content.end_lat);
		paramsMap.put("end_longitude", orderType.content.end_lng);
		paramsMap.put("end_plus", orderType.content.end_address);
		// cellphone and gender come from the current user info, not from the entity.
		paramsMap.put("cellphone", BusinessMyEntity.getUserInfo().phone);
		paramsMap.put("gender", BusinessMyEntity.getUserInfo().gender);
		// Any exception from the device-info lookup or the substring is logged and "source" is
		// left out. substring(1) drops the first character, and an empty string makes it throw.
		try {
			String deviceInfo = DeviceInfoUtils
					.getDeviceInfo(ZentafenApplication.getInstance());

			paramsMap.put("source",
					deviceInfo.substring(1, deviceInfo.length()));
		} catch (Exception e) {
			LogUtils.warn(TAG, e.toString());
		}

		return paramsMap;
	}

	/**
	 * 拼装出租车订单提交entity
	 */
	public static HashMap<String, String> getTaxiCommitOrderEntity(
			QuickCarEntityOld orderType, String cityCode) {
		// Uses latitude/longitude for the start point and dest_-prefixed keys for the destination,
		// with no user phone or gender.
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("city", cityCode);
		paramsMap.put("in_coord_type", ZentafenApplication.lastShowLocation
				.getCoordinateType().getValue());
		paramsMap.put("start_description", orderType.content.from_pos);
		paramsMap.put("latitude", orderType.content.start_lat);
		paramsMap.put("longitude", orderType.content.start_lng);
		paramsMap.put("start_plus", orderType.content.start_address);

		paramsMap.put("dest_description", orderType.content.to_pos);
		paramsMap.put("dest_latitude", orderType.content.end_lat);
		paramsMap.put("dest_longitude", orderType.content.end_lng);

		paramsMap.put("end_plus", orderType.content.end_address);
		// Same source handling as the SFC builder: the first character is dropped, and any failure
		// is logged without adding "source".
		try {
			String deviceInfo = DeviceInfoUtils
					.getDeviceInfo(ZentafenApplication.getInstance());

			paramsMap.put("source",
					deviceInfo.substring(1, deviceInfo.length()));
		} catch (Exception e) {
			LogUtils.warn(TAG, e.toString());
		}

		return paramsMap;
	}
}
