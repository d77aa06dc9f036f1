/*
 * Holds the form state of a business ride order as it is being placed, and turns that state into
 * the string map sent with the order request. Pickup and drop-off points are filled through
 * putAddressFromWebEntity or the setters, cleared through the reset methods and tested through the
 * empty checks. checkParams reports missing required values as text. toParams builds the map from
 * the fields that hold values, then adds preference flags from the current user info and the
 * coordinate type of ZentafenApplication.lastShowLocation, so both must be available when it is
 * called.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.CommonUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import elmevel.map.entity.YCCoordType;

/**
 * 提交订单数据Entity
 */
public class BusinessCommitOrderEntity implements Serializable {
	public String city = "";// 城市：城市名称
	public String product_type_id = "";// 产品类型id：产品类型id
	public long time_length = 0;// 时长订单：预估行车时长
	public String is_asap = "0";// 是否立即：是否立即用车：1:是；0:否
	public String area_code = "";// 区域短代码
	public long corporate_id = 0;// 企业id
	public String corporate_name = "";// 企业用户
	public long corporate_dept_id = 0;// 企业dept id
	public long start_time = 0;// 开始上车时间
	public int orderMaxDays;// 订单最大预订天数
	public String start_lng = "";// 起始点经度
	public String start_lat = "";// 起始点纬度
	public String end_lng = "";// 结束点经度
	public String end_lat = "";// 结束点纬度
	public String fixed_product_id;
	/**
	 * Reached only through getLong_area_code and setLong_area_code and printed by toString;
	 * toParams does not put it in the map.
	 */
	private String longAreaCode;
	public int activity_id;
	public String order_lat = "";// 下单点纬度
	public String order_lng = "";// 下单点经度
	public String dest_city = "";// 城市代码
	public String dst_city_name = "";// 目的地城市名称
	public String from_pos = "";// 起始点名称
	public String to_pos = "";// 结束点名称
	public String start_address = "";// 起始点地址
	public String end_address = "";// 结束点地址
	/**
	 * A File reference kept with the order; toParams does not put it in the map.
	 */
	public File voice = null;// 语音文件
	public String estimate_info;// 预估价格返回值json字符串
	public String car_type_ids = "";// 车型id，使用英文逗号分割
	public int car_type_id = 0;// 车型Id
	public String car_type_name = "";// 车型名称
	public String media_id = "";// 媒体id
	public String has_custom_decision = "1";// 是否有定制的决策接口，传1
	public String is_need_manual_dispatch = "0";// 是否需要人工派单(传0)
	public String source = "";// 来源
	/**
	 * Unlike most fields, this one is sent on every toParams call whatever its value, so the
	 * default 1 goes out unless a caller changes it.
	 */
	public int passenger_sms = 1;// 短信提示
	public String passenger_name = "";// 输入的乘车人姓名
	public String passenger_phone = "";// 输入的乘车人手机号
	public String passenger_number = "";// 乘车人乘车人数
	public String msg = "";// 预定留言
	public String flight_number = "";
	public String flight_data_id = "";
	public String coupon_member_id = "";
	public String favor_fm;// 车载广播："1"或者"0"
	public String favor_slow;// 舒缓情绪模式："1"或者"0"
	public String favor_chat;// 话唠模式："1"或者"0"
	public String favor_front_seat;// 副驾接送服务："1"或者"0"
	public String favor_air_condition;// 是否开启空调
	/**
	 * This is evaluated on every construction, so ZentafenApplication.lastShowLocation must already
	 * be non-null before any instance is created, or the constructor throws a
	 * NullPointerException.
	 */
	public YCCoordType in_coord_type = ZentafenApplication.lastShowLocation
			.getCoordinateType();// 传递坐标系
	public int full_menu_switch;
	public int city_order_short_id;
	public String bidding_id; // 表单竞价请求返回的字段
	public int is_one_to_one = 0;	// 是否一对一派单
	public boolean is_station;  // 是否是站点
	public String shortName; // 规则名称
	public int time_control; // 是否支持 立即单转预约单控制字段 1:是；0:否
	/**
	 * When true, buildNonEmptyParams sends the current user's name as passenger_name and ignores
	 * whatever was typed into passenger_name.
	 */
	public boolean isShortcut = false;
	public String user_id = "";
	public String account_name = "";  // 企业用户名
	public double estimate_price;	// 预估价
	public String rate;// 抬头税率
	public String driver_head;
	public String driver_id;
	public String driver_name;
	public String country; // 国家
	/**
	 * Always sent by buildNonEmptyParams, so the default 0 reaches the request even when nobody
	 * sets it.
	 */
	public int is_support_system_decision = 0;   // 是否参与自动竞价或人工竞价
	public int show_few_car_tip =0;	// 站点用车是否提示，0不提示，1提示

