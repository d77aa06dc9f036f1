/*
 * Defines a notification record that Realm can store, mixing order details (passenger, driver,
 * car, times, payment, comment state) with push-message details (type, id, title, content, expiry,
 * unread count). Each column has a realmGet$/realmSet$ pair from
 * HomeNotificationEntityRealmProxyInterface that reads or writes the plain Java field, and the
 * public getters and setters go through that pair rather than touching fields. In Realm, a managed
 * instance is a generated proxy subclass that overrides those accessors to use the database.
 * Routing through them keeps the public methods correct for both managed and unmanaged (plain new)
 * instances.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.HomeNotificationEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 混合通知（实体类）
 */

public class HomeNotificationEntity extends RealmObject implements Serializable,
        HomeNotificationEntityRealmProxyInterface {
    /**
     * Static final, so Realm does not treat it as a stored column; it is a fixed code of 100
     * offered to callers and is not read anywhere in this class.
     */
    public static final int BUSINESS_TYPE_PUSH = 100;
	/**
	 * Fields are public, but on a managed proxy the stored values live in Realm and are reached
	 * through the realmGet$/realmSet$ overrides, so reading a field directly can miss the stored
	 * value; use the getters.
	 */
	public String passenger_name;//乘客姓名
	public String city;//城市
	/**
	 * Times are plain ints with no unit conversion here; an unset time reads as 0, the Java
	 * default.
	 */
	public int create_time;//创建时间
	public String car_brand;//车型
	public String car_id;
	public int car_type_id;
	public String car_model_photo;//车型照片
	public int driver_id;//司机id
	public String driver_phone;
	public String vehicle_number;//车牌号
	public String plate;
	public int start_time;//开始时间
	public int expect_start_time;
	public int corporate_id;
	public int end_time;    //结束时间
	public int total_time;    //总时长
	public int actual_time_length;    //实际时长
	/**
	 * Coordinates default to 0.0 when never set, so an unset position cannot be told apart from a
	 * real 0.0 reading through this class alone.
	 */
	public double expect_start_latitude;    //预计出发纬度
	public double expect_start_longitude;  //预计出发经度
	public int user_id;    //乘客的id
	public String passenger_phone;//乘客电话
	/**
	 * Has no public getter or setter, only the realmGet$/realmSet$ pair further down; the same
	 * holds for several other columns such as plate, total_time and dependable_distance.
	 */
	public int abnormal_mark;    //是否异常
	public String color;//车的颜色
	public String dependable_distance;//可靠起点距离
	/**
	 * Positions are stored as raw strings; nothing in this class parses or checks their format.
	 */
	public String start_position;//乘客订单开始经纬度
	public String end_position;    //乘客订单结束经纬度
    public int msg_type;
    public String sms;//发给乘客的消息
    public int order_type;//订单类型
    /**
     * The only boolean column; defaults to false for a new unmanaged object.
     */
    public boolean is_comment;//是否评价过
	public String order_tag;//评价标签
	public String order_tip;
    public int order_comment_id;
    public int flag_comment_closed;
    /**
     * Kept as a String, so this class does no arithmetic or rounding on the amount.
     */
    public String pay_amount;
    public int pay_status;
    public int payable;
    public int balance_status;
    public int is_fee_computed;
	public String start_address;//起始点
	/**
	 * A long rather than an int; getFlag/setFlag pass the full 64-bit value through unchanged.
	 */
	public long flag;
	public String openType;
	public String openContent;
	public int coupon_member_id;
	public String timezone;
	/**
	 * Read by isTaxi, which treats only the value 1 as true.
	 */
	public int is_taxi;
	/**
	 * Exposed publicly under a different name through getService_order_id/setService_order_id.
	 */
	public String order_id;//服务端订单id

	public int is_face_pay;

	public int product_type_id; // 产品线ID

	public int is_departed;
	public int is_set_account;

	public int type;
	public int business_type;
	public String description;
	public String country;

	public int is_update_car_type;//是否可以替换车型

	public int source; //推送来源
	public int status; //订单状态

	/**
	 * A reference to another bean; only the realmGet$/realmSet$ pair reaches it, with no public
	 * getter or setter.
	 */
	public HomeMsgIMInfoBean im_activity_info;

	/**
	 * Push-message columns; pushMsgUserId and pushMsgEffectiveTime are longs, while the ids and
	 * texts are Strings.
	 */
	public String pushMsgType;
	public String pushMsgId;

	public long pushMsgUserId;
	public String pushMsgTitle;
	public String pushMsgContent;
	public long pushMsgEffectiveTime; //消息过期时间
	public String adIconUrl;

	public String pushMsgSourceId;
	/**
	 * The constructor sets this to 0 for every new instance.
	 */
	public int unReadNum;

	/**
	 * Read-only in the public API: there is no setCar_model_photo, so writes must go through
	 * realmSet$car_model_photo.
	 */
	public String getCar_model_photo() {
		return realmGet$car_model_photo();
	}

	/**
	 * Compares the int column to 1, so 1 gives true, while 0, 2 or any other value gives false.
	 */
	public boolean isTaxi() {
		return realmGet$is_taxi() == 1;
	}

	/**
	 * Returns the order_id column; the public name differs from the column name, so searches for
	 * "order_id" will not find this accessor.
	 */
	public String getService_order_id() {
		return realmGet$order_id();
	}

	/**
	 * Writes order_id through realmSet$order_id, so on a managed proxy this changes the stored
	 * column.
	 */
	public void setService_order_id(String service_order_id) {
		this.realmSet$order_id(service_order_id);
	}

	public int getProduct_type_id() {
		return realmGet$product_type_id();
	}

	public void setProduct_type_id(int product_type_id) {
		this.realmSet$product_type_id(product_type_id);
	}

	public int getSource() {
		return realmGet$source();
	}

	public void setSource(int source) {
		this.realmSet$source(source);
	}

	public int getStatus() {
		return realmGet$status();
	}

	public void setStatus(int status) {
		this.realmSet$status(status);
	}

	/**
	 * Passes the 64-bit flag through without masking or conversion.
	 */
	public long getFlag() {
		return realmGet$flag();
	}

	public void setFlag(long flag) {
		this.realmSet$flag(flag);
	}
	public int getUser_id() {
		return realmGet$user_id();
	}

	public void setUser_id(int user_id) {
		this.realmSet$user_id(user_id);
	}

	public String getPassenger_name() {
		return realmGet$passenger_name();
	}

	public void setPassenger_name(String passenger_name) {
		this.realmSet$passenger_name(passenger_name);
	}

	public String getPassenger_phone() {
		return realmGet$passenger_phone();
	}

	public void setPassenger_phone(String passenger_phone) {
		this.realmSet$passenger_phone(passenger_phone);
	}

	public String getCity() {
		return realmGet$city();
	}

	public void setCity(String city) {
		this.realmSet$city(city);
	}

	/**
	 * Like the other getters, returns 0 for a column that was never written.
	 */
	public int getCreate_time() {
		return realmGet$create_time();
	}

	public void setCreate_time(int create_time) {
		this.realmSet$create_time(create_time);
	}

	public int getCar_type_id() {
		return realmGet$car_type_id();
	}

	public void setCar_type_id(int car_type_id) {
		this.realmSet$car_type_id(car_type_id);
	}

	/**
	 * Read-only in the public API; no setCar_brand exists, so car_brand is written only through
	 * realmSet$car_brand.
	 */
	public String getCar_brand() {
		return realmGet$car_brand();
	}

	public int getDriver_id() {
		return realmGet$driver_id();
	}

	public void setDriver_id(int driver_id) {
		this.realmSet$driver_id(driver_id);
	}

	public String getVehicle_number() {
		return realmGet$vehicle_number();
	}

	public void setVehicle_number(String vehicle_number) {
		this.realmSet$vehicle_number(vehicle_number);
	}

	public int getStart_time() {
		return realmGet$start_time();
	}

	public void setStart_time(int start_time) {
		this.realmSet$start_time(start_time);
	}

	public int getEnd_time() {
		return realmGet$end_time();
	}

	public void setEnd_time(int end_time) {
		this.realmSet$end_time(end_time);
	}

	/**
	 * Latitude and longitude have separate accessors and are set independently; nothing here keeps
	 * the pair consistent.
	 */
	public double getExpect_start_latitude() {
		return realmGet$expect_start_latitude();
	}

	public void setExpect_start_latitude(double expect_start_latitude) {
		this.realmSet$expect_start_latitude(expect_start_latitude);
	}

	public double getExpect_start_longitude() {
		return realmGet$expect_start_longitude();
	}

	public void setExpect_start_longitude(double expect_start_longitude) {
		this.realmSet$expect_start_longitude(expect_start_longitude);
	}

	public int getCoupon_member_id() {
		return realmGet$coupon_member_id();
	}

	public void setCoupon_member_id(int coupon_member_id) {
		this.realmSet$coupon_member_id(coupon_member_id);
	}

	/**
	 * Returns the raw stored string, which may be null if it was never set.
	 */
	public String getPay_amount() {
		return realmGet$pay_amount();
	}

	public void setPay_amount(String pay_amount) {
		this.realmSet$pay_amount(pay_amount);
	}

	public String getSms() {
		return realmGet$sms();
	}

	public void setSms(String sms) {
		this.realmSet$sms(sms);
	}
	public String getStart_address() {
		return realmGet$start_address();
	}

	public void setStart_address(String start_address) {
		this.realmSet$start_address(start_address);
	}

	public int getType() {
		return realmGet$type();
	}

	public void setType(int type) {
		this.realmSet$type(type);
	}

	public String getColor() {
		return realmGet$color();
	}

	public void setColor(String color) {
		this.realmSet$color(color);
	}

	public String getDescription() {
		return realmGet$description();
	}

	public void setDescription(String description) {
		this.realmSet$description(description);
	}

	public int getBusiness_type() {
		return realmGet$business_type();
	}

	public void setBusiness_type(int business_type) {
		this.realmSet$business_type(business_type);
	}

	public int getMsg_type() {
		return realmGet$msg_type();
	}

	public void setMsg_type(int msg_type) {
		this.realmSet$msg_type(msg_type);
	}


	public String getCountry() {
		return realmGet$country();
	}

	public void setCountry(String country) {
		this.realmSet$country(country);
	}

	public String getTimezone() {
		return realmGet$timezone();
	}

	public void setTimezone(String timezone) {
		this.realmSet$timezone(timezone);
	}

	/**
	 * getOpenType and getOpenContent have no public setters; these columns are written only
	 * through realmSet$openType and realmSet$openContent.
	 */
	public String getOpenType() {
		return realmGet$openType();
	}

	public String getOpenContent() {
		return realmGet$openContent();
	}

	/**
	 * For a new instance this is 0, from the constructor, until a caller sets it.
	 */
	public int getUnReadNum() {
		return realmGet$unReadNum();
	}

	public void setUnReadNum(int unReadNum) {
		this.realmSet$unReadNum(unReadNum);
	}

    /**
     * The injection check must run before the default writes below, so that on a proxy those
     * writes go to its Realm-backed setters.
     */
    public HomeNotificationEntity() {
		// True only for the Realm-generated proxy subclass; a plain new HomeNotificationEntity()
		// skips this and stays an unmanaged, in-memory object.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		// Sets starting values so a fresh unmanaged instance has an unread count of zero and a
		// non-null pushMsgSourceId until a caller overwrites them.
		realmSet$unReadNum(0);
	    realmSet$pushMsgSourceId("");
	}  //构造函数

	/**
	 * Plain field reads and writes from here to the end serve unmanaged instances; a managed proxy
	 * overrides each of them.
	 */
	@Override
	public String realmGet$car_model_photo() {
		return car_model_photo;
	}

	@Override
	public void realmSet$passenger_name(String passenger_name) {
		this.passenger_name = passenger_name;
	}

	@Override
	public String realmGet$passenger_name() {
		return passenger_name;
	}

	@Override
	public void realmSet$city(String city) {
		this.city = city;
	}

	@Override
	public String realmGet$city() {
		return city;
	}

	/**
	 * Stores the int as given, with no range check; negative values are kept.
	 */
	@Override
	public void realmSet$create_time(int create_time) {
		this.create_time = create_time;
	}

	@Override
	public int realmGet$create_time() {
		return create_time;
	}

	@Override
	public void realmSet$car_brand(String car_brand) {
		this.car_brand = car_brand;
	}

	@Override
	public String realmGet$car_brand() {
		return car_brand;
	}

	@Override
	public void realmSet$car_id(String car_id) {
		this.car_id = car_id;
	}

	@Override
	public String realmGet$car_id() {
		return car_id;
	}

	@Override
	public void realmSet$car_type_id(int car_type_id) {
		this.car_type_id = car_type_id;
	}

	@Override
	public int realmGet$car_type_id() {
		return car_type_id;
	}

	@Override
	public void realmSet$car_model_photo(String car_model_photo) {
		this.car_model_photo = car_model_photo;
	}

	@Override
	public void realmSet$driver_id(int driver_id) {
		this.driver_id = driver_id;
	}

	@Override
	public int realmGet$driver_id() {
		return driver_id;
	}

	@Override
	public void realmSet$vehicle_number(String vehicle_number) {
		this.vehicle_number = vehicle_number;
	}

	@Override
	public String realmGet$vehicle_number() {
		return vehicle_number;
	}

	/**
	 * plate and vehicle_number are two separate String columns; setting one does not update the
	 * other.
	 */
	@Override
	public void realmSet$plate(String plate) {
		this.plate = plate;
	}

	@Override
	public String realmGet$plate() {
		return plate;
	}

	@Override
	public void realmSet$start_time(int start_time) {
		this.start_time = start_time;
	}

	@Override
	public int realmGet$start_time() {
		return start_time;
	}

	@Override
	public void realmSet$end_time(int end_time) {
		this.end_time = end_time;
	}

	@Override
	public int realmGet$end_time() {
		return end_time;
	}

	/**
	 * total_time and actual_time_length are stored independently; neither is derived from
	 * start_time and end_time here.
	 */
	@Override
	public void realmSet$total_time(int total_time) {
		this.total_time = total_time;
	}

	@Override
	public int realmGet$total_time() {
		return total_time;
	}

	@Override
	public void realmSet$actual_time_length(int actual_time_length) {
		this.actual_time_length = actual_time_length;
	}

	@Override
	public int realmGet$actual_time_length() {
		return actual_time_length;
	}

	@Override
	public void realmSet$expect_start_latitude(double expect_start_latitude) {
		this.expect_start_latitude = expect_start_latitude;
	}

	@Override
	public double realmGet$expect_start_latitude() {
		return expect_start_latitude;
	}

	@Override
	public void realmSet$expect_start_longitude(double expect_start_longitude) {
		this.expect_start_longitude = expect_start_longitude;
	}

	@Override
	public double realmGet$expect_start_longitude() {
		return expect_start_longitude;
	}

	@Override
	public void realmSet$user_id(int user_id) {
		this.user_id = user_id;
	}

	@Override
	public int realmGet$user_id() {
		return user_id;
	}

	@Override
	public void realmSet$passenger_phone(String passenger_phone) {
		this.passenger_phone = passenger_phone;
	}

	@Override
	public String realmGet$passenger_phone() {
		return passenger_phone;
	}

	@Override
	public void realmSet$abnormal_mark(int abnormal_mark) {
		this.abnormal_mark = abnormal_mark;
	}

	@Override
	public int realmGet$abnormal_mark() {
		return abnormal_mark;
	}

	@Override
	public void realmSet$color(String color) {
		this.color = color;
	}

	@Override
	public String realmGet$color() {
		return color;
	}

	@Override
	public void realmSet$dependable_distance(String dependable_distance) {
		this.dependable_distance = dependable_distance;
	}

	@Override
	public String realmGet$dependable_distance() {
		return dependable_distance;
	}

	@Override
	public void realmSet$start_position(String start_position) {
		this.start_position = start_position;
	}

	@Override
	public String realmGet$start_position() {
		return start_position;
	}

	@Override
	public void realmSet$end_position(String end_position) {
		this.end_position = end_position;
	}

	@Override
	public String realmGet$end_position() {
		return end_position;
	}

	@Override
	public void realmSet$msg_type(int msg_type) {
		this.msg_type = msg_type;
	}

	@Override
	public int realmGet$msg_type() {
		return msg_type;
	}

	@Override
	public void realmSet$sms(String sms) {
		this.sms = sms;
	}

	@Override
	public String realmGet$sms() {
		return sms;
	}

	@Override
	public void realmSet$order_type(int order_type) {
		this.order_type = order_type;
	}

	@Override
	public int realmGet$order_type() {
		return order_type;
	}

	/**
	 * Stores the flag as given; nothing here ties it to order_comment_id or flag_comment_closed.
	 */
	@Override
	public void realmSet$is_comment(boolean is_comment) {
		this.is_comment = is_comment;
	}

	@Override
	public boolean realmGet$is_comment() {
		return is_comment;
	}

	@Override
	public void realmSet$order_tag(String order_tag) {
		this.order_tag = order_tag;
	}

	@Override
	public String realmGet$order_tag() {
		return order_tag;
	}

	@Override
	public void realmSet$order_tip(String order_tip) {
		this.order_tip = order_tip;
	}

	@Override
	public String realmGet$order_tip() {
		return order_tip;
	}

	@Override
	public void realmSet$order_comment_id(int order_comment_id) {
		this.order_comment_id = order_comment_id;
	}

	@Override
	public int realmGet$order_comment_id() {
		return order_comment_id;
	}

	/**
	 * Used by setPay_amount; any string, including null, is stored unchanged.
	 */
	@Override
	public void realmSet$pay_amount(String pay_amount) {
		this.pay_amount = pay_amount;
	}

	@Override
	public String realmGet$pay_amount() {
		return pay_amount;
	}

	@Override
	public void realmSet$start_address(String start_address) {
		this.start_address = start_address;
	}

	@Override
	public String realmGet$start_address() {
		return start_address;
	}

	/**
	 * Used by setFlag; the full long is kept.
	 */
	@Override
	public void realmSet$flag(long flag) {
		this.flag = flag;
	}

	@Override
	public long realmGet$flag() {
		return flag;
	}

	/**
	 * The parameter is named type but writes openType, not the separate type column set by
	 * realmSet$type.
	 */
	@Override
	public void realmSet$openType(String type) {
		this.openType = type;
	}

	@Override
	public String realmGet$openType() {
		return openType;
	}

	/**
	 * The parameter is named content but writes openContent.
	 */
	@Override
	public void realmSet$openContent(String content) {
		this.openContent = content;
	}

	@Override
	public String realmGet$openContent() {
		return openContent;
	}

	@Override
	public void realmSet$coupon_member_id(int coupon_member_id) {
		this.coupon_member_id = coupon_member_id;
	}

	@Override
	public int realmGet$coupon_member_id() {
		return coupon_member_id;
	}

	@Override
	public void realmSet$timezone(String timezone) {
		this.timezone = timezone;
	}

	@Override
	public String realmGet$timezone() {
		return timezone;
	}

	@Override
	public void realmSet$corporate_id(int corporate_id) {
		this.corporate_id = corporate_id;
	}

	@Override
	public int realmGet$corporate_id() {
		return corporate_id;
	}

	@Override
	public void realmSet$is_face_pay(int is_face_pay) {
		this.is_face_pay = is_face_pay;
	}

	@Override
	public int realmGet$is_face_pay() {
		return is_face_pay;
	}

	@Override
	public void realmSet$product_type_id(int product_type_id) {
		this.product_type_id = product_type_id;
	}

	@Override
	public int realmGet$product_type_id() {
		return product_type_id;
	}

	@Override
	public void realmSet$is_departed(int is_departed) {
		this.is_departed = is_departed;
	}

	@Override
	public int realmGet$is_departed() {
		return is_departed;
	}

	@Override
	public void realmSet$type(int type) {
		this.type = type;
	}

	@Override
	public int realmGet$type() {
		return type;
	}

	@Override
	public void realmSet$description(String description) {
		this.description = description;
	}

	@Override
	public String realmGet$description() {
		return description;
	}

	@Override
	public void realmSet$country(String country) {
		this.country = country;
	}

	@Override
	public String realmGet$country() {
		return country;
	}

	@Override
	public void realmSet$is_set_account(int is_set_account) {
		this.is_set_account = is_set_account;
	}

	@Override
	public int realmGet$is_set_account() {
		return is_set_account;
	}

	/**
	 * Any int is accepted; isTaxi later reduces it to true only for 1.
	 */
	@Override
	public void realmSet$is_taxi(int is_taxi) {
		this.is_taxi = is_taxi;
	}

	@Override
	public int realmGet$is_taxi() {
		return is_taxi;
	}

	/**
	 * Backs setService_order_id, so both names write the same column.
	 */
	@Override
	public void realmSet$order_id(String order_id) {
		this.order_id = order_id;
	}

	@Override
	public String realmGet$order_id() {
		return order_id;
	}

	@Override
	public void realmSet$source(int source) {
		this.source = source;
	}

	@Override
	public int realmGet$source() {
		return source;
	}

	@Override
	public void realmSet$status(int status) {
		this.status = status;
	}

	@Override
	public int realmGet$status() {
		return status;
	}

	@Override
	public void realmSet$driver_phone(String driver_phone) {
		this.driver_phone = driver_phone;
	}

	@Override
	public String realmGet$driver_phone() {
		return driver_phone;
	}

	@Override
	public void realmSet$balance_status(int balance_status) {
		this.balance_status = balance_status;
	}

	@Override
	public int realmGet$balance_status() {
		return balance_status;
	}

	@Override
	public void realmSet$payable(int payable) {
		this.payable = payable;
	}

	@Override
	public int realmGet$payable() {
		return payable;
	}

	@Override
	public void realmSet$is_fee_computed(int is_fee_computed) {
		this.is_fee_computed = is_fee_computed;
	}

	@Override
	public int realmGet$is_fee_computed() {
		return is_fee_computed;
	}

	@Override
	public void realmSet$is_update_car_type(int is_update_car_type) {
		this.is_update_car_type = is_update_car_type;
	}

	@Override
	public int realmGet$is_update_car_type() {
		return is_update_car_type;
	}

	@Override
	public void realmSet$business_type(int business_type) {
		this.business_type = business_type;
	}

	@Override
	public int realmGet$business_type() {
		return business_type;
	}

	@Override
	public void realmSet$expect_start_time(int expect_start_time) {
	this.expect_start_time = expect_start_time;
	}

	@Override
	public int realmGet$expect_start_time() {
		return expect_start_time;
	}

	@Override
	public void realmSet$pay_status(int pay_status) {
		this.pay_status = pay_status;
	}

	@Override
	public int realmGet$pay_status() {
		return pay_status;
	}

	@Override
	public void realmSet$flag_comment_closed(int flag_comment_closed) {
		this.flag_comment_closed = flag_comment_closed;
	}

	@Override
	public int realmGet$flag_comment_closed() {
		return flag_comment_closed;
	}

	@Override
	public void realmSet$adIconUrl(String adIconUrl) {
		this.adIconUrl = adIconUrl;
	}

	@Override
	public String realmGet$adIconUrl() {
		return adIconUrl;
	}

	/**
	 * Called by the constructor to set the starting value, so this runs for every new instance.
	 */
	@Override
	public void realmSet$pushMsgSourceId(String pushMsgSourceId) {
		this.pushMsgSourceId = pushMsgSourceId;
	}

	@Override
	public String realmGet$pushMsgSourceId(){
		return pushMsgSourceId;
    }

	@Override
	public void realmSet$pushMsgType(String pushMsgType) {
		this.pushMsgType = pushMsgType;
	}

	@Override
	public String realmGet$pushMsgType() {
		return pushMsgType;
	}

	@Override
	public void realmSet$pushMsgId(String pushMsgId) {
		this.pushMsgId = pushMsgId;
	}

	@Override
	public String realmGet$pushMsgId() {
		return pushMsgId;
	}

	@Override
	public void realmSet$pushMsgUserId(long pushMsgUserId) {
		this.pushMsgUserId = pushMsgUserId;
	}

	@Override
	public long realmGet$pushMsgUserId() {
		return pushMsgUserId;
	}

	@Override
	public void realmSet$pushMsgTitle(String pushMsgTitle) {
		this.pushMsgTitle = pushMsgTitle;
	}


	@Override
	public String realmGet$pushMsgTitle() {
		return pushMsgTitle;
	}

	@Override
	public void realmSet$pushMsgContent(String pushMsgContent) {
		this.pushMsgContent = pushMsgContent;
	}

	@Override
	public String realmGet$pushMsgContent() {
		return pushMsgContent;
	}

	/**
	 * The expiry is stored as a long with no comparison to the current time in this class.
	 */
	@Override
	public void realmSet$pushMsgEffectiveTime(long pushMsgEffectiveTime) {
		this.pushMsgEffectiveTime = pushMsgEffectiveTime;
	}

	@Override
	public long realmGet$pushMsgEffectiveTime() {
		return pushMsgEffectiveTime;
	}

	/**
	 * Also called by the constructor; no bounds check, so a negative count is stored as given.
	 */
	@Override
	public void realmSet$unReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}

	@Override
	public int realmGet$unReadNum() {
		return unReadNum;
	}

	/**
	 * Stores the reference itself; nothing here copies the bean.
	 */
	@Override
	public void realmSet$im_activity_info(HomeMsgIMInfoBean im_activity_info) {
		this.im_activity_info = im_activity_info;
	}

	@Override
	public HomeMsgIMInfoBean realmGet$im_activity_info() {
		return im_activity_info;
	}

}
