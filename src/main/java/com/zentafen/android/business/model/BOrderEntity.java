/*
 * Builds one flat, mutable order object from three sources: a full order-detail JSON reply, a
 * lighter order-list JSON row, or a commit form filled in before any server reply exists.
 * parseJSONObject reads the detail shape, including fee breakdown lists, coupon counts, sharing
 * blocks, booking info and chat activity data. parseJSONObject_V2 reads the list-row shape and
 * tags the result with the order group passed in. parseBCommitOrderEntity copies a
 * BusinessCommitOrderEntity field by field. Both JSON parsers multiply most second timestamps by
 * 1000, map absent or JSON-null keys to defaults, and still return the partly filled object when
 * an exception they catch stops parsing. compareTo sorts orders by journeyType and then by start
 * time.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import com.zentafen.android.Biz.FunctionBiz.Chat.Model.ImActivityInfo;
import com.zentafen.android.model.BaseOrder;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;
import elmevel.map.entity.YCRegion;

/**
 * Each builder fills only part of these fields, so the rest keep their initial values. For
 * example, the bus fields are set only by parseJSONObject_V2 and long_area_code only by
 * parseBCommitOrderEntity. serviceOrderId, startAddress, endAddress, startPosition, endPosition,
 * passengerName, passengerPhone, comment, createTime, expectStartTime, city and country are
 * assigned here but declared in BaseOrder or above it.
 */
public class BOrderEntity extends BaseOrder implements Comparable<BOrderEntity> {

    public static final long serialVersionUID = 5625468270974426587L;

    public static final String KEY = "data";

    public static final int CAR_TYPE_BUSINESS = 1;
    public static final int CAR_TYPE_SFC = 2;
    public static final int CAR_TYPE_TAXI = 3;

    /**
     * Written only when fixed_product_id is present and not JSON null, so it stays 0 otherwise.
     */
    public int fixedProductId;

    /**
     * Integer form filled by parseJSONObject from is_need_manual_dispatch. The string
     * is_need_manual_dispatch further down is a separate field that only parseBCommitOrderEntity
     * fills.
     */
    public int isNeedManualDispatch;

    /**
     * Starts as BAIDU. Only parseBCommitOrderEntity replaces it, with the commit form's value.
     * Both JSON parsers leave it at BAIDU.
     */
    public YCCoordType in_coord_type = YCCoordType.BAIDU;

    public long preparation;

    public long decision_response;
    public long sfc_assess_time;

    /**
     * Set only by parseBCommitOrderEntity, from the commit form's getter. JSON-built orders keep
     * 0.
     */
    public int show_few_car_tip = 0;

    /**
     * Package-private and reached through getAmount_sub_text and setAmount_sub_text.
     * parseJSONObject stores "" when the key is missing, so detail orders never hold null here.
     */
    String amount_sub_text;

    public int abnormalMark;
    public String abnormal_desc;
    public String abnormal_order_desc;
    public String abnormal_order_end_time;
    public String abnormal_order_result;
    public String abnormal_order_submit_time;
    public float account_deduct;
    public float adjustFee;
    public float airportFee;
    public String area_code;
    public boolean aromatherapy;
    public long arrivalTime;
    public int available_coupon_num;
    public float basicFee;
    public int bookingId;
    public long busOrderId;
    public int busRouteStatus;
    public long busStartTime;
    public int busTimesId;
    public double busTotalAmount;
    public int business_type;
    public String can_choose_coupon;
    public float cancelOrderPay;
    public String cancel_reason;
    public String carBrand;
    public String carGroundsContent;
    public long carGroundsContentTime;
    public int carId;
    public String carType;
    public HashMap<String, String> carTypeFont;
    public int carTypeId;
    public String carTypeIds;
    public String car_brand;
    public int collect;
    public String commentContent;
    public int commentScore;
    /**
     * Filled by parseJSONObject from the comment_tags array through
     * CommentSuccessEntity.parseJson. It is the first field printed by toString.
     */
    public ArrayList<CommentSuccessEntity> commentSuccessEntities;
    public long commentTime;
    public long confirmTime;
    public String content;
    public float corporateAmount;
    public double corporateId;
    public String corporateName;
    public CostDetailRechargeEntity costDetailRechargeEntity;
    public String couponName;
    public String coupon_facevalue;
    public String coupon_member_id;
    public String coupon_type;
    /**
     * Read only by parseJSONObject_V2, with optInt, so it is 0 when absent.
     */
    public int dependable_distance;
    public float deposit;
    public float discountFee;
    public boolean driverCollected;
    public String driverHead;
    public int driverId;
    public String driverName;
    public String driverPhone;
    public String driverShareDesc;
    public String driverShareIcon;
    public String driverShareTitle;
    public String driverShareUrl;
    /**
     * Both parsers read this and driver_longitude with optDouble and no fallback, so an absent key
     * leaves NaN rather than 0. Any comparison against a coordinate must allow for NaN.
     */
    public double driver_latitude;
    public double driver_longitude;
    public float emptyDriveFee;
    public float emptyDriveKilos;
    public String emptyDriveKilosFeeRule;
    public String endLocation;
    public long endTime;
    public String end_address;
    public long end_time;
    /**
     * parseJSONObject builds this and expectStartPostion from the expect_* latitude and longitude
     * keys, using 0 when a key is null. parseBCommitOrderEntity builds them from the commit form's
     * strings. Both tag them with BAIDU coordinates.
     */
    public YCLatLng expectArrivePostion;
    public long expectEndTime;
    public YCLatLng expectStartPostion;
    /**
     * Raw copies of the same expect_* keys, kept beside the YCLatLng positions. Both JSON parsers
     * fall back to 0 here, so a missing coordinate is 0, not NaN.
     */
    public double expect_end_latitude;
    public double expect_end_longitude;
    public double expect_start_latitude;
    public double expect_start_longitude;
    /**
     * Holds expect_start_time exactly as received, in seconds, while the inherited expectStartTime
     * holds the same value times 1000. Mixing the two when comparing times gives results that are
     * off by a factor of 1000.
     */
    public long expect_start_time;
    public boolean favorAirCondition;
    public boolean favorChat;
    public boolean favorDoNotCall;
    public boolean favorFM;
    public boolean favorFront;
    public boolean favorOpenDoubleFlash;
    public boolean favorSlow;
    public int flag_comment_closed;
    public String flightNumber;
    public float highspeedFee;
    public float hourFee;
    public long invoice;
    public String invoiceAddress;
    public String invoiceCode;
    public String invoiceContent;
    public String invoiceTitle;
    public boolean isAsap;
    public boolean isCommented;
    public boolean isPreAccount;
    public boolean isReqExtraFee;
    public int isServed;
    public int is_departed;
    /**
     * Written only by parseJSONObject_V2, when is_face_pay is above 0. The private is_facepay
     * below is the detail parser's flag, so the two flags are set by different parsers.
     */
    public boolean is_facepayd;
    public boolean is_pay;
    public boolean is_yikoujia;
    public float kiloFee;
    public int lineId;
    public String lineName;
    public float minAmount;
    public int min_cancel_time;
    public float minimumCharge;
    public String msg;
    public float needPayFee;
    public String need_bind_card;
    public float nightFee;
    public float nightFeeTime;
    /**
     * These num_* and value_* strings come from the nested coupon object in parseJSONObject. They
     * stay null when that object is absent, and become "" when it is present but the single key is
     * null.
     */
    public String num_both_card;
    public String num_no_card;
    public String num_only_card;
    public String num_with_card;
    public int orderType;
    public String order_tip;
    public float originTotalFee;
    public float otherFee;
    public float overKiloFee;
    public float overTimeFee;
    public float parkingFee;
    public String passenger_name;
    public int payAble;
    public String payAfterButtonTitle;
    public String payAfterDesc;
    public String payAfterImgUrl;
    public String payAfterRed;
    public String payAfterShareDesc;
    public String payAfterShareIcon;
    public String payAfterShareTitle;
    public String payAfterShareUrl;
    public String payAfterTitle;
    public float payAmount;
    public String plate;
    public int preference_type;
    /**
     * parseJSONObject falls back to the literal 优惠金额 when privilege_type is absent, so detail
     * orders always carry a label here.
     */
    public String privilege_type;
    public String rate;
    public int score;
    public int seatNum;
    /**
     * Set by parseJSONObject_V2 to the same millisecond value as serverTime. Both exist so list
     * code can read either name.
     */
    public long server_time;
    public String sessionId;
    public int sfc_driver_act;
    public String share_desc;
    public String share_icon;
    public String share_title;
    public String startLocation;
    /**
     * The camel-case time fields here (startTime, endTime) are filled by parseJSONObject. The
     * snake_case start_time and end_time below are filled by parseJSONObject_V2. Both hold
     * milliseconds, but each parser fills only its own pair.
     */
    public long startTime;
    public String start_address;
    public long start_time;
    public String taxiDriverId;
    public int taxi_driver_act;
    public int timeLimit;
    public String timeZone;
    public float totalDistance;
    public int totalLimit;
    public int total_time;
    public int unReadNum;
    public int unavailable_coupon_num;
    public long useLength;
    public long useLengthActual;
    public long userId;
    public String user_class;
    public String value_both_card;
    public String value_no_card;
    public String value_only_card;
    public String value_with_card;
    public String vehicleNumber;
    public String vehicle_number;
    /**
     * Created up front, so parseJSONObject can write the im_activity_info values straight into it.
     * When that key is missing, callers still get an object with default values rather than null.
     */
    public ImActivityInfo imActivityInfo = new ImActivityInfo();
    /**
     * Starts as the string "0". parseBCommitOrderEntity overwrites it with the form's value joined
     * to "", so it always ends up as text.
     */
    public String corporate_dept_id = "0";
    public long couponId = 0L;
    public String mediaId = "";
    /**
     * Starts at 1, but both JSON parsers store 0 when pay_status is absent. Only commit-built or
     * freshly constructed orders keep 1.
     */
    public int payStatus = 1;
    public boolean isFirst = false;