	/**
	 * Kept fixed so instances serialized with this class layout can still be read back after
	 * compatible edits.
	 */
	private static final long serialVersionUID = -2281593644366885789L;

	public BusinessCommitOrderEntity() {

	}

	/**
	 * 转化为Http请求适配的Map格式
	 */
	public HashMap<String, String> toParams() {
		// Field values come first; none of the keys added below are written by
		// buildNonEmptyParams, so nothing here overwrites a field value. Each flag is read from
		// the user info on every call and becomes "1" when true, otherwise "0".
		HashMap<String, String> params = buildNonEmptyParams();
		// 转化偏好设置信息：开启为1，否则为0
		params.put("favor_fm", BusinessMyEntity.getUserInfo().favorFM ? "1"
				: "0");
		params.put("favor_slow", BusinessMyEntity.getUserInfo().favorSlow ? "1"
				: "0");
		params.put("favor_chat", BusinessMyEntity.getUserInfo().favorChat ? "1"
				: "0");
		params.put("favor_front_seat",
				BusinessMyEntity.getUserInfo().favorFront ? "1" : "0");
		params.put("favor_air_condition",
				BusinessMyEntity.getUserInfo().favorAirCondition ? "1" : "0");
		params.put("aromatherapy",
				BusinessMyEntity.getUserInfo().aromatherapy ? "1" : "0");
		
		// 输入和输出坐标系均使用应用当前的坐标系
		params.put("in_coord_type",
				ZentafenApplication.lastShowLocation.getCoordinateType()
						.getValue());
		// Same value as in_coord_type, and both are read from lastShowLocation now rather than
		// from the in_coord_type field set at construction, so a later change of coordinate type
		// is reflected in the request.
		params.put("out_coord_type",
				ZentafenApplication.lastShowLocation.getCoordinateType()
						.getValue());
		return params;
	}

