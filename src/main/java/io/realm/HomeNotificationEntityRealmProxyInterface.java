/*
 * Accessor contract for one stored home notification. It combines order details such as ids, route
 * text, times, payment and comment state with driver and vehicle details, push message fields and
 * one linked HomeMsgIMInfoBean. Every value is read or written through its own realmGet$ and
 * realmSet$ pair. Only the link and the String fields can carry null; the numeric and boolean
 * fields always hold a value.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.UserModel.HomeMsgIMInfoBean;

/**
 * There are sixty-eight accessor pairs, and any class implementing this interface must provide
 * every one of them with matching types, or it will not compile.
 */
public interface HomeNotificationEntityRealmProxyInterface {
    public String realmGet$adIconUrl();
    public void realmSet$adIconUrl(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    /**
     * The start point appears both as text fields and as the numeric expect_start_latitude and
     * expect_start_longitude doubles.
     */
    public String realmGet$end_position();
    public void realmSet$end_position(String value);
    public int realmGet$corporate_id();
    public void realmSet$corporate_id(int value);
    public int realmGet$order_type();
    public void realmSet$order_type(int value);
    /**
     * start_time, end_time, create_time and expect_start_time are int, so none of them can hold a
     * value above 2147483647.
     */
    public int realmGet$start_time();
    public void realmSet$start_time(int value);
    public double realmGet$expect_start_latitude();
    public void realmSet$expect_start_latitude(double value);
    /**
     * flag is a long here, unlike the int flag fields elsewhere in this package.
     */
    public long realmGet$flag();
    public void realmSet$flag(long value);
    /**
     * A single link to a HomeMsgIMInfoBean, which is null when no block is attached.
     */
    public HomeMsgIMInfoBean realmGet$im_activity_info();
    public void realmSet$im_activity_info(HomeMsgIMInfoBean value);
    public int realmGet$actual_time_length();
    public void realmSet$actual_time_length(int value);
    public int realmGet$order_comment_id();
    public void realmSet$order_comment_id(int value);
    public String realmGet$order_tag();
    public void realmSet$order_tag(String value);
    public int realmGet$is_taxi();
    public void realmSet$is_taxi(int value);
    public String realmGet$start_position();
    public void realmSet$start_position(String value);
    public int realmGet$driver_id();
    public void realmSet$driver_id(int value);
    public int realmGet$source();
    public void realmSet$source(int value);
    public String realmGet$sms();
    public void realmSet$sms(String value);
    public String realmGet$dependable_distance();
    public void realmSet$dependable_distance(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * pay_amount is a String, so any arithmetic on it needs parsing first.
     */
    public String realmGet$pay_amount();
    public void realmSet$pay_amount(String value);
    public String realmGet$car_id();
    public void realmSet$car_id(String value);
    public String realmGet$order_tip();
    public void realmSet$order_tip(String value);
    public int realmGet$coupon_member_id();
    public void realmSet$coupon_member_id(int value);
    public int realmGet$pay_status();
    public void realmSet$pay_status(int value);
    public int realmGet$create_time();
    public void realmSet$create_time(int value);
    public int realmGet$product_type_id();
    public void realmSet$product_type_id(int value);
    /**
     * is_comment is the only boolean field; the other flag-like fields, such as is_taxi and
     * is_face_pay, are ints.
     */
    public boolean realmGet$is_comment();
    public void realmSet$is_comment(boolean value);
    public int realmGet$balance_status();
    public void realmSet$balance_status(int value);
    public int realmGet$msg_type();
    public void realmSet$msg_type(int value);
    public int realmGet$flag_comment_closed();
    public void realmSet$flag_comment_closed(int value);
    public int realmGet$unReadNum();
    public void realmSet$unReadNum(int value);
    public int realmGet$is_face_pay();
    public void realmSet$is_face_pay(int value);
    public int realmGet$is_set_account();
    public void realmSet$is_set_account(int value);
    public int realmGet$end_time();
    public void realmSet$end_time(int value);
    public int realmGet$is_update_car_type();
    public void realmSet$is_update_car_type(int value);
    public String realmGet$vehicle_number();
    public void realmSet$vehicle_number(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$car_model_photo();
    public void realmSet$car_model_photo(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$openContent();
    public void realmSet$openContent(String value);
    public String realmGet$start_address();
    public void realmSet$start_address(String value);
    public String realmGet$timezone();
    public void realmSet$timezone(String value);
    public int realmGet$payable();
    public void realmSet$payable(int value);
    public String realmGet$openType();
    public void realmSet$openType(String value);
    public String realmGet$driver_phone();
    public void realmSet$driver_phone(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * The pushMsg fields form one group: id, type, title, content and source id are Strings, while
     * pushMsgUserId and pushMsgEffectiveTime are long.
     */
    public String realmGet$pushMsgContent();
    public void realmSet$pushMsgContent(String value);
    public String realmGet$pushMsgSourceId();
    public void realmSet$pushMsgSourceId(String value);
    public int realmGet$abnormal_mark();
    public void realmSet$abnormal_mark(int value);
    public int realmGet$is_fee_computed();
    public void realmSet$is_fee_computed(int value);
    public long realmGet$pushMsgEffectiveTime();
    public void realmSet$pushMsgEffectiveTime(long value);
    public String realmGet$plate();
    public void realmSet$plate(String value);
    public String realmGet$pushMsgTitle();
    public void realmSet$pushMsgTitle(String value);
    public String realmGet$pushMsgType();
    public void realmSet$pushMsgType(String value);
    public int realmGet$total_time();
    public void realmSet$total_time(int value);
    public String realmGet$passenger_name();
    public void realmSet$passenger_name(String value);
    public String realmGet$pushMsgId();
    public void realmSet$pushMsgId(String value);
    public int realmGet$car_type_id();
    public void realmSet$car_type_id(int value);
    public int realmGet$is_departed();
    public void realmSet$is_departed(int value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public int realmGet$business_type();
    public void realmSet$business_type(int value);
    public String realmGet$car_brand();
    public void realmSet$car_brand(String value);
    /**
     * order_id is a String on this record, while user_id, driver_id and car_type_id are ints, so
     * matching it against an int id needs a conversion.
     */
    public String realmGet$order_id();
    public void realmSet$order_id(String value);
    public long realmGet$pushMsgUserId();
    public void realmSet$pushMsgUserId(long value);
    public String realmGet$passenger_phone();
    public void realmSet$passenger_phone(String value);
    public double realmGet$expect_start_longitude();
    public void realmSet$expect_start_longitude(double value);
    public int realmGet$expect_start_time();
    public void realmSet$expect_start_time(int value);
}