    public static final int BALANCE_PAY_NO_NEED = 0;
    public static final int BALANCE_PAY_WAIT = 1;
    public static final int BALANCE_PAY_ING = 2;
    public static final int BALANCE_PAY_SUCCESS = 3;
    public static final int BALANCE_PAY_FAILD = 4;

    public static final int ABNORMAL_CODE_DONE = -1;
    public static final int ABNORMAL_CODE_OK = 0;
    public static final int ABNORMAL_CODE_SYS = 1;
    public static final int ABNORMAL_CODE_USER = 2;
    public static final int ABNORMAL_CODE_ADMIN = 3;

    /**
     * Filled only by parseJSONObject_V2 from its argument, which is copied without range checks,
     * so any int passes. Other builders leave 0, which matches none of the ORDER_GROUP_* values 1
     * to 5.
     */
    public int order_group = 0;

    public boolean orderListLastOne = false;

    /**
     * A UI selection flag that no parser touches. It changes only through setChecked, and toString
     * prints it under the name isChecked.
     */
    private boolean checked = false;
    public static final int ORDER_GROUP_UNFINISHED = 1; // 未完成
    public static final int ORDER_GROUP_UNTREATED = 2; // 未处理
    public static final int ORDER_GROUP_HISTORY = 3; // 历史
    public static final int ORDER_GROUP_TEMP = 4; // 暂存
    public static final int ORDER_GROUP_END = 5; // 结束

    /**
     * parseJSONObject reads this with a default of 0; parseBCommitOrderEntity copies it from the
     * form.
     */
    public int is_one_to_one = 0;

    /**
     * Holds an absolute wall-clock time in milliseconds, computed once at parse time, not the raw
     * delay sent by the server.
     */
    public long deferred_time;

    public boolean is_shortcut = false;


    /**
     * This flag and is_shortcut are copied only by parseBCommitOrderEntity and stay at their
     * defaults for JSON-built orders.
     */
    public int is_support_system_decision = 0;
    public String favor_fm = "";
    public String favor_slow = "";
    public String favor_chat = "";
    public String favor_front_seat = "";
    public String favor_air_condition = "";


    /**
     * These strings start as "" and only parseBCommitOrderEntity writes them. It copies them from
     * the form, except passenger_sms, which is joined to "" first.
     */
    public String flight_data_id = "";
    public String has_custom_decision = "";
    public String is_need_manual_dispatch = "";
    public String passenger_sms = "";
    public String passenger_number = "";

    public boolean isChecked()
    {
        return checked;
    }


    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public static final int PAY_NO_NEED = 0;
    public static final int PAY_NONE = 1;
    public static final int PAY_PORTION = 2;
    public static final int PAY_OFF = 3;

    /**
     * Private and set only through setDescription. Both JSON parsers pass "" when the key is
     * absent or null, so a parsed order never carries null here.
     */
    private String description;
    /**
     * 活动相关
     */
    public boolean is_activity;
    /**
     * Set by parseJSONObject through setIs_facepay when is_face_pay is greater than 0.
     * parseJSONObject_V2 writes the public is_facepayd instead, so isIs_facepay stays false on
     * list-row orders.
     */
    private boolean is_facepay;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIs_facepay() {
        return is_facepay;
    }

    public void setIs_facepay(boolean is_facepay) {
        this.is_facepay = is_facepay;
    }

    /**
     * 用户余额支付状态
     */
    public int balance_status = 0;

    /**
     * 待接单是产品类型展示
     */
    public int order_type;
    /**
     * Both JSON parsers read order_type and order_tag. order_time and book_info below are filled
     * only from booking_info by parseJSONObject.
     */
    public String order_tag;
    public BookInfo order_time;
    /**
     * The keys are positions in booking_info.data, counting from 0, and each value lists the
     * BookInfo entries built from the inner array at that position.
     */
    public HashMap<Integer, ArrayList<BookInfo>> book_info;

    /**
     * 时间戳
     */
    public long localTime;
    /**
     * parseJSONObject multiplies server_time by 1000 and records localTime in the same step.
     * Together the two show the server's clock and the device clock at the moment of parsing.
     * parseJSONObject_V2 sets serverTime but leaves localTime at 0.
     */
    public long serverTime; // 服务器端时间戳，毫秒

    /**
     * 行程类型
     */
    public int journeyType;

    /**
     * 订单总额
     */
    public float originAmount; // 服务端返回的总花费,原始金额
    public float predictOriginAmount; // 服务端返回的预估总花费,原始金额
    /**
     * amount comes from total_amount in both JSON parsers. parseJSONObject_V2 also keeps the same
     * value as a double in busTotalAmount.
     */
    public float predictAmount;
    public float amount;

    /**
     * 实际消费金额
     * */
    public float realTotalAmount;
    /**
     * These two and realTotalAmount are read by parseJSONObject with optDouble and a fallback of
     * 0, then narrowed to float.
     */
    public float realPaymentKilos;
    public float realPaymentMinutes;
    public String paymentDesc;

    /**
     * 价格分拆
     */
    public ArrayList<FeeData> feeDatas; // 后台会给的各种费用,用于价格明细列表

    // 新的明细数据接口
    public ArrayList<FeeData> details; // 价格明细
    /**
     * Each of these lists is created only when its fee_data array exists and has at least one
     * element. A missing or empty array leaves the field null, not an empty list, so readers must
     * check for null.
     */
    public ArrayList<FeeData> combos; // 团购价格明细
    public ArrayList<FeeData> addprices; // 涨价明细
    public ArrayList<FeeData> discounts; // 减价明细
    public ArrayList<FeeData> origins; // 订单原始价格
    public ArrayList<FeeData> realPays; // 实际支付金额
    public String discountValue; // 优惠明细

	/*
     * 共有计费类型参数
	 */
    public int productTypeId; // 产品类别
    public String type; // 产品类型 订单类型

    /**
     * Read with optInt, so a fractional 固定价格 such as 12.5 is cut to 12.
     */
    public int fixedFee; // 固定价格

    /**
     * Read from estimate_price with optInt, so fractions are dropped and a null gives 0.
     */
    public int estimatePrice; // 待接单 系统分配金额
    public double freeTimeLength;// 免费时长
    public int freeKilo; // 免费公里
    public float perHourFee; // 每小时费用
    public float perKiloFee; // 每公里费用
    public boolean isMinuteUnit; // 计费单位 是不是分钟
    public double perMinuteFee; // 按分钟 每分钟费用
    public int freeTimeLengthMinute; // 按分钟 免费时长

    /**
     * parseJSONObject reads this and freeTimeLengthMinute with optInt and a fallback of 0, so they
     * are 0 when the keys are missing.
     */
    public int ovalTimeMinute; // 实际超时分钟
    public int granularity; // 时长颗粒度

    public int is_blacked; // 是否进入黑名单
    public int is_fee_computed; // 是否计算费用

    public String share_url;
    public String carColor;

    /**
     * Filled by parseJSONObject from secret_no (default "") and secret_no_bind_status (default 0).
     * The getters and setters below only read and write these fields.
     */
    public String alitongxin_secret_no_x;
    public int alitongxin_status;

    /**
     * Read with a default of 0, next to available_coupon_num and unavailable_coupon_num, which
     * also default to 0.
     */
    public int can_change_coupon;

    /* 行程状态 */
    public int status;

    public String getAlitongxin_secret_no_x() {
        return alitongxin_secret_no_x;
    }

    public void setAlitongxin_secret_no_x(String alitongxin_secret_no_x) {
        this.alitongxin_secret_no_x = alitongxin_secret_no_x;
    }

    public int getAlitongxin_status() {
        return alitongxin_status;
    }

    public void setAlitongxin_status(int alitongxin_status) {
        this.alitongxin_status = alitongxin_status;
    }