	/**
	 * 构建非空字段
	 */
	private HashMap<String, String> buildNonEmptyParams() {
		// Each optional field is added only when CommonUtils.isEmpty reports that it holds a
		// value, so an unset field is left out of the request rather than sent blank. Numeric
		// fields pass through the same check and are turned into strings with + "".
		HashMap<String, String> params = new HashMap<String, String>();
		if (!CommonUtils.isEmpty(city))
			params.put("city", city);
		if (!CommonUtils.isEmpty(dest_city))
			params.put("dest_city", dest_city);
		if (!CommonUtils.isEmpty(dst_city_name))
			params.put("dst_city_name", dst_city_name);
		if (!CommonUtils.isEmpty(product_type_id))
			params.put("product_type_id", product_type_id);
		if (!CommonUtils.isEmpty(is_asap))
			params.put("is_asap", is_asap);
		if (!CommonUtils.isEmpty(time_length))
			params.put("time_length", time_length + "");
		if (!CommonUtils.isEmpty(area_code))
			params.put("area_code", area_code);
		if (!CommonUtils.isEmpty(corporate_id))
			params.put("corporate_id", corporate_id + "");
		if (!CommonUtils.isEmpty(corporate_dept_id))
			params.put("corporate_dept_id", corporate_dept_id + "");
		if (!CommonUtils.isEmpty(start_time))
			params.put("start_time", start_time + "");
		if (!CommonUtils.isEmpty(start_lng))
			params.put("start_lng", start_lng);
		if (!CommonUtils.isEmpty(start_lat))
			params.put("start_lat", start_lat);
		if (!CommonUtils.isEmpty(end_lng))
			params.put("end_lng", end_lng);
		if (!CommonUtils.isEmpty(end_lat))
			params.put("end_lat", end_lat);
		if (!CommonUtils.isEmpty(from_pos))
			params.put("from_pos", from_pos);
		if (!CommonUtils.isEmpty(to_pos))
			params.put("to_pos", to_pos);
		if (!CommonUtils.isEmpty(start_address))
			params.put("start_address", start_address);
		if (!CommonUtils.isEmpty(end_address))
			params.put("end_address", end_address);
		if (!CommonUtils.isEmpty(order_lat))
			params.put("order_lat", order_lat);
		if (!CommonUtils.isEmpty(order_lng))
			params.put("order_lng", order_lng);
		if (!CommonUtils.isEmpty(media_id))
			params.put("media_id", media_id);
		if (!CommonUtils.isEmpty(has_custom_decision))
			params.put("has_custom_decision", has_custom_decision);
		if (!CommonUtils.isEmpty(is_need_manual_dispatch))
			params.put("is_need_manual_dispatch", is_need_manual_dispatch);
		if (!CommonUtils.isEmpty(source))
			params.put("source", source);
		if (!CommonUtils.isEmpty(car_type_ids))
			params.put("car_type_ids", car_type_ids + "");
		if (!CommonUtils.isEmpty(car_type_id))
			params.put("car_type_id", car_type_id + "");
		if (!CommonUtils.isEmpty(car_type_name))
			params.put("car_type_name", car_type_name);
		// Sent unconditionally, unlike the surrounding fields.
		params.put("passenger_sms", passenger_sms + "");
		// A shortcut order always gets a passenger_name key; a normal order gets one only when
		// something was typed.
		if(!this.isShortcut) {
			if (!CommonUtils.isEmpty(passenger_name))
				params.put("passenger_name", passenger_name);
		} else {
			// HashMap accepts null values, so a user info with no name still yields the key,
			// mapped to null.
			params.put("passenger_name", BusinessMyEntity.getUserInfo().name);
		}
		
		if (!CommonUtils.isEmpty(passenger_phone))
			params.put("passenger_phone", passenger_phone);
		if (!CommonUtils.isEmpty(passenger_number))
			params.put("passenger_number", passenger_number);
		if (!CommonUtils.isEmpty(msg))
			params.put("msg", msg);
		if (!CommonUtils.isEmpty(flight_number))
			params.put("flight_number", flight_number);
		if (!CommonUtils.isEmpty(flight_data_id))
			params.put("flight_data_id", flight_data_id);
		if (!CommonUtils.isEmpty(coupon_member_id))
			params.put("coupon_member_id", coupon_member_id + "");
		
		// Passed through as the raw JSON string returned by the price estimate, without parsing.
		if(!CommonUtils.isEmpty(estimate_info)) {
			params.put("estimate_info", estimate_info);
		}
		
		// String.valueOf keeps the decimal part, so 35.5 becomes "35.5" and 35 becomes "35.0".
		if (!CommonUtils.isEmpty(estimate_price))
			params.put("estimate_price", String.valueOf(estimate_price));
		
		if(!CommonUtils.isEmpty(fixed_product_id)) {
			params.put("fixed_product_id", fixed_product_id);
		}
		
		if(!CommonUtils.isEmpty(activity_id)) {
			params.put("activity_id", activity_id + "");
		}
		
		if(!CommonUtils.isEmpty(driver_id)) {
			params.put("driver_id", driver_id);
		}
		
		// Sent unconditionally, like passenger_sms.
		params.put("is_support_system_decision", String.valueOf(is_support_system_decision));

		if(!CommonUtils.isEmpty(bidding_id)) {
			params.put("bidding_id", bidding_id);
		}
		
		// A new map is built on every call, so callers may change the result without touching this
		// entity.
		return params;
	}

	/**
	 * Copies a picked place into the start or end slot. The start side also takes flight_number
	 * and area_code; the end side also takes media_id. Values are copied as given, null included,
	 * and entity must be non-null or the first field read throws.
	 */
	public void putAddressFromWebEntity(AddressFromWebEntity entity,
			boolean isStart) {
		if (isStart) {
			setFrom_pos(entity.name);
			setStart_lng(entity.lng);
			setStart_lat(entity.lat);
			setStart_address(entity.address);
			this.flight_number = entity.flight_number;
			setArea_code(entity.code);
		} else {
			setTo_pos(entity.name);
			setEnd_lng(entity.lng);
			setEnd_lat(entity.lat);
			setEnd_address(entity.address);
			this.media_id = entity.media_id;
		}
	}

