/*
 * A flat record for one home-screen card or push about an order, filled field by field from a JSON
 * object by parserEntity and ordered newest first by create_time. Most fields copy a same-named
 * key with optInt, optLong, optDouble, optString or optBoolean, so an absent key gives 0, "",
 * false or, for doubles, NaN. A few bus fields read differently named keys, and the parser does
 * not touch the ad, push message, unread count and ble_state fields.
 */
package com.zentafen.android.business.home;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class HomeNotificationEntity implements Serializable , Comparable<HomeNotificationEntity>{
   
    /**
     * 用来区分显示卡片和 push 类型
     */
    public int msg_type;
    
    /**
     * 是否离开该城市
     */
    public boolean is_departed;
    
    /**
     * 1: 闪电接 0：预约单
     */
    public boolean is_asap;
    
    /**
     * 秒开蓝牙Code
     */
    public String bluetooth_id;
	
	/**
	* 订单状态
	*/
	public int status;
	
	/**
     * 订单类型
     */ 
    public int order_type;
    
    /**
     * 订单特殊标记
     */
    public int flag;
    
    /**
     * 异常标记
     */
    public int abnormal_mark;
    
    /**
     * 车牌号
     */
    public String plate;
    
    /**
     * 订单标签
     */
    public String order_tag;
    /**
     * 订单提示语
     */
    public String order_tip;
    
    /**
     * 标签名称
     */
    public String tag_name;
    
    /**
     * 国家
     */
    public String country;
    
    /**
     * 时区
     */
    public String timezone;
    
    /**
     * 租车公司id
     */
    public int corporate_id;
    
    /**
     * 用户手提包标签id
     */
    public int user_handbag_tag_id;
    
    /**
     * Copied from the "type" key with optInt, so it is 0 when absent.
     */
    public int type;
    
    /**
     * 该订单总的时长
     */
    public int total_time;
    
    /**
     * 订单费用是否已计算
     */
    public boolean is_fee_computed;
    
    /**
     * 是否设置帐户
     */
    public int is_set_account;
    
    /**
     * 是否修改车型
     */
    public int is_update_car_type;
    
    /**
     * 司机是否已出发
     */
    public int driver_start_off;
    
    /**
     * Copied from "payable" as an int, so it is 0 when absent.
     */
    public int payable;
    
    /**
     * 产品类型id
     */
    public int product_type_id;
    /**
     * 车座数量
     */
    public int seat_number;
    
    /**
     * 用车来源
     */
    public int source;
    
    /**
     * 是否面付
     */
    public int is_face_pay;
    
    /**
     * 支付状态
     */
    public int pay_status;
    /**
     * Read through CommonUtils.b instead of optLong, as are coupon_member_id and service_order_id.
     */
    public long user_id;
    
    /**
     * 上车点距离
     */
    public int dependable_distance;

    /**
     * 业务类型
     */
    public int business_type;

    /**
     * 车型品牌
     */
    public String car_brand;
    
    /**
     * 车的颜色
     */
    public String color;
    
    /**
     * 订单服务ID
     */
    public long service_order_id;
    
    /**
     * 订单评论ID
     */
    public long order_comment_id;
	
	/**
     * 是否评论
     */
    public boolean is_comment;
    
    /**
     * 出发位置
     */
    public String start_position;
	/**
     * 出发地址
     */
    public String start_address;
	
	/**
     * 支付金额
     */
    public double pay_amount;
	
	/**
     * 乘客昵称
     */
    public String passenger_name;

    /**
     * 乘客手机号
     */
    public String passenger_phone;

    /**
     * 司机id
     */
    public long driver_id;
    
    /**
     * 预计出发时间
     */
    public long expect_start_time;
    /**
     * 开始时间
     */
    public long start_time;
    
    /**
     * 结束时间
     */
    public long end_time;
    
    /**
     * 纬度
     */
    public double expect_start_latitude;
    
    /**
     * 经度
     */
    public double expect_start_longitude;
    /**
     * Sort key for compareTo; it is 0 when the key is absent, which places such entries after
     * every entry with a positive create_time.
     */
    public long create_time;
    
    /**
     * 司机位置
     */
    public double driver_longitude;
    /**
     * Both driver coordinates come from optDouble and are NaN when absent, so test them with
     * Double.isNaN rather than ==.
     */
    public double driver_latitude;
    
    /**
     * 优惠券
     */
    public long coupon_member_id;
    
    /**
     * 车型图片id
     */
    public String photo_id;
    
    /**
     * parserEntity does not set openType, openContent or the ad fields below, so they stay null
     * unless assigned directly.
     */
    public String openType;
    public String openContent;
    
    public String adTitle;
    public String adUrl;
    public String adIconUrl;
    public String adEventId;
    

    public String media_id;
    
    public String vehicle_number;
    
    /**
     * 未读数
     */
    public int unReadNum = 0;
    
    /**
     * parserEntity does not read the push message fields; only pushMsgSourceId starts non-null, as
     * "".
     */
    public String pushMsgTitle;
    public String pushMsgContent;
    public long pushMsgUserId;
    public long pushMsgEffectiveTime;
    public String pushMsgType;
    public String pushMsgSourceId = "";
    public String pushMsgId;
    
    
	public String ibeacon_uuid;
    
	
	/**
	 * Kept as a string, unlike unReadNum, and parserEntity does not set it.
	 */
	public String neng_unread_num;
	
	/**
	 * Filled from the "route_status" key, not "bus_route_status".
	 */
	public int bus_route_status;
    
	/**
	 * 乘车时间
	 */
	public long bus_start_time;
	
	/**
	 * 订单id
	 */
	public long bus_order_id;
	
	
	
	/**
	 * These coordinates and update_time are ints read with optInt, which drops any fractional part
	 * of a JSON number.
	 */
	public int longitude;
	public int latitude;
	public int update_time;
	/**
	 * parserEntity does not set this, so it stays 0 until assigned.
	 */
	public int ble_state;
	
    /**
     * Returns null for a null object; otherwise it returns a new entity with every parsed field
     * assigned, and a key missing from the JSON never throws.
     */
    public static HomeNotificationEntity parserEntity(JSONObject jsonObject) {
    	HomeNotificationEntity entity = null;
        if (jsonObject != null) {
            entity = new HomeNotificationEntity();
            entity.business_type = jsonObject.optInt("business_type");
            entity.coupon_member_id = CommonUtils.b(jsonObject,"coupon_member_id");
            entity.start_position = jsonObject.optString("start_position");
            entity.car_brand = jsonObject.optString("car_brand");
            // optDouble gives NaN for an absent or non-numeric key, so pay_amount and both
            // expected start coordinates can be NaN.
            entity.pay_amount =  jsonObject.optDouble("pay_amount");
            entity.start_address =  jsonObject.optString("start_address");
            entity.photo_id =  jsonObject.optString("photo_id");
            entity.plate =  jsonObject.optString("plate");
            entity.timezone =  jsonObject.optString("timezone");
            entity.country =  jsonObject.optString("country");
            entity.passenger_name =  jsonObject.optString("passenger_name");
            entity.passenger_phone =  jsonObject.optString("passenger_phone");
            // optBoolean accepts a JSON boolean or the strings "true" and "false" in any case; a
            // number such as 1 gives false.
            entity.is_comment =  jsonObject.optBoolean("is_comment");
            entity.expect_start_latitude =  jsonObject.optDouble("expect_start_latitude");
            entity.expect_start_longitude =  jsonObject.optDouble("expect_start_longitude");
            entity.create_time =  jsonObject.optLong("create_time");
            entity.driver_id =  jsonObject.optLong("driver_id");
            entity.service_order_id =  CommonUtils.b(jsonObject,"service_order_id");
            entity.expect_start_time =  jsonObject.optLong("expect_start_time");
            entity.start_time =  jsonObject.optLong("start_time");
            entity.end_time =  jsonObject.optLong("end_time");
            entity.order_comment_id =  jsonObject.optLong("order_comment_id");
            entity.driver_longitude =  jsonObject.optDouble("driver_longitude");
            entity.driver_latitude =  jsonObject.optDouble("driver_latitude");
            entity.is_face_pay = jsonObject.optInt("is_face_pay");
            entity.status = jsonObject.optInt("status");
            // Only the number 1 maps to true, while 0, other numbers or an absent key give false;
            // is_asap and is_fee_computed follow the same rule.
            entity.is_departed = jsonObject.optInt("is_departed") == 1;
            entity.is_asap = jsonObject.optInt("is_asap") == 1 ? true : false;
			entity.vehicle_number = jsonObject.optString("vehicle_number");
			entity.color = jsonObject.optString("color");
			entity.payable = jsonObject.optInt("payable");
			entity.product_type_id = jsonObject.optInt("product_type_id");
            entity.flag =  jsonObject.optInt("flag");
            entity.abnormal_mark =  jsonObject.optInt("abnormal_mark");
            entity.pay_status =  jsonObject.optInt("pay_status");
            entity.source =  jsonObject.optInt("source");
            entity.dependable_distance =  jsonObject.optInt("dependable_distance");
            entity.corporate_id =  jsonObject.optInt("corporate_id");
            entity.type =  jsonObject.optInt("type");
            entity.total_time =  jsonObject.optInt("total_time");
            entity.is_fee_computed =  jsonObject.optInt("is_fee_computed") == 1 ? true : false;
            entity.is_set_account =  jsonObject.optInt("is_set_account");
            entity.is_update_car_type =  jsonObject.optInt("is_update_car_type");
            entity.driver_start_off =  jsonObject.optInt("driver_start_off");
            entity.seat_number =  jsonObject.optInt("seat_number");
            
                      
            entity.bus_start_time =  jsonObject.optLong("bus_start_time");
            // The bus order id comes from the generic "order_id" key.
            entity.bus_order_id =  jsonObject.optLong("order_id");
            entity.bus_route_status =  jsonObject.optInt("route_status");
            entity.user_handbag_tag_id = jsonObject.optInt("user_handbag_tag_id");
            
            entity.user_id =  CommonUtils.b(jsonObject, "user_id");
            entity.ibeacon_uuid = jsonObject.optString("ibeacon_uuid");
            
            entity.tag_name = jsonObject.optString("tag_name");
            
            entity.media_id = jsonObject.optString("media_id");
            
            entity.longitude = jsonObject.optInt("longitude");
            entity.latitude = jsonObject.optInt("latitude");
            entity.update_time = jsonObject.optInt("update_time");
            
            entity.bluetooth_id = jsonObject.optString("bluetooth_id");
            entity.msg_type = jsonObject.optInt("msg_type");
            entity.order_type = jsonObject.optInt("order_type");
            
            entity.order_tag = jsonObject.optString("order_tag");
            entity.order_tip = jsonObject.optString("order_tip");
           
        }
     
        return entity;

    }
	
    /**
     * 排序，最新订单在最上方
     */
	@Override
	public int compareTo(HomeNotificationEntity another) {
		// Sorts by create_time descending. If another has 1500 and this has 1000, the result is
		// positive, so this one sorts after the newer one.
		return Long.compare(another.create_time, this.create_time);
	}
    
}