    /**
     * Joins a chosen set of fields in name=value form inside brackets. Lists and nested objects
     * such as commentSuccessEntities and the positions print through their own toString. Private
     * state such as checked, is_facepay, description and good_comment_rate is included, while many
     * public fields, such as the fee lists and the bus fields, are left out.
     */
    @Override
    public String toString() {
        return "BOrderEntity [commentSuccessEntities=" + commentSuccessEntities
                + ", area_code=" + area_code + ", productTypeId="
                + productTypeId + ", type=" + type + ", isAsap=" + isAsap
                + ", status=" + status + ", useLength=" + useLength
                + ", useLengthActual=" + useLengthActual + ", expectEndTime="
                + expectEndTime + ", startTime=" + startTime + ", endTime="
                + endTime + ", msg=" + msg + ", confirmTime=" + confirmTime
                + ", expectStartPostion=" + expectStartPostion
                + ", expectArrivePostion=" + expectArrivePostion
                + ", arrivalTime=" + arrivalTime + ", vehicleNumber="
                + vehicleNumber + ", carBrand=" + carBrand + ", carType="
                + carType + ", carTypeId=" + carTypeId + ", driverPhone="
                + driverPhone + ", driverName=" + driverName + ", carId="
                + carId + ", score=" + score + ", content=" + content
                + ", driverId=" + driverId + ", taxiDriverId=" + taxiDriverId
                + ", realTotalAmount=" + realTotalAmount
                + ", realPaymentKilos=" + realPaymentKilos
                + ", realPaymentMinutes=" + realPaymentMinutes
                + ", predictAmount=" + predictAmount + ", deposit=" + deposit
                + ", predictOriginAmount=" + predictOriginAmount
                + ", originAmount=" + originAmount + ", payAmount="
                + payAmount + ", totalDistance=" + totalDistance
                + ", minAmount=" + minAmount + ", payAble=" + payAble
                + ", invoice=" + invoice + ", invoiceContent=" + invoiceContent
                + ", invoiceTitle=" + invoiceTitle + ", invoiceAddress="
                + invoiceAddress + ", invoiceCode=" + invoiceCode
                + ", sessionId=" + sessionId + ", unReadNum=" + unReadNum
                + ", corporateId=" + corporateId + ", corporateName="
                + corporateName + ", corporateAmount=" + corporateAmount
                + ", timeLimit=" + timeLimit + ", totalLimit=" + totalLimit
                + ", couponId=" + couponId + ", couponName=" + couponName
                + ", flightNumber=" + flightNumber + ", mediaId=" + mediaId
                + ", carTypeIds=" + carTypeIds + ", isNeedManualDispatch="
                + isNeedManualDispatch + ", journeyType=" + journeyType
                + ", userId=" + userId + ", favorFM=" + favorFM
                + ", favorFront=" + favorFront + ", favorChat=" + favorChat
                + ", favorSlow=" + favorSlow + ", favorAirCondition="
                + favorAirCondition + ", aromatherapy=" + aromatherapy
                + ", perHourFee=" + perHourFee + ", perKiloFee=" + perKiloFee
                + ", fixedFee=" + fixedFee + ", isMinuteUnit=" + isMinuteUnit
                + ", freeTimeLength=" + freeTimeLength
                + ", freeTimeLengthMinute=" + freeTimeLengthMinute
                + ", ovalTimeMinute=" + ovalTimeMinute + ", freeKilo="
                + freeKilo + ", granularity=" + granularity + ", driverHead="
                + driverHead + ", driverCollected=" + driverCollected
                + ", isCommented=" + isCommented + ", commentScore="
                + commentScore + ", commentContent=" + commentContent
                + ", commentTime=" + commentTime + ", abnormalMark="
                + abnormalMark + ", basicFee=" + basicFee
                + ", originTotalFee=" + originTotalFee + ", hourFee="
                + hourFee + ", kiloFee=" + kiloFee + ", emptyDriveKilos="
                + emptyDriveKilos + ", emptyDriveKilosFeeRule="
                + emptyDriveKilosFeeRule + ", emptyDriveFee=" + emptyDriveFee
                + ", airportFee=" + airportFee + ", nightFee=" + nightFee
                + ", nightFeeTime=" + nightFeeTime + ", overTimeFee="
                + overTimeFee + ", overKiloFee=" + overKiloFee
                + ", parkingFee=" + parkingFee + ", highspeedFee="
                + highspeedFee + ", adjustFee=" + adjustFee + ", otherFee="
                + otherFee + ", discountFee=" + discountFee + ", needPayFee="
                + needPayFee + ", cancelOrderPay=" + cancelOrderPay
                + ", minimumCharge=" + minimumCharge + ", payStatus="
                + payStatus + ", serverTime=" + serverTime + ", localTime="
                + localTime + ", cancel_reason=" + cancel_reason
                + ", user_class=" + user_class + ", collect=" + collect
                + ", isServed=" + isServed + ", isReqExtraFee="
                + isReqExtraFee + ", isPreAccount=" + isPreAccount
                + ", min_cancel_time=" + min_cancel_time + ", is_yikoujia="
                + is_yikoujia + ", taxi_driver_act=" + taxi_driver_act
                + ", sfc_driver_act=" + sfc_driver_act + ", order_type="
                + order_type + ", is_activity=" + is_activity
                + ", is_facepay=" + is_facepay + ", description="
                + description + ", privilege_type=" + privilege_type
                + ", good_comment_rate=" + good_comment_rate
                + ", isChecked=" + checked + ", favor_fm=" + favor_fm
                + ", favor_slow=" + favor_slow + ", favor_chat=" + favor_chat
                + ", favor_front_seat=" + favor_front_seat
                + ", favor_air_condition=" + favor_air_condition
                + ", flight_data_id=" + flight_data_id
                + ", has_custom_decision=" + has_custom_decision
                +", is_need_manual_dispatch="+is_need_manual_dispatch
                +", passenger_sms="+passenger_sms
                +", passenger_number="+passenger_number
                +", in_coord_type="+in_coord_type
                +", preparation="+preparation
                +", decision_response="+decision_response
                +", sfc_assess_time="+sfc_assess_time
                + "]";
    }

    /**
     * Leaves every field at its declared initial value. The static builders below fill it
     * afterwards.
     */
    public BOrderEntity() {
        super();
    }