	/**
	 * Blanks the four start fields to empty strings, which makes isStartEmpty true. area_code and
	 * flight_number set by putAddressFromWebEntity keep their values.
	 */
	public void resetStartAddress() {
		setFrom_pos("");
		setStart_lng("");
		setStart_lat("");
		setStart_address("");
	}

	/**
	 * Blanks the four end fields to empty strings, which makes isEndEmpty true; media_id keeps its
	 * value.
	 */
	public void resetEndAddress() {
		setTo_pos("");
		setEnd_lng("");
		setEnd_lat("");
		setEnd_address("");
	}

	/**
	 * True when any one of name, latitude or longitude is missing, so a start counts as set only
	 * with all three present.
	 */
	public boolean isStartEmpty() {
		if (CommonUtils.isEmpty(from_pos) || CommonUtils.isEmpty(start_lat)
				|| CommonUtils.isEmpty(start_lng)) {
			return true;
		}
		return false;
	}

	/**
	 * True when at least one of the three is set. This is not the negation of isStartEmpty: with
	 * only from_pos filled, both methods return true.
	 */
	public boolean isStartNotEmpty() {
		if (!CommonUtils.isEmpty(from_pos) || !CommonUtils.isEmpty(start_lat)
				|| !CommonUtils.isEmpty(start_lng)) {
			return true;
		}
		return false;
	}


	/**
	 * Same rule as isStartEmpty, applied to to_pos, end_lat and end_lng.
	 */
	public boolean isEndEmpty() {
		if (CommonUtils.isEmpty(to_pos) || CommonUtils.isEmpty(end_lat)
				|| CommonUtils.isEmpty(end_lng)) {
			return true;
		}
		return false;
	}

	/**
	 * True when any one of the three end fields is set; a partly filled end makes both this and
	 * isEndEmpty true.
	 */
	public boolean isEndNotEmpty() {
		if (!CommonUtils.isEmpty(to_pos) || !CommonUtils.isEmpty(end_lat)
				|| !CommonUtils.isEmpty(end_lng)) {
			return true;
		}
		return false;
	}

	/**
	 * 检查参数
	 */
	public String checkParams() {
		// Appends one message per missing required value and returns the text; an empty string
		// means city, product_type_id and start_time are all present. For example, an empty city
		// with start_time 0 gives two lines, each ending in a newline.
		StringBuilder sb = new StringBuilder();
		// TextUtils.isEmpty treats both null and "" as missing.
		if (TextUtils.isEmpty(city)) {
			sb.append("缺少城市参数").append("\n");
		}

		if (TextUtils.isEmpty(product_type_id)) {
			sb.append("缺少产品类型参数").append("\n");
		}

		// Only exactly 0 counts as missing; any other value, negative included, passes.
		if (0 == start_time) {
			sb.append("缺少预计上车时间参数").append("\n");
		}
		return sb.toString();
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProduct_type_id(String product_type_id) {
		this.product_type_id = product_type_id;
	}

	public void setIs_asap(String is_asap) {
		this.is_asap = is_asap;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}
	
	
	public String getLong_area_code() {
		return longAreaCode;
	}

	public void setLong_area_code(String longAreaCode) {
		this.longAreaCode = longAreaCode;
	}

	public void setStart_lng(String start_lng) {
		this.start_lng = start_lng;
	}

	public void setStart_lat(String start_lat) {
		this.start_lat = start_lat;
	}

	public void setEnd_lng(String end_lng) {
		this.end_lng = end_lng;
	}

	public void setEnd_lat(String end_lat) {
		this.end_lat = end_lat;
	}

	public void setFrom_pos(String from_pos) {
		this.from_pos = from_pos;
	}

	public void setTo_pos(String to_pos) {
		this.to_pos = to_pos;
	}

	public void setStart_address(String start_address) {
		this.start_address = start_address;
	}

	public void setEnd_address(String end_address) {
		this.end_address = end_address;
	}

	/**
	 * Alias for dest_city; this getter and getDest_city read the same field, and both setters
	 * write it.
	 */
	public String getEnd_city_short() {
		return dest_city;
	}

	public void setEnd_city_short(String end_city_short) {
		this.dest_city = end_city_short;
	}

	public String getDest_city() {
		return dest_city;
	}

	public void setDest_city(String dest_city) {
		this.dest_city = dest_city;
	}

	public String getDst_city_name() {
		return dst_city_name;
	}

	public void setDst_city_name(String dst_city_name) {
		this.dst_city_name = dst_city_name;
	}
	
	public String getEstimate_info() {
		return estimate_info;
	}

	public void setEstimate_info(String estimate_info) {
		this.estimate_info = estimate_info;
	}
	
	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	
	
	public String getFixed_product_id() {
		return fixed_product_id;
	}

	public void setFixed_product_id(String fixed_product_id) {
		this.fixed_product_id = fixed_product_id;
	}
	
	public int getTime_control() {
		return time_control;
	}

	public void setTime_control(int time_control) {
		this.time_control = time_control;
	}
	
	public int getActivity_id() {
		return activity_id;
	}

	public void setActivity_id(int activity_id) {
		this.activity_id = activity_id;
	}
	
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
	
	public int getOrderMaxDays() {
		return orderMaxDays;
	}

	public void setOrderMaxDays(int orderMaxDays) {
		this.orderMaxDays = orderMaxDays;
	}

	public int getFull_menu_switch() {
		return full_menu_switch;
	}

	public void setFull_menu_switch(int full_menu_switch) {
		this.full_menu_switch = full_menu_switch;
	}

	public int getCity_order_short_id() {
		return city_order_short_id;
	}

	public void setCity_order_short_id(int city_order_short_id) {
		this.city_order_short_id = city_order_short_id;
	}
	
	public String getBidding_id() {
		return bidding_id;
	}

	public void setBidding_id(String biddingId) {
		this.bidding_id = biddingId;
	}

	public int getShow_few_car_tip() {
		return show_few_car_tip;
	}

	public void setShow_few_car_tip(int show_few_car_tip) {
		this.show_few_car_tip = show_few_car_tip;
	}

	/**
	 * Prints most fields for logging. passenger_name appears under the label user_name, and the
	 * stored favor_* and in_coord_type fields are printed, which can differ from the values
	 * toParams sends.
	 */
	@Override
	public String toString() {
		return "BusinessCommitOrderEntity [shortName=" + shortName
				+ ", is_station=" + is_station + ", time_control="
				+ time_control + ", city=" + city + ", product_type_id="
				+ product_type_id + ", time_length=" + time_length
				+ ", is_asap=" + is_asap + ", area_code=" + area_code
				+ ", corporate_id=" + corporate_id + ", corporate_name="
				+ corporate_name + ", corporate_dept_id=" + corporate_dept_id
				+ ", start_time=" + start_time + ", start_lng=" + start_lng
				+ ", start_lat=" + start_lat + ", end_lng=" + end_lng
				+ ", end_lat=" + end_lat + ", fixed_product_id="
				+ fixed_product_id + ", activity_id=" + activity_id
				+ ", order_lat=" + order_lat + ", order_lng=" + order_lng
				+ ", dest_city=" + dest_city + ", dst_city_name="
				+ dst_city_name + ", from_pos=" + from_pos + ", to_pos="
				+ to_pos + ", start_address=" + start_address
				+ ", end_address=" + end_address + ", voice=" + voice
				+ ", estimate_info=" + estimate_info + ", estimate_price="
				+ estimate_price + ", car_type_ids=" + car_type_ids
				+ ", car_type_id=" + car_type_id + ", car_type_name="
				+ car_type_name + ", media_id=" + media_id
				+ ", has_custom_decision=" + has_custom_decision
				+ ", is_need_manual_dispatch=" + is_need_manual_dispatch
				+ ", source=" + source + ", passenger_sms=" + passenger_sms
				+ ", user_name=" + passenger_name + ", passenger_phone="
				+ passenger_phone + ", passenger_number=" + passenger_number
				+ ", msg=" + msg + ", flight_number=" + flight_number
				+ ", flight_data_id=" + flight_data_id + ", coupon_member_id="
				+ coupon_member_id + ", favor_fm=" + favor_fm
				+ ", favor_slow=" + favor_slow + ", favor_chat=" + favor_chat
				+ ", favor_front_seat=" + favor_front_seat
				+ ", favor_air_condition=" + favor_air_condition
				+ ", in_coord_type=" + in_coord_type + ", long_area_code=" + longAreaCode + "]";
	}
}