    /**
     * Returns null only for a null argument; otherwise it always returns an object. Most keys are
     * first read into locals and copied into the entity in one later block, so a JSONException
     * thrown during the reads leaves most fields at their initial values. Only JSONException is
     * caught, so other runtime exceptions reach the caller.
     */
    public static BOrderEntity parseJSONObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        BOrderEntity entity = new BOrderEntity();
        try {

            // The pattern isNull(key) ? default : get... used below treats both a missing key and
            // a JSON null as absent. getString or getDouble then only see present values, and
            // throw only when a value cannot be converted.
            String type = object.optString("type", "");
            int isAsap = object.optInt("is_asap", 0);
            int status = object.optInt("status", 0);

            int productTypeId = object.optInt("product_type_id", 0);

            // getString returns the text of any present value, so a number such as 5 arrives as
            // "5" rather than throwing.
            String startAddress = object.isNull("start_address") ? "" : object
                    .getString("start_address");
            String endAddress = object.isNull("end_address") ? "" : object
                    .getString("end_address");
            // Still in seconds here; the assignment block multiplies it by 1000 when copying it
            // into the entity.
            long expectStartTime = (object.isNull("expect_start_time") ? 0 : object
                    .optLong("expect_start_time"));
            long startTime = (object.isNull("start_time") ? 0 : object
                    .optLong("start_time"));
            long useLength = (object.isNull("time_length") ? 0 : object
                    .optLong("time_length"));
            String carBrand = object.isNull("car_brand") ? "" : object
                    .getString("car_brand");
            String vehicleNumber = object.isNull("vehicle_number") ? ""
                    : object.getString("vehicle_number");
            String startPosition = object.isNull("start_position") ? ""
                    : object.getString("start_position");
            String endPosition = object.isNull("end_position") ? "" : object
                    .getString("end_position");
            String flightNumber = object.isNull("flight_number") ? "" : object
                    .getString("flight_number");
            // optString without a fallback turns a missing key into "", not null.
            String passengerName = object.optString("passenger_name");
            String passengerPhone = (object.isNull("passenger_phone") ? ""
                    : object.getString("passenger_phone"));
            String carType = (object.isNull("car_type") ? "" : object
                    .getString("car_type"));
            String comment = (object.isNull("comment") ? "" : object
                    .getString("comment"));

            String driverPhone = object.isNull("driver_phone") ? "" : object
                    .getString("driver_phone");
            String driverName = object.isNull("driver_name") ? "" : object
                    .getString("driver_name");

            long serviceOrderId = CommonUtils.getLong(object, "service_order_id");
            // getDouble accepts numbers and numeric strings. A value such as "abc" throws
            // JSONException, which skips every assignment after this point in the try block.
            float predictAmount = (object.isNull("predict_amount") ? 0
                    : (float) object.getDouble("predict_amount"));
            float deposit = (object.isNull("deposit") ? 0 : (float) object
                    .getDouble("deposit"));
            float predictOriginAmount = (object
                    .isNull("predict_origin_amount") ? 0 : (float) object
                    .getDouble("predict_origin_amount"));
            float originAmount = (object.isNull("origin_amount") ? 0
                    : (float) object.getDouble("origin_amount"));

            // Defaults to 2 when car_type_id is missing or null, so a detail order always has a
            // non-zero car type id.
            int carTypeId = object.isNull("car_type_id") ? 2 : object
                    .optInt("car_type_id");
            // city falls back to "bj" and country to "CN". isForeign therefore decides on "CN" for
            // any detail order that lacks country.
            String city = object.isNull("city") ? "bj" : object
                    .getString("city");
            String country = object.isNull("country") ? "CN" : object
                    .getString("country");
            float payAmount = object.isNull("pay_amount") ? 0
                    : (float) object.getDouble("pay_amount");
            int payAble = object.isNull("payable") ? 0 : object
                    .optInt("payable");
            float totalDistance = object.isNull("total_distance") ? 0
                    : (float) object.getDouble("total_distance");

            long expectEndTime = (object.isNull("expect_end_time") ? 0 : object
                    .optLong("expect_end_time"));
            long endTime = (object.isNull("end_time") ? 0 : object
                    .optLong("end_time"));
            int carId = (object.isNull("car_id") ? 0 : object.optInt("car_id"));
            int score = (object.isNull("score") ? 0 : object.optInt("score"));
            String msg = object.isNull("msg") ? "" : object.getString("msg");

            long confirmTime = (object.isNull("confirm_time") ? 0 : object
                    .optLong("confirm_time"));
            double expectStartLatitude = (object
                    .isNull("expect_start_latitude") ? 0 : object
                    .getDouble("expect_start_latitude"));
            double expectStartLongitude = (object
                    .isNull("expect_start_longitude") ? 0 : object
                    .getDouble("expect_start_longitude"));
            double expectEndLatitude = (object.isNull("expect_end_latitude") ? 0
                    : object.getDouble("expect_end_latitude"));
            double expectEndLongitude = (object.isNull("expect_end_longitude") ? 0
                    : object.getDouble("expect_end_longitude"));
            // Kept as a double even though it is an id. parseJSONObject_V2 reads the same key with
            // optInt instead.
            double corporateId = (object.isNull("corporate_id") ? 0 : object
                    .getDouble("corporate_id"));
            String corporateName = (object.isNull("corporate_name") ? "" : object
                    .getString("corporate_name"));
            float corporateAmount = (object.isNull("corporate_amount") ? 0
                    : (float) object.getDouble("corporate_amount"));
            float minAmount = (object.isNull("min_amount") ? 0 : (float) object
                    .getDouble("min_amount"));
            String content = object.isNull("user_comment") ? "" : object
                    .getString("user_comment");
            // corp_yc_reason is expected to be an object holding reason and time. If it is
            // something else, optJSONObject returns null and both values keep their defaults, null
            // and 0.
            long carGroundsContentTime = 0;
            String carGroundsContent = null;
            if (!object.isNull("corp_yc_reason")) {
                JSONObject node = object.optJSONObject("corp_yc_reason");
                if (node != null) {
                    carGroundsContent = node.optString("reason");
                    carGroundsContentTime = node.optLong("time");
                }
            }

            int timeLimit = (object.isNull("time_limit") ? 0 : object
                    .optInt("time_limit"));
            int totalLimit = (object.isNull("total_limit") ? 0 : object
                    .optInt("total_limit"));
            // arrivalTime and useLengthActual are not scaled by 1000 like the other times.
            long arrivalTime = (object.isNull("arrival_time") ? 0 : object
                    .optLong("arrival_time"));
            long useLengthActual = (object.isNull("actual_time_length") ? 0
                    : object.optLong("actual_time_length"));
            long invoice = (object.isNull("invoice") ? 0 : object
                    .optLong("invoice"));
            String invoiceCode = object.isNull("postcode") ? "" : object
                    .getString("postcode");
            String invoiceAddress = object.isNull("address") ? "" : object
                    .getString("address");
            String invoiceTitle = object.isNull("receipt_title") ? "" : object
                    .getString("receipt_title");
            String invoiceContent = object.isNull("receipt_content") ? ""
                    : object.getString("receipt_content");
            // createTime and serverTime are still in seconds here; the assignment block converts
            // both.
            long createTime = (object.isNull("create_time") ? 0 : object
                    .optLong("create_time"));
            long serverTime = (object.isNull("server_time") ? 0 : object
                    .optLong("server_time"));
            // 优惠券参数
            long couponId = CommonUtils.getLongOrDefault(object, "coupon_member_id", 0L);
            String couponName = object.isNull("coupon_name") ? "" : object
                    .getString("coupon_name");
            // 语音订单参数
            String mediaId = object.isNull("media_id") ? "" : object
                    .getString("media_id");
            String carTypeIds = object.isNull("car_type_ids") ? "" : object
                    .getString("car_type_ids");
            // Falls back to 0 when the key is absent or null.
            int isNeedManualDispatch = object.isNull("is_need_manual_dispatch") ? 0
                    : object.optInt("is_need_manual_dispatch");
            long userId = CommonUtils.getLong(object, "user_id");

            int driverId = object.isNull("driver_id") ? 0 : object
                    .optInt("driver_id");

            String sessionId = object.isNull("passenger_session_id") ? ""
                    : object.getString("passenger_session_id");

            // Each preference flag is true only when its key holds 1. Any other number, or a
            // missing key, gives false.
            boolean favorFM = object.isNull("favor_fm") ? false : (object
                    .optInt("favor_fm") == 1);
            boolean favorFront = object.isNull("favor_front_seat") ? false
                    : (object.optInt("favor_front_seat") == 1);
            boolean favorChat = object.isNull("favor_chat") ? false : (object
                    .optInt("favor_chat") == 1);
            boolean favorSlow = object.isNull("favor_slow") ? false : (object
                    .optInt("favor_slow") == 1);
            boolean favorAirCondition = object.isNull("favor_air_condition") ? false
                    : (object.optInt("favor_air_condition") == 1);
            boolean aromatherapy = object.isNull("favor_aromatherapy") ? false
                    : (object.optInt("favor_aromatherapy") == 1);

            boolean isYikoujia = object.isNull("is_yikoujia") ? false : (object
                    .optInt("is_yikoujia") == 1);

            // is_face_pay is treated as true for any positive integer, unlike the favor_* flags,
            // which need exactly 1.
            entity.setIs_facepay(object.isNull("is_face_pay") ? false : object
                    .optInt("is_face_pay")>0);

            // Stored through the setter because description is private.
            entity.setDescription(object.isNull("description") ? "" : object
                    .optString("description"));


			/*
             * 计费类型参数解析
			 */
            int granularity = object.isNull("时长粒度") ? 3600 : object
                    .getInt("时长粒度"); // 按小时计费
            // getInt and getDouble throw on non-numeric values, so a malformed pricing key ends
            // parsing here. The entity is then left with only the few values already set, such as
            // is_facepay and description. 时长粒度 defaults to 3600 when absent.
            float perHourFee = (float) (object.isNull("时长单价") ? 0 : object
                    .getDouble("时长单价")); // 按小时计费
            float perKiloFee = (float) (object.isNull("公里单价") ? 0 : object
                    .getDouble("公里单价")); // 按公里计费
            double perMinuteFee = (object.isNull("分钟单价") ? 0 : object
                    .getDouble("分钟单价")); // 按分钟计费

            String driverHead = object.isNull("driver_photo_id") ? "" : object
                    .getString("driver_photo_id"); // 司机头像
            boolean driverCollected = object.isNull("collect_status") ? false
                    : (object.optInt("collect_status") == 1); // 是否已收藏

            // optBoolean accepts true, false, or the strings "true" and "false". Any other value,
            // such as the number 1, gives false.
            boolean isCommented = object.isNull("is_commented") ? false : object
                    .optBoolean("is_commented"); // 是否已评价
            int commentScore = object.isNull("comment_score") ? 0 : object
                    .optInt("comment_score"); // 订单评分
            // Reads the same score key as the score local above. The later entity.score =
            // orderScore assignment therefore stores the same value a second time.
            int orderScore = object.isNull("score") ? 0 : object.optInt("score"); // 订单评分
            String commentContent = object.isNull("comment_content") ? ""
                    : object.getString("comment_content"); // 评价内容
            long commentTime = object.isNull("comment_time") ? 0 : object
                    .optLong("comment_time"); // 评分时间

            // Plain integer mark with a default of 0.
            int abnormalMark = object.isNull("abnormal_mark") ? 0 : object.optInt("abnormal_mark"); // 异常标记

            float basicFee = (float) (object.isNull("订单基本费用") ? 0 : object
                    .getDouble("订单基本费用")); // 基本费用,基础价格

            float originTotalFee = (float) (object.isNull("订单原始金额") ? 0
                    : object.getDouble("订单原始金额")); // 订单原始金额

            float overTimeFee = (object.isNull("超时费") ? 0 : (float) object
                    .getDouble("超时费")); // 超时费
            float hourFee = (float) (object.isNull("时租费") ? 0 : object
                    .getDouble("时租费")); // 按时计费的时长费
            float overKiloFee = (object.isNull("超公里费") ? 0
                    : (float) object.getDouble("超公里费")); // 超公里费
            float kiloFee = (float) (object.isNull("公里费") ? 0 : object
                    .getDouble("公里费")); // 公里费

            float emptyDriveKilos = (float) (object.isNull("空驶公里") ? 0 : object
                    .getDouble("空驶公里")); // 空驶公里
            // optString with "" as the fallback, so no isNull guard is needed for a missing key.
            String emptyDriveKilosFeeRule = object.optString("idle_load_desc", "");// 空驶费算法
            float emptyDriveFee = (float) (object.isNull("空驶费") ? 0 : object
                    .getDouble("空驶费")); // 空驶费
            float airportFee = (float) (object.isNull("机场服务费") ? 0 : object
                    .getDouble("机场服务费")); // 机场服务费
            float nightFee = (float) (object.isNull("夜间服务费") ? 0 : object
                    .getDouble("夜间服务费")); // 夜间服务费
            float nightFeeTime = (float) (object.isNull("夜间服务时长") ? 0 : object
                    .getDouble("夜间服务时长")); // 夜间服务时长

            float parkingFee = (float) (object.isNull("停车费") ? 0 : object
                    .getDouble("停车费")); // 停车费
            float highspeedFee = (float) (object.isNull("高速费") ? 0 : object
                    .getDouble("高速费")); // 高速费
            float otherFee = (object.isNull("其他费用") ? 0 : (float) object
                    .getDouble("其他费用")); // 其他费用
            float adjustFee = (float) (object.isNull("调整费用") ? 0 : object
                    .getDouble("调整费用")); // 调整费
            float discountFee = (float) (object.isNull("订单优惠金额") ? 0 : object
                    .getDouble("订单优惠金额")); // 折扣费
            // 应付金额 and the cancel and minimum amounts below follow the same guarded getDouble
            // pattern, defaulting to 0.
            float needPayFee = (float) (object.isNull("应付金额") ? 0 : object
                    .getDouble("应付金额"));
            float cancelOrderPay = (float) (object.isNull("取消订单金额") ? 0 : object
                    .getDouble("取消订单金额"));
            float minimumCharge = (float) (object.isNull("最小消费金额") ? 0 : object
                    .getDouble("最小消费金额"));

            // Written straight into the entity, so this value survives even if a later read
            // throws.
            entity.realTotalAmount = (float) object.optDouble("实际消费金额", 0);
            entity.realPaymentKilos = (float) object.optDouble("实际计费公里数", 0);
            entity.realPaymentMinutes = (float) object.optDouble("实际计费分钟", 0);

            // optString with no fallback, so a missing fee_desc becomes "".
            entity.paymentDesc = object.optString("fee_desc");

            // Assigned immediately, like the lines around it, so it survives a later
            // JSONException.
            entity.estimatePrice = object.isNull("estimate_price") ? 0 : object
                    .optInt("estimate_price");

            // Goes through the setter because amount_sub_text is package-private.
            entity.setAmount_sub_text(object.optString("amount_sub_text",""));


            int payStatus = (object.isNull("pay_status") ? 0 : object
                    .optInt("pay_status"));

            // Kept only as a fallback for entity.type when the type key is empty.
            String productType = object.isNull("产品类型") ? "" : object
                    .getString("产品类型");
            int fixedFee = object.isNull("固定价格") ? 0 : object.optInt("固定价格");
            double freeTimeLength = object.isNull("免费时长") ? 0 : object
                    .optDouble("免费时长");
            int freeKilo = object.isNull("免费公里数") ? 0 : object.optInt("免费公里数");

            int minCancelTime = (object.isNull("min_cancel_time") ? 0 : object
                    .optInt("min_cancel_time"));

            // 计费单位
            boolean isMinuteUnit = "分钟".equals(object.optString("计费单位", ""));

            // 免费分钟
            int freeTimeLengthMinute = object.optInt("免费分钟", 0);

            // 实际超出分钟
            int ovalTimeMinute = object.optInt("实际超出分钟", 0);


            // optInt with no fallback, so missing keys give 0.
            int isBlacked = object.optInt("is_blacked");
            int isFeeComputed = object.optInt("is_fee_computed");

            String carColor = object.optString("color");

            String shareUrl = object.optString("share_url");

            // Falls back to 0 for the status and "" for the secret number.
            entity.alitongxin_status = object.optInt("secret_no_bind_status",0);
            entity.alitongxin_secret_no_x = object.optString("secret_no","");

            // Turns a relative delay in seconds into an absolute millisecond time based on the
            // device clock. For example, deferred_time 30 parsed at device time 1,000,000 ms gives
            // 1,030,000. A missing key gives the current time.
            entity.deferred_time = System.currentTimeMillis() + object.optLong("deferred_time",0) * 1000;

            // balance_status uses optInt without a fallback, so a missing key gives 0.
            entity.balance_status = object.optInt("balance_status");
            entity.can_change_coupon = object.optInt("can_change_coupon",0);
            entity.available_coupon_num = object.optInt("available_coupon_num",0);
            entity.unavailable_coupon_num = object.optInt("unavailable_coupon_num",0);



            // May be replaced further down by share_info.share_url when share_info is present, so
            // the nested value wins.
            entity.share_url = shareUrl;

            entity.is_fee_computed = isFeeComputed;
            entity.carColor = carColor;
            entity.is_blacked = isBlacked;

            entity.isMinuteUnit = isMinuteUnit;
            entity.freeTimeLengthMinute = freeTimeLengthMinute;
            entity.ovalTimeMinute = ovalTimeMinute;

            // A missing or null good_comment_rate is stored as 0 through the setter.
            entity.setGood_comment_rate(object.isNull("good_comment_rate") ? 0 :  object.optInt("good_comment_rate"));
            // optJSONArray returns null when comment_tags is missing or not an array.
            entity.commentSuccessEntities = CommentSuccessEntity.parseJson(object.optJSONArray("comment_tags"));

            entity.privilege_type = object.optString("privilege_type","优惠金额");
            /*
             * 赋值
			 */
            entity.fixedFee = fixedFee;
            entity.freeKilo = freeKilo;
            entity.freeTimeLength = freeTimeLength;

            entity.otherFee = otherFee;
            entity.overKiloFee = overKiloFee;
            entity.overTimeFee = overTimeFee;
            entity.is_yikoujia = isYikoujia;
            entity.driverId = driverId;
            entity.userId = userId;

            entity.sessionId = sessionId;
            // Any positive is_asap counts as immediate. 0 or a negative value means a scheduled
            // order.
            entity.isAsap = (isAsap > 0 ? true : false);
            // Integer division by 60 drops the remainder: 125 becomes 2, and 59 becomes 0.
            entity.useLengthActual = useLengthActual / 60;

            entity.carTypeId = carTypeId;
            entity.carBrand = carBrand;
            entity.vehicleNumber = vehicleNumber;
            entity.startAddress = startAddress;
            entity.endAddress = endAddress;

            // type wins when it is non-empty. Otherwise the 产品类型 value is used, which may itself
            // be "".
            entity.type = (!type.equals("") ? type : productType);
            entity.status = status;
            // Converts seconds to milliseconds, for example 1,500,000,000 becomes
            // 1,500,000,000,000. The long arithmetic used here cannot overflow for such values.
            entity.expectStartTime = expectStartTime * 1000;
            entity.startTime = startTime * 1000;
            entity.expectEndTime = expectEndTime * 1000;
            entity.endTime = endTime * 1000;
            // time_length is multiplied by 1000, while actual_time_length above is divided by 60,
            // so the two durations end up in different units.
            entity.useLength = useLength * 1000;
            entity.startPosition = startPosition;
            entity.endPosition = endPosition;
            entity.flightNumber = flightNumber;

            entity.passengerName = passengerName;
            entity.passengerPhone = passengerPhone;
            entity.carType = carType;
            entity.comment = comment;
            entity.driverPhone = driverPhone;

            entity.serviceOrderId = serviceOrderId;
            // createTime, confirmTime, serverTime and commentTime all get the same times-1000
            // conversion.
            entity.createTime = createTime * 1000;
            entity.predictAmount = predictAmount;
            entity.deposit = deposit;
            entity.predictOriginAmount = predictOriginAmount;
            entity.originAmount = originAmount;
            entity.city = city;
            entity.country = country;
            entity.payAmount = payAmount;
            entity.payAble = payAble;
            entity.totalDistance = totalDistance;

            entity.carId = carId;
            entity.msg = msg;

            entity.confirmTime = confirmTime * 1000;

            entity.corporateAmount = corporateAmount;
            entity.productTypeId = productTypeId;

            entity.serverTime = serverTime * 1000;
            // Taken at the same moment as serverTime, so the two can be compared to measure the
            // difference between device and server clocks.
            entity.localTime = System.currentTimeMillis();

            entity.granularity = granularity;

            // Missing coordinates become a (0, 0) position rather than null, so callers always get
            // an object.
            YCLatLng expectStartPos = new YCLatLng(expectStartLatitude, expectStartLongitude, YCCoordType.BAIDU);
            YCLatLng expectArrivePos = new YCLatLng(expectEndLatitude,expectEndLongitude, YCCoordType.BAIDU);

            entity.expectStartPostion = expectStartPos;
            entity.expectArrivePostion = expectArrivePos;

            entity.corporateId = corporateId;
            entity.corporateName = corporateName;
            entity.driverName = driverName;

            entity.minAmount = minAmount;

            entity.score = score;

            entity.content = content;
            entity.carGroundsContent = carGroundsContent;
            entity.carGroundsContentTime = carGroundsContentTime;


            entity.timeLimit = timeLimit;
            entity.totalLimit = totalLimit;

            // Stored without scaling, unlike the other times in this block.
            entity.arrivalTime = arrivalTime;
            entity.invoice = invoice;
            entity.invoiceCode = invoiceCode;
            entity.invoiceAddress = invoiceAddress;
            entity.invoiceContent = invoiceContent;
            entity.invoiceTitle = invoiceTitle;

            entity.mediaId = mediaId;

            // 支付参数
            entity.couponId = couponId;
            entity.couponName = couponName;

            // coupon_facevalue defaults to the text "0" and coupon_type to "-1" when absent.
            entity.coupon_facevalue = object.optString("coupon_facevalue", "0");
            entity.preference_type = object.optInt("preference_type");
            // Converts the value from CommonUtils.getLong into text. couponId above reads the same
            // key through getLongOrDefault.
            entity.coupon_member_id = CommonUtils.getLong(object, "coupon_member_id") + "";
            entity.coupon_type = object.optString("coupon_type", "-1");

            entity.carTypeIds = carTypeIds;
            entity.isNeedManualDispatch = isNeedManualDispatch;

            entity.favorFM = favorFM;
            entity.favorFront = favorFront;
            entity.favorChat = favorChat;
            entity.favorSlow = favorSlow;
            entity.favorAirCondition = favorAirCondition;
            entity.aromatherapy = aromatherapy;

            entity.perHourFee = perHourFee;
            entity.perKiloFee = perKiloFee;
            entity.perMinuteFee = perMinuteFee;

            entity.setDriverHead(driverHead);
            entity.driverCollected = driverCollected;


            entity.isCommented = isCommented;
            entity.commentScore = commentScore;
            // Overwrites the value assigned a few lines earlier; both come from the score key.
            entity.score = orderScore;
            entity.commentContent = commentContent;
            entity.commentTime = commentTime * 1000;
            entity.abnormalMark = abnormalMark;


            entity.originTotalFee = originTotalFee;
            entity.basicFee = basicFee;

            entity.hourFee = hourFee;
            entity.kiloFee = kiloFee;
            entity.emptyDriveKilos = emptyDriveKilos;

            entity.emptyDriveKilosFeeRule = emptyDriveKilosFeeRule;
            entity.emptyDriveFee = emptyDriveFee;
            entity.airportFee = airportFee;
            entity.nightFee = nightFee;
            entity.nightFeeTime = nightFeeTime;

            entity.parkingFee = parkingFee;
            entity.highspeedFee = highspeedFee;
            entity.adjustFee = adjustFee;
            entity.discountFee = discountFee;
            entity.needPayFee = needPayFee;
            entity.cancelOrderPay = cancelOrderPay;
            entity.minimumCharge = minimumCharge;
            entity.payStatus = payStatus;
            entity.min_cancel_time = minCancelTime;

            // optDouble without a fallback leaves NaN when the driver coordinates are missing.
            entity.driver_longitude = object.optDouble("driver_longitude");
            entity.driver_latitude = object.optDouble("driver_latitude");
            entity.vehicle_number = object.optString("vehicle_number");
            entity.passenger_name = object.optString("user_name");
            // Stored as raw seconds, next to expectStartTime, which holds the same value in
            // milliseconds.
            entity.expect_start_time = object.optLong("expect_start_time");
            entity.total_time = object.optInt("total_time");
            entity.is_departed = object.optInt("is_departed");
            // Writes the same is_fee_computed value a second time.
            entity.is_fee_computed = object.optInt("is_fee_computed");
            // Defaults to Integer.MAX_VALUE, which under the rule "1 closes, anything else open"
            // leaves comments open when the key is missing.
            entity.flag_comment_closed = object.optInt("flag_comment_closed",Integer.MAX_VALUE);//1:关闭评价 其他都是开

            entity.expect_start_latitude = object.optDouble("expect_start_latitude",0);
            entity.expect_start_longitude = object.optDouble("expect_start_longitude",0);
            entity.expect_end_latitude = object.optDouble("expect_end_latitude",0);
            entity.expect_end_longitude = object.optDouble("expect_end_longitude",0);
            // The area code is read from airport_code, and a missing or null value becomes "".
            entity.area_code = object.isNull("airport_code") ? "" : object
                    .optString("airport_code");
            entity.business_type = object.optInt("business_type");
            entity.can_choose_coupon = object.isNull("can_choose_coupon")
                    ? "" : object .optString("can_choose_coupon");
            entity.need_bind_card = object.isNull("need_bind_card")
                    ? "" : object .optString("need_bind_card");


            // getJSONObject throws if coupon is present but not an object. The catch then skips
            // everything after it, including total_amount, fee_data, the sharing blocks,
            // booking_info, im_activity_info, timezone and abnormal_result.
            if (!object.isNull("coupon")){
                JSONObject couponObject = object.getJSONObject("coupon");
                entity.num_with_card = couponObject.isNull("num_with_card")
                        ? "" : couponObject .optString("num_with_card");
                entity.value_with_card = couponObject.isNull("value_with_card")
                        ? "" : couponObject .optString("value_with_card");

                entity.num_no_card = couponObject.isNull("num_no_card")
                        ? "" : couponObject .optString("num_no_card");
                entity.value_no_card = couponObject.isNull("value_no_card")
                        ? "" : couponObject .optString("value_no_card");

                entity.num_only_card = couponObject.isNull("num_only_card")
                        ? "" : couponObject .optString("num_only_card");
                entity.value_only_card = couponObject.isNull("value_only_card")
                        ? "" : couponObject .optString("value_only_card");

                entity.num_both_card = couponObject.isNull("num_both_card")
                        ? "" : couponObject .optString("num_both_card");
                entity.value_both_card= couponObject.isNull("value_both_card")
                        ? "" : couponObject .optString("value_both_card");
            }

            // total_amount falls back to 0 when it is missing or null.
            entity.amount = (float) (object.isNull("total_amount") ? 0
                    : object.optDouble("total_amount"));

            if (!object.isNull("fee_data")) {
                JSONObject feeData = object.optJSONObject("fee_data");
                if (feeData != null) {
                    /* 价格明细 */
                    if (!feeData.isNull("detail")) {
                        JSONArray array = feeData.optJSONArray("detail");
                        // Elements are taken with optJSONObject. A non-object element would hand
                        // null to FeeData, whose constructor needs a real object.
                        if (array != null && array.length() > 0) {
                            entity.details = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                entity.details.add(new FeeData(array.optJSONObject(i)));
                            }
                        }
                    }

                    /* 团购价格明细 */
                    if (!feeData.isNull("combo")) {
                        JSONArray array = feeData.optJSONArray("combo");
                        if (array != null && array.length() > 0) {
                            entity.combos = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                entity.combos.add(new FeeData(array.optJSONObject(i)));
                            }
                        }
                    }

                    /* 涨价明细 */
                    if (!feeData.isNull("addprice")) {
                        JSONArray array = feeData.optJSONArray("addprice");
                        if (array != null && array.length() > 0) {
                            entity.addprices = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                entity.addprices.add(new FeeData(array.optJSONObject(i)));
                            }
                        }
                    }

                    /* 减价明细 */
                    if (!feeData.isNull("discount")) {
                        JSONArray array = feeData.optJSONArray("discount");
                        if (array != null && array.length() > 0) {
                            entity.discounts = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                entity.discounts.add(new FeeData(array.optJSONObject(i)));
                            }
                        }
                    }

                    /* 订单原始价格 */
                    if (!feeData.isNull("origin")) {
                        JSONArray array = feeData.optJSONArray("origin");
                        if (array != null && array.length() > 0) {
                            entity.origins = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                entity.origins.add(new FeeData(array.optJSONObject(i)));
                            }
                        }
                    }

                    /* 实际支付金额 */
                    if (!feeData.isNull("realPay")) {
                        JSONArray array = feeData.optJSONArray("realPay");
                        if (array != null && array.length() > 0) {
                            entity.realPays = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                entity.realPays.add(new FeeData(array.optJSONObject(i)));
                            }
                        }
                    }
                    // Read whenever fee_data is an object, even when none of the lists were built.
                    entity.discountValue = feeData.optString("discountValue");
                }
            }

			/* 支付分享 */
            if (!object.isNull("share_after_pay")) {
                // optJSONObject gives null for a non-object value, so a malformed share_after_pay
                // is ignored rather than thrown on.
                JSONObject shareAfterPay = object.optJSONObject("share_after_pay");
                if (shareAfterPay != null) {
                    entity.payAfterButtonTitle = shareAfterPay.optString("button_title");
                    entity.payAfterTitle = shareAfterPay.optString("title");
                    entity.payAfterRed = shareAfterPay.optString("let_it_red");
                    entity.payAfterDesc = shareAfterPay.optString("desc");
                    entity.payAfterImgUrl = shareAfterPay.optString("img_url");
                    entity.payAfterShareTitle = shareAfterPay.optString("share_title");
                    entity.payAfterShareDesc = shareAfterPay.optString("share_desc");
                    entity.payAfterShareIcon = shareAfterPay.optString("share_icon");
                    entity.payAfterShareUrl = shareAfterPay.optString("share_url");
                }
            }

            // Only a present, non-null activity_desc reaches CostDetailRechargeEntity; otherwise
            // costDetailRechargeEntity stays null.
            if(!object.isNull("activity_desc")){
                entity.costDetailRechargeEntity = CostDetailRechargeEntity.parseCostDetailRechargeDesc(object.optJSONObject("activity_desc"));
            }

			/*分享司机信息*/
            if (!object.isNull("share_driver_info")) {
                // Follows the same null-tolerant pattern as share_after_pay.
                JSONObject shareDriverInfo = object.optJSONObject("share_driver_info");
                if (shareDriverInfo != null) {
                    entity.driverShareTitle = shareDriverInfo.optString("share_title");
                    entity.driverShareDesc = shareDriverInfo.optString("share_desc");
                    entity.driverShareIcon = shareDriverInfo.optString("share_icon");
                    entity.driverShareUrl = shareDriverInfo.optString("share_url");
                }
            }

            // account_deduct falls back to 0 when absent, then is narrowed to float.
            entity.account_deduct = (float) object.optDouble("account_deduct",0);

            // Replaces the top-level share_url read earlier when this block is present.
            if(!object.isNull("share_info")) {
                JSONObject shareInfo = object.optJSONObject("share_info");
                if(shareInfo != null) {
                    entity.share_title = shareInfo.optString("share_title");
                    entity.share_desc = shareInfo.optString("share_desc");
                    entity.share_icon = shareInfo.optString("share_icon");
                    entity.share_url = shareInfo.optString("share_url");
                }
            }

            if(!object.isNull("fixed_product_id")){
                entity.fixedProductId = object.optInt("fixed_product_id");
            }

            // is_one_to_one defaults to 0 when absent.
            entity.is_one_to_one = object.optInt("is_one_to_one",0);

            entity.order_type = object.optInt("order_type");

            entity.order_tag = object.optString("order_tag");

            // Missing or non-object booking_info leaves order_time and book_info null.
            if(!object.isNull("booking_info")){
                JSONObject bookingObject = object.optJSONObject("booking_info");
                if(bookingObject != null){
                    if(!bookingObject.isNull("order_time")){
                        JSONObject timeObject = bookingObject.optJSONObject("order_time");
                        if(timeObject != null){
                            BookInfo bookInfo = new BookInfo();
                            bookInfo.setContent(timeObject.optString("content"));
                            bookInfo.setTitle(timeObject.optString("title"));
                            bookInfo.setDesc(timeObject.optString("desc"));
                            entity.order_time = bookInfo;
                        }
                    }

                    if(!bookingObject.isNull("data")){
                        JSONArray dataArray = bookingObject.optJSONArray("data");
                        if(dataArray != null){
                            // Example: data [[{a},{b}],[{c}]] gives {0: [a, b], 1: [c]}.
                            // getJSONArray and getJSONObject throw when an element has the wrong
                            // shape, which ends parsing in the catch.
                            HashMap<Integer,ArrayList<BookInfo>> dataMap = new HashMap<>();
                            for(int i = 0 ; i < dataArray.length();i++){
                                JSONArray itemArray = dataArray.getJSONArray(i);
                                ArrayList<BookInfo> bookInfoList = new ArrayList<>();
                                for(int j = 0 ; j < itemArray.length();j++){
                                    BookInfo bookInfo = new BookInfo();
                                    JSONObject itemObject = itemArray.getJSONObject(j);
                                    if(itemObject != null){
                                        bookInfo.setTitle(itemObject.optString("title"));
                                        bookInfo.setContent(itemObject.optString("content"));
                                        bookInfo.setDesc(itemObject.optString("desc"));
                                        bookInfoList.add(bookInfo);
                                    }

                                }
                                // An inner array with no entries still adds an empty list under
                                // its index.
                                dataMap.put(i,bookInfoList);
                            }
                            entity.book_info = dataMap;
                        }
                    }
                }

            }



            if(!object.isNull("im_activity_info")){
                JSONObject activityObject = object.optJSONObject("im_activity_info");
                if(activityObject != null){
                    // imActivityInfo already has an initial value, so this only matters if
                    // something set it to null before.
                    if(entity.imActivityInfo == null){
                        entity.imActivityInfo = new ImActivityInfo();
                    }
                    entity.imActivityInfo.title = activityObject.optString("title");
                    entity.imActivityInfo.is_show = activityObject.optInt("is_show");
                    entity.imActivityInfo.link = activityObject.optString("link");
                    // tab_index defaults to 1 while the other values default to 0 or "".
                    entity.imActivityInfo.tab_index = activityObject.optInt("tab_index",1);
                    entity.imActivityInfo.icon_link = activityObject.optString("icon_link");
                    entity.imActivityInfo.icon_version = CommonUtils.getLong(activityObject, "icon_version");
                }
            }

            entity.timeZone = object.optString("timezone");


            // Absent or non-object abnormal_result leaves the four abnormal_order_* fields null.
            JSONObject replayResult = object.optJSONObject("abnormal_result");
            if(replayResult != null){
                entity.abnormal_order_result = replayResult.optString("result");
                entity.abnormal_order_desc = replayResult.optString("desc");
                entity.abnormal_order_submit_time = replayResult.optString("submit_time");
                entity.abnormal_order_end_time = replayResult.optString("end_time");
            }


        } catch (JSONException e) {
            // After logging, the partly filled entity is still returned below, not null.
            e.printStackTrace();
            LogUtils.e("order", e.getMessage());
        }
        return entity;
    }


    /**
     * Sorts by journeyType ascending. Within the same type, a later expectStartTime comes first:
     * start times 2000 and 1000 give -1, so the 2000 order sorts ahead. Orders of journeyType 2
     * all compare equal, so a stable sort keeps their input order.
     */
    @Override
    public int compareTo(BOrderEntity another) {
        if (journeyType > another.journeyType)
            return 1;

        if (journeyType < another.journeyType)
            return -1;

        // journeyType 为 2 时不按时间排序
        if (journeyType == 2)
        {
            // Returns 0 even when start times differ, so time is ignored only within journeyType
            // 2.
            return 0;
        }
        // The comparison is reversed on purpose, so a larger start time sorts earlier.
        if (expectStartTime > another.expectStartTime)
            return -1;

        if (expectStartTime == another.expectStartTime)
            return 0;

        return 1;
    }

    /**
     * One row of a fee breakdown list. Every value is kept as text, so a numeric fee such as 12.5
     * arrives as "12.5".
     */
    public static class FeeData implements Serializable
    {
        private static final long serialVersionUID = 806309289899563129L;
        public String fee;  /*金额*/
        public String title; /*费用项*/
        public String subTitle; /*副标题*/
        public String desc; /*描述*/
        public String unit; /*单位*/
        public String subtitle_url; /*地址*/

        /**
         * Needs a non-null object. fee, title and subTitle become "" when missing, while desc,
         * subtitle_url and unit stay null unless present and not JSON null.
         */
        public FeeData(JSONObject jObject) {
            fee = jObject.optString("fee");
            title = jObject.optString("title");
            subTitle = jObject.optString("subTitle");
            if (!jObject.isNull("desc")) {
                desc = jObject.optString("desc");
            }

            if (!jObject.isNull("subtitle_url")) {
                subtitle_url = jObject.optString("subtitle_url");
            }

            if (!jObject.isNull("unit")) {
                unit = jObject.optString("unit");
            }
        }
    }

    // 根据下单参数生成订单
    public static BOrderEntity parseBCommitOrderEntity(BusinessCommitOrderEntity createBCarOrder){
        // Nothing here is caught, so a non-numeric driver_id, product_type_id, coordinate or
        // coupon_member_id throws NumberFormatException back to the caller. Times and durations
        // are copied as given, with no times-1000 scaling.
        BOrderEntity entity = new BOrderEntity();

        entity.is_support_system_decision = createBCarOrder.is_support_system_decision;
        entity.is_shortcut = createBCarOrder.isShortcut;

        entity.is_one_to_one = createBCarOrder.is_one_to_one;

        // driver_id is parsed only when it is non-null and passes CommonUtils.isEmpty; otherwise
        // driverId stays 0.
        if(createBCarOrder.driver_id != null && !CommonUtils.isEmpty(new Object[]{createBCarOrder.driver_id})){
            entity.driverId = Integer.parseInt(createBCarOrder.driver_id);
        }
        entity.driverName = createBCarOrder.driver_name;
        entity.driverHead = createBCarOrder.driver_head;

        entity.city = createBCarOrder.city;

        // True only for the exact string "1". Values such as "true" or "2" give false.
        entity.isAsap = (TextUtils.isEmpty(createBCarOrder.is_asap) || !"1".equals(createBCarOrder.is_asap)) ? false:true;
        // product_type_id becomes 0 when empty; otherwise it must be a decimal integer.
        entity.productTypeId = !TextUtils.isEmpty(createBCarOrder.product_type_id) ? Integer.valueOf(createBCarOrder.product_type_id).intValue() : 0;
        // Copied as is, unlike parseJSONObject, which multiplies time_length by 1000.
        entity.useLength = createBCarOrder.time_length;
        // An empty area code becomes "0" here, while parseJSONObject uses "".
        entity.area_code = TextUtils.isEmpty(createBCarOrder.area_code)? "0" : createBCarOrder.area_code;

        // This is the only builder that sets long_area_code.
        entity.long_area_code = createBCarOrder.getLong_area_code();

        entity.corporateId = createBCarOrder.corporate_id;
        // Joining with "" always yields text, and a null reference becomes the four letters null.
        entity.corporate_dept_id = "" + createBCarOrder.corporate_dept_id;
        entity.corporateName = createBCarOrder.corporate_name;

        // Copied without scaling, in whatever unit the commit form holds.
        entity.expectStartTime = createBCarOrder.start_time;

        // Null, empty or whitespace-only coordinates fall back to "0". For example, "  " gives 0.0
        // and "39.9" gives 39.9.
        String startLat = (createBCarOrder.start_lat != null && !TextUtils.isEmpty(createBCarOrder.start_lat.trim()))
                ? createBCarOrder.start_lat : "0";
        String startLng = (createBCarOrder.start_lng != null && !TextUtils.isEmpty(createBCarOrder.start_lng.trim()))
                ? createBCarOrder.start_lng : "0";
        // Tagged BAIDU whatever in_coord_type says; in_coord_type is copied separately below.
        entity.expectStartPostion = new YCLatLng(
                Double.valueOf(startLat),
                Double.valueOf(startLng),
                YCCoordType.BAIDU);

        String endLat = (createBCarOrder.end_lat != null && !TextUtils.isEmpty(createBCarOrder.end_lat.trim()))
                ? createBCarOrder.end_lat : "0";
        String endLng = (createBCarOrder.end_lng != null && !TextUtils.isEmpty(createBCarOrder.end_lng.trim()))
                ? createBCarOrder.end_lng : "0";
        entity.expectArrivePostion = new YCLatLng(
                Double.valueOf(endLat),
                Double.valueOf(endLng),
                YCCoordType.BAIDU);

        // Each text field falls back to "" when empty, so the order holds no null in these places.
        entity.startPosition = TextUtils.isEmpty(createBCarOrder.from_pos) ? "" :createBCarOrder.from_pos;
        entity.endPosition = TextUtils.isEmpty(createBCarOrder.to_pos) ? "" : createBCarOrder.to_pos;
        entity.startAddress = TextUtils.isEmpty(createBCarOrder.start_address) ? "" : createBCarOrder.start_address;
        entity.endAddress = TextUtils.isEmpty(createBCarOrder.end_address) ? "" : createBCarOrder.end_address;

        // Same joining with "" as corporate_dept_id, so a null reference becomes the text null.
        entity.passenger_sms = "" + createBCarOrder.passenger_sms;
        entity.passengerName = TextUtils.isEmpty(createBCarOrder.passenger_name) ? "" : createBCarOrder.passenger_name;
        entity.passengerPhone = TextUtils.isEmpty(createBCarOrder.passenger_phone) ? "" : createBCarOrder.passenger_phone;
        entity.passenger_number = TextUtils.isEmpty(createBCarOrder.passenger_number) ? "" : createBCarOrder.passenger_number;


        entity.msg = TextUtils.isEmpty(createBCarOrder.msg) ? "" : createBCarOrder.msg;

        entity.mediaId = TextUtils.isEmpty(createBCarOrder.media_id) ? "" : createBCarOrder.media_id;
        entity.flightNumber = createBCarOrder.flight_number;

        entity.flight_data_id = createBCarOrder.flight_data_id;
        entity.has_custom_decision = createBCarOrder.has_custom_decision;
        entity.is_need_manual_dispatch = createBCarOrder.is_need_manual_dispatch;

        // Only this builder sets in_coord_type.
        entity.in_coord_type = createBCarOrder.in_coord_type;

        // An empty coupon id gives 0; otherwise Long.valueOf must succeed.
        entity.couponId = TextUtils.isEmpty(createBCarOrder.coupon_member_id) ? 0 : Long.valueOf(createBCarOrder.coupon_member_id);

        entity.carTypeIds = TextUtils.isEmpty(createBCarOrder.car_type_ids) ? "" : createBCarOrder.car_type_ids;
        entity.carTypeId = createBCarOrder.car_type_id;
        entity.carType = TextUtils.isEmpty(createBCarOrder.car_type_name) ? "" : createBCarOrder.car_type_name;

        // Taken from the form's getter, not from a JSON default, so isForeign depends on what the
        // form holds.
        entity.country = createBCarOrder.getCountry();

        entity.show_few_car_tip = createBCarOrder.getShow_few_car_tip();

        entity.rate = createBCarOrder.rate;

        return entity;

    }


	/**
	 * Private and reached only through its getter and setter. parseJSONObject stores 0 when the
	 * key is absent.
	 */
	private int good_comment_rate; //好评率

	public int getGood_comment_rate() {
		return good_comment_rate;
	}

	public void setGood_comment_rate(int good_comment_rate) {
		this.good_comment_rate = good_comment_rate;
	}

	public String getDriverHead() {
		return driverHead;
	}

	public void setDriverHead(String driverHead) {
		this.driverHead = driverHead;
	}

    /**
     * Returns null only for a null argument. Because Exception is caught rather than only
     * JSONException, any failure still returns the entity as filled so far. Each value is assigned
     * directly, so everything read before the failure is kept.
     */
    public static BOrderEntity parseJSONObject_V2(JSONObject object,int order_group) {
        if (object == null) {
            return null;
        }
        BOrderEntity entity = new BOrderEntity();
        try {
            entity.userId = CommonUtils.getLong(object, "user_id");
            entity.order_group = order_group;
            // Any positive is_asap means immediate, as in parseJSONObject.
            entity.isAsap = object.optInt("is_asap", 0) > 0;
            // The type key is read as an int into orderType here, while parseJSONObject stores the
            // same key as text in type.
            entity.orderType = object.isNull("type") ? 0 : object.optInt("type");
            entity.serviceOrderId = CommonUtils.getLong(object, "service_order_id");
            // start_time and end_time go to the snake_case fields, which parseJSONObject does not
            // fill.
            entity.start_time = 1000L * (object.isNull("start_time") ? 0 : object.optLong("start_time"));
            entity.end_time = 1000L * (object.isNull("end_time") ? 0 : object.optLong("end_time"));
            entity.start_address = object.isNull("start_address") ? "" : object.optString("start_address");
            entity.end_address = object.isNull("end_address") ? "" : object.optString("end_address");

            String startPosition = object.isNull("start_position") ? "" : object.getString("start_position");
            String endPosition = object.isNull("end_position") ? "" : object.getString("end_position");
            entity.startPosition = startPosition;
            entity.endPosition = endPosition;

            entity.city = object.isNull("city") ? "" : object.optString("city");
            entity.car_brand = object.isNull("car_brand") ? "" : object.optString("car_brand");
            entity.plate = object.isNull("plate") ? "" : object.optString("plate");

            // total_amount falls back to 0 when it is missing or null.
            entity.amount = (float) (object.isNull("total_amount") ? 0 : object.optDouble("total_amount"));
            entity.status = object.isNull("status") ? 0 : object.optInt("status");
            entity.score = object.isNull("score") ? 0 : object.optInt("score");
            // One value is kept in both server_time and serverTime, so list and detail code can
            // read either name.
            long server_time = object.isNull("server_time") ? 0L : object.optLong("server_time");
            entity.server_time = server_time*1000;
            entity.serverTime = server_time*1000;
            entity.expectStartTime = 1000L * (object.isNull("expect_start_time") ? 0 : object.optLong("expect_start_time"));
            entity.order_tip = object.optString("order_tip");
            entity.expect_start_latitude = object.optDouble("expect_start_latitude",0);
            entity.expect_start_longitude = object.optDouble("expect_start_longitude",0);
            entity.expect_end_latitude = object.optDouble("expect_end_latitude",0);
            entity.expect_end_longitude = object.optDouble("expect_end_longitude",0);
            entity.is_pay = object.isNull("is_pay") ? false : object.optBoolean("is_pay");
            entity.driverPhone = object.isNull("driver_phone") ? "" : object.getString("driver_phone");
            entity.payStatus = (object.isNull("pay_status") ? 0 : object.optInt("pay_status"));
            entity.productTypeId = object.isNull("product_type_id") ? 0 : object.optInt("product_type_id");
            entity.abnormalMark = object.isNull("abnormal_mark") ? 0 : object.optInt("abnormal_mark");
            entity.driverId = object.isNull("driver_id") ? 0 : object.optInt("driver_id");
            entity.originAmount = (object.isNull("origin_amount") ? 0	: (float) object.getDouble("origin_amount"));
            // pay_amount goes into needPayFee here, whereas parseJSONObject puts it into
            // payAmount.
            entity.needPayFee = object.isNull("pay_amount") ? 0.0f : (float) object.getDouble("pay_amount");
            boolean is_facepayd = object.isNull("is_face_pay") ? false :object.optInt("is_face_pay")>0;
            entity.is_facepayd   = is_facepayd;
            entity.setDescription(object.isNull("description") ? "" : object.optString("description"));
            // optInt drops any fraction before the value is widened back to the double field.
            entity.corporateId = object.optInt("corporate_id", 0);

            entity.passengerPhone = object.optString("passenger_phone");
            // As in the detail parser, missing coordinates give NaN.
            entity.driver_longitude = object.optDouble("driver_longitude");
            entity.driver_latitude = object.optDouble("driver_latitude");
            entity.vehicle_number = object.optString("vehicle_number");
            entity.passenger_name = object.optString("passenger_name");
            entity.expect_start_time = object.optLong("expect_start_time");
            entity.total_time = object.optInt("total_time");
            entity.is_departed = object.optInt("is_departed");
            entity.is_fee_computed = object.optInt("is_fee_computed");
            // driverHead is written directly here, without the setter that parseJSONObject uses.
            entity.driverHead = object.isNull("driver_photo_id") ? "" : object.getString("driver_photo_id");
            entity.carBrand =object.isNull("car_brand") ? "" : object.getString("car_brand");
            entity.carColor = object.optString("color");
            entity.driverName = object.isNull("driver_name") ? "" : object.getString("driver_name");
            entity.isCommented = object.isNull("is_commented") ? false :  object.optBoolean("is_commented");
            // Defaults to 0 here but to Integer.MAX_VALUE in parseJSONObject. Both defaults leave
            // comments open under the rule that only 1 closes them.
            entity.flag_comment_closed = object.optInt("flag_comment_closed");
            entity.dependable_distance = object.optInt("dependable_distance");
            entity.business_type = object.optInt("business_type");

            // 我的行程参数
            entity.order_type = object.optInt("order_type");
            entity.order_tag = object.optString("order_tag");
            // No isNull guard, but optLong also returns 0 for a JSON null. The carpool block that
            // follows likewise converts bus_start_time from seconds to milliseconds and reads
            // order_id through CommonUtils.getLong.
            entity.expectEndTime = 1000L * object.optLong("expect_end_time");

            // 拼车行程参数

            // 座位数
            entity.seatNum = (object.isNull("seat_number") ? 0 : object.optInt("seat_number"));
            // 出发时间
            entity.busStartTime = (object.isNull("bus_start_time") ? 0
                    : object.optLong("bus_start_time")) * 1000; // 服务器返回的是秒
            // 上车地址
            entity.startLocation = (object.isNull("start_location") ? "" : object
                    .optString("start_location"));
            // 下车地址
            entity.endLocation = (object.isNull("end_location") ? "" : object
                    .optString("end_location"));
            // 线路
            entity.lineName = (object.isNull("line_name") ? "" : object
                    .optString("line_name"));
            // busOrderId
            entity.busOrderId = CommonUtils.getLong(object, "order_id");
            // 总的金额
            entity.busTotalAmount = (object.isNull("total_amount") ? 0
                    : object.optDouble("total_amount"));
            // lineID
            entity.lineId = (object.isNull("line_id") ? 0 : object
                    .optInt("line_id"));
            // BookingID
            entity.bookingId = (object.isNull("booking_id") ? 0 : object
                    .optInt("booking_id"));
            // BusTimesID
            entity.busTimesId = (object.isNull("bus_times_id") ? 0
                    : object.optInt("bus_times_id"));
            // BusRouteStatus
            entity.busRouteStatus = (object.isNull("route_status") ? 0
                    : object.optInt("route_status"));

            // Stored as plain text; an object value arrives as its JSON text, not split into
            // reason and time as in parseJSONObject.
            entity.carGroundsContent = object.isNull("corp_yc_reason") ? "" : object.getString("corp_yc_reason");
            // optString with no fallback, so a missing timezone gives "".
            entity.timeZone = object.optString("timezone");

            entity.abnormal_desc = object.optString("abnormal_desc");

        } catch (Exception e) {
            // After logging, the partly filled entity is still returned below, not null.
            e.printStackTrace();
            LogUtils.e("order", e.getMessage());
        }
        return entity;
    }


    /**
     * 是否是海外
     */
    public boolean isForeign() {
        // Depends on country, which parseJSONObject defaults to "CN", parseBCommitOrderEntity
        // copies from the form, and parseJSONObject_V2 does not set.
        return YCRegion.isForeign(this.country);
    }

    /**
     * Set only by parseBCommitOrderEntity; both JSON parsers leave it null.
     */
    private String long_area_code;

    public String getLong_area_code() {
        return long_area_code;
    }

    public void setLong_area_code(String long_area_code) {
        this.long_area_code = long_area_code;
    }


    public String getAmount_sub_text() {
        return amount_sub_text;
    }

    public void setAmount_sub_text(String amount_sub_text) {
        this.amount_sub_text = amount_sub_text;
    }
}
