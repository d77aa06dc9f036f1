/*
 * Holds one order's detail as parsed from JSON. @SerializedName binds a field to a Gson key that
 * may differ from its name, and unannotated fields use their own name, private ones without
 * setters included. Nested static classes model the sub-objects, such as the fee breakdown,
 * booking time rows, share and red packet data, abnormal result and help entry. Every one of them
 * implements Serializable like the outer class, which Java serialization needs for each object it
 * reaches. Most methods are plain accessors; the few that compute turn integer flags into booleans
 * or parse numeric strings, giving zero for null or empty text.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.comment.CommentSuccessEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one runs the field initializers:
 * is_station and is_prepayment start at 0 and keep that value when a parse skips their keys.
 */
public class OrderInfo implements Serializable {

    /**
     * ABNORMAL_CODE_SYS and the ORDER_GROUP_ codes are constants only; no method of this class
     * compares a field against them, and the group codes skip 2.
     */
    public static final int ABNORMAL_CODE_SYS = 1;
    public static final int ORDER_GROUP_UNFINISHED = 1;
    public static final int ORDER_GROUP_HISTORY = 3;
    public static final int ORDER_GROUP_TEMP = 4;
    public static final int ORDER_GROUP_END = 5;

    /**
     * The payment codes are declared out of numeric order: PAY_PORTION (2) lies between PAY_NONE
     * (1) and PAY_OFF (3). PAY_NO_NEED is 0, the int default, so an int field that is never set
     * compares equal to it.
     */
    public static final int PAY_NONE = 1;
    public static final int PAY_OFF = 3;
    public static final int BALANCE_PAY_FAILD = 4;
    public static final int PAY_PORTION = 2;

    public static final int PAY_NO_NEED = 0;

    /**
     * Null when the key is missing, since the field has no initializer; getActivityPositionDatas
     * returns it unchanged.
     */
    @SerializedName("activity_position_data")
    public ArrayList<ActivityPositionData> activityPositionDatas;

    /**
     * Filled from the key airport_code, not area_code; renaming the field keeps the binding, while
     * editing the annotation string breaks it.
     */
    @SerializedName("airport_code")
    public String area_code;
    public String city;
    public String country;
    @SerializedName("corporate_id")
    public int corporateId;
    public String corporate_dept_id;
    @SerializedName("driver_id")
    public long driverId;
    @SerializedName("start_position")
    public String startPosition;
    @SerializedName("end_position")
    public String endPosition;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    /**
     * Unannotated, so it binds to the JSON key spelled exactly unReadNum.
     */
    public int unReadNum;

    public int flag_comment_closed;

    public String timezone;
    public PriceBean price;

    /**
     * Both values stay the strings received, and nothing here parses them; getPrice supplies an
     * empty instance when price is null.
     */
    public static class PriceBean implements Serializable {
        public String actual_minute;
        public String actual_kilometer;
    }


    /**
     * Only the exact value 1 gives true; 0, which a missing key leaves, and any other number give
     * false.
     */
    public boolean isTaxi() {
        return is_taxi == 1;
    }

    /**
     * 是否出租车订单
     * 0 不是/1 是
     */
    private int is_taxi;
    /**
     * 订单状态
     */
    @SerializedName(value = "status")
    public int status;

    /**
     * Raw pay_status value; getPayStatus returns it unchanged, and this class maps it to none of
     * the PAY_ constants.
     */
    @SerializedName(value = "pay_status")
    public int payStatus;

    public String payAfterButtonTitle;

    public int can_choose_coupon;

    @SerializedName(value = "product_type_id")
    public int productTypeId;

    /**
     * Raw value of is_asap; getBooleanIsAsap also counts productTypeId 17 as true, so the two can
     * disagree.
     */
    @SerializedName(value = "is_asap")
    public int isAsap;

    @SerializedName("expect_start_time")
    public long expectStartTime;

    @SerializedName("car_type_id")
    public int carTypeId;


    /**
     * The four red packet strings are private with getters only, so they receive values only
     * through reflective parsing and stay null when their keys are absent.
     */
    public String getRedpackets_new_icon() {
        return redpackets_new_icon;
    }

    public String getRedpackets_new_title() {
        return redpackets_new_title;
    }

    public String getRedpackets_new_subtitle() {
        return redpackets_new_subtitle;
    }

    public String getRedpackets_new_sharebtn() {
        return redpackets_new_sharebtn;
    }

    //红包
    private String redpackets_new_icon;
    private String redpackets_new_title;
    private String redpackets_new_subtitle;
    private String redpackets_new_sharebtn;


    @SerializedName(value = "passenger_name")
    public String passengerName;

    @SerializedName(value = "passenger_phone")
    public String passengerPhone;

    @SerializedName(value = "passenger_sms")
    public String passengerSms;

    @SerializedName(value = "driver_name")
    public String driverName;
    /**
     * 司机头像
     */
    @SerializedName(value = "driver_photo_id")
    public String driverHead;
    /**
     * 是否收藏司机标记
     */
    @SerializedName(value = "collect_status")
    public int driverCollected;

    @SerializedName(value = "driver_phone")
    public String driverPhone;

    /**
     * 车牌号
     */
    public String vehicle_number;


    /**
     * Total amount as the raw text of total_amount; getFloatAmount gives the parsed form.
     */
    @SerializedName(value = "total_amount")
    public String amount;

    /**
     * Order id as text from order_id; getLongServiceOrderId converts it.
     */
    @SerializedName(value = "order_id")
    public String serviceOrderId;

    /**
     * True only when is_prepayment is exactly 1; a response without the key keeps the
     * initializer's 0 and gives false.
     */
    public boolean isPrePayed() {
        return is_prepayment == 1;
    }

    public int is_station = 0;
    /**
     * 0：非预付费，1：预付费
     */
    public int is_prepayment = 0;


    public String getServiceOrderId() {
        return serviceOrderId;
    }

    /**
     * Null or empty gives 0 and "123456" gives 123456L; text that is not a plain long, such as
     * "A1" or a value past Long.MAX_VALUE, throws NumberFormatException to the caller.
     */
    public long getLongServiceOrderId() {
        return TextUtils.isEmpty(serviceOrderId) ? 0 : Long.parseLong(serviceOrderId);
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    @SerializedName(value = "passenger_session_id")
    public String sessionId;

    public int getProductTypeId() {
        return productTypeId;
    }

    @SerializedName(value = "user_id")
    public String userId;

    @SerializedName(value = "fixed_product_id")
    public int fixedProductId;
    /**
     * Stored as text, though both accessors use float: setPayAmount writes it and getPayAmount
     * parses it.
     */
    @SerializedName(value = "pay_amount")
    private String payAmount;

    @SerializedName(value = "coupon_name")
    public String couponName;


    public int getFixedProductId() {
        return fixedProductId;
    }

    /**
     * Private with a getter only, so it stays 0 unless the parsed JSON carries
     * fast_payment_switch.
     */
    private int fast_payment_switch;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(int corporateId) {
        this.corporateId = corporateId;
    }

    public int getIsAsap() {
        return isAsap;
    }

    /**
     * True when isAsap is 1, or whatever isAsap holds when productTypeId is 17: isAsap 0 with
     * productTypeId 17 gives true, and isAsap 2 with productTypeId 1 gives false.
     */
    public boolean getBooleanIsAsap() {
        return isAsap == 1 || productTypeId == 17;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    @SerializedName(value = "car_brand")
    public String carBrand;


    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }


    public String getAmount() {
        return amount;
    }

    /**
     * 是否已领取退款
     */
    private String has_withdraw_compensation;

    public String getHas_withdraw_compensation() {
        return has_withdraw_compensation;
    }

    public void setHas_withdraw_compensation(String has_withdraw_compensation) {
        this.has_withdraw_compensation = has_withdraw_compensation;
    }

    /**
     * A null or empty amount gives 0f and "12.50" gives 12.5f; other non-numeric text throws
     * NumberFormatException, and as a float, large amounts can lose their last decimals.
     */
    public float getFloatAmount() {
        return TextUtils.isEmpty(amount) ? 0f : Float.parseFloat(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Parses dependable_distance into a double: null or empty gives 0.0, "3.2" gives 3.2, and
     * non-numeric text throws NumberFormatException.
     */
    public double getLongDependable_distance() {
        return TextUtils.isEmpty(dependable_distance) ? 0.0 : Double.parseDouble(dependable_distance);
    }

    /**
     * Like getFloatAmount, an absent or empty pay_amount gives 0. Other non-numeric text throws
     * NumberFormatException to the caller.
     */
    public float getPayAmount() {
        return TextUtils.isEmpty(payAmount) ? 0 : Float.valueOf(payAmount);
    }

    /**
     * Writes the float's decimal text, so 12.5f becomes "12.5" and 3f becomes "3.0"; getPayAmount
     * parses that back to the same float value.
     */
    public void setPayAmount(float pay_amount) {
        this.payAmount = String.valueOf(pay_amount);
    }

    public int getPayStatus() {
        return payStatus;
    }

    @SerializedName(value = "comment_score")
    public int commentScore;
    @SerializedName(value = "comment_content")
    public String commentContent;
    @SerializedName(value = "comment_time")
    public long commentTime;
    /**
     * Filled from comment_tags; null when the key is absent.
     */
    @SerializedName(value = "comment_tags")
    public ArrayList<CommentSuccessEntity> commentSuccessEntities;
    @SerializedName(value = "is_commented")
    public boolean isCommented;
    public int order_type;
    /**
     * 折扣金额
     */
    public float account_deduct;
    public String coupon_type;
    public float coupon_facevalue;

    public String mix_payment_copywriting;

    public String getStartPosition() {
        return startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public void setVehicle_number(String vehicle_number) {
        this.vehicle_number = vehicle_number;
    }

    public int order_group;//订单所属分组

    public int unavailable_coupon_num;//不可用优惠券数量

    public int available_coupon_num;//可用优惠券数量


    public CostDetailRechargeEntity activity_desc;

    public String flag;


    /**
     * Returns the raw is_face_pay integer rather than a boolean, unlike isTaxi and isPrePayed.
     */
    public int getIs_facepayd() {
        return is_facepayd;
    }

    /**
     * Null when the order has no corp_yc_reason object; getCorp_yc_reason passes that null on.
     */
    public CorpYcReasonBean corp_yc_reason;

    /**
     * 是否面付 0：否 1：是
     */
    @SerializedName("is_face_pay")
    public int is_facepayd;


    public String getCarColor() {
        return carColor;
    }

    /**
     * Bound to the JSON key color.
     */
    @SerializedName("color")
    public String carColor;

    public String nspay_fail_desc;

    @SerializedName(value = "car_type")
    public String carType;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public CorpYcReasonBean getCorp_yc_reason() {
        return corp_yc_reason;
    }

    public String getLast_operator() {
        return last_operator;
    }

    public void setLast_operator(String last_operator) {
        this.last_operator = last_operator;
    }

    public String last_operator;


    /**
     * Holds the secret_no value; its binding state arrives separately, through
     * secret_no_bind_status into alitongxin_status.
     */
    @SerializedName(value = "secret_no")
    public String alitongxin_secret_no_x;
    @SerializedName(value = "secret_no_bind_status")
    public int alitongxin_status;

    public String getAlitongxin_secret_no_x() {
        return alitongxin_secret_no_x;
    }

    public int getAlitongxin_status() {
        return alitongxin_status;
    }

    public int getIs_departed() {
        return is_departed;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public int business_type;


    public int is_departed;


    /**
     * Both getters return the share objects as parsed, null when the response omits them.
     */
    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public ShareInfoBean getShare_driver_info() {
        return share_driver_info;
    }

    /**
     * 分享乘车人信息
     */
    public ShareInfoBean share_info;
    /**
     * 分享司机信息
     */
    public ShareInfoBean share_driver_info;


    /**
     * 分享信息
     */
    public static class ShareInfoBean implements Serializable {
        /**
         * 分享标题
         */
        public String share_title;
        /**
         * 分享详细信息
         */
        public String share_desc;
        /**
         * 分享图标
         */
        public String share_icon;

        /**
         * 分享链接
         */
        public String share_url;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }


    /**
     * 公务车重新接单原因
     */
    public static class CorpYcReasonBean implements Serializable {
        /**
         * 重新接单时间
         */
        public long time;
        /**
         * 重新接单原因
         */
        public String reason;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * 主标题字段
     */
    public static class MainFeeData implements Serializable {
        /**
         * Three display strings per row; the main_fee_data list holds these rows in the order the
         * response lists them.
         */
        public String title;
        public String value;
        public String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public String redpackets_pop_icon;
    public RedpacketsShareBean redpackets_share;

    /**
     * Share text plus four int fields named for share targets; no method in this class reads any
     * of them.
     */
    public static class RedpacketsShareBean implements Serializable {
        public String share_desc;
        public String share_title;
        public String share_url;
        public String share_icon;
        public int share_sms;
        public int share_friends;
        public int share_weixin;
        public int share_weibo;
    }

    public int is_fee_computed;

    @SerializedName(value = "is_show_service_btn")
    public int is_show_service_btn;

    public IsShowHelpBean is_show_help;

    /**
     * flag has a setter but redirect_url has none, so redirect_url is set only by reflective
     * parsing of its key.
     */
    public static class IsShowHelpBean implements Serializable {
        private boolean flag;
        private String redirect_url;

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getRedirect_url() {
            return redirect_url;
        }
    }

    /**
     * Fee breakdown from fee_data: realPay holds RealPayBean rows, and every other list holds
     * FeeData rows. A list whose key is absent stays null, and the getters return it unchanged;
     * taxi_fee_data has no getter and is read through the field.
     */
    public static class FeeDataInfo implements Serializable {
        /**
         * 实际应付
         */
        public List<RealPayBean> realPay;
        /**
         * 出租车费用计算
         */
        public List<FeeData> taxi_fee_data;
        public List<FeeData> origin;
        public List<FeeData> combo;
        public List<FeeData> detail;
        public List<FeeData> addprice;
        public List<FeeData> discount;

        public List<FeeData> getCombo() {
            return combo;
        }


        public List<FeeData> getDetail() {
            return detail;
        }

        public List<FeeData> getAddprice() {
            return addprice;
        }

        public List<FeeData> getOrigin() {
            return origin;
        }

        public void setOrigin(List<FeeData> origin) {
            this.origin = origin;
        }

        public List<FeeData> getDiscount() {
            return discount;
        }

        public List<RealPayBean> getRealPay() {
            return realPay;
        }


        public static class RealPayBean implements Serializable {
            public String title;
            public String fee;
            public String unit;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }


        public static class FeeData implements Serializable {
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String title;


            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String desc;

            public String getSubTitle() {
                return subTitle;
            }

            /**
             * Bound to the exact camel-case key subTitle, while subtitle_url below uses snake
             * case; a JSON key named subtitle would not fill it.
             */
            public String subTitle;

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String fee;
            public String unit;

            public List<FeeData> getSegments() {
                return segments;
            }

            public void setSegments(List<FeeData> segments) {
                this.segments = segments;
            }

            /**
             * Rows of the same type, so a fee row can carry its own sub-breakdown to any depth;
             * null where a row has none.
             */
            public List<FeeData> segments;

            /**
             * No accessor; read through the public field.
             */
            public String subtitle_url;
        }
    }


    public FeeDataInfo getFee_data() {
        return fee_data;
    }

    public AbnormalResultBean getAbnormal_result() {
        return abnormal_result;
    }

    /**
     * Never returns null: a missing price yields a new empty PriceBean that is not stored, so each
     * such call gives a separate instance and anything set on it is lost.
     */
    public PriceBean getPrice() {
        PriceBean price = this.price;
        return price == null ? new PriceBean() : price;
    }

    /**
     * The only accessor for driverPhone, the driver_phone value.
     */
    public String getCallDriverPhone() {
        return driverPhone;
    }

    public FeeDataInfo fee_data;

    public ArrayList<MainFeeData> main_fee_data;
    public AbnormalResultBean abnormal_result;
    @SerializedName("abnormal_mark")
    public int abnormalMark;

    /**
     * All four values are strings, times included, so nothing here parses dates; submit_time has a
     * getter but no setter.
     */
    public static class AbnormalResultBean implements Serializable {
        public String result;
        public String desc;
        public String submit_time;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String end_time;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSubmit_time() {
            return submit_time;
        }


    }

    /**
     * Bound to booking_info; null when the response omits it.
     */
    @SerializedName("booking_info")
    public BookingInfoBean BookInfo;


    /**
     * 订单约车时间显示
     */
    public static class BookingInfoBean implements Serializable {
        private OrderTimeBean order_time;

        /**
         * The data key is an array of arrays, and each inner list is one group of title, content
         * and desc rows: [[a, b], [c]] gives two inner lists, one with two rows and one with a
         * single row.
         */
        @SerializedName(value = "data")
        private List<List<BookInfo>> BookData;

        public OrderTimeBean getOrder_time() {
            return order_time;
        }

        public List<List<BookInfo>> getBookData() {
            return BookData;
        }

        /**
         * All three fields are private with setters, so they are filled either by reflective
         * parsing or by those setters.
         */
        public static class BookInfo implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            private String content;
            private String desc;
        }

        public static class OrderTimeBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            private String content;
        }

    }

    public int is_support_system_decision;//是否支持系统决策
    public int balance_status;
    public int is_online_pay;
    public int preference_type;
    public String taxi_company;

    public long coupon_member_id;

    public long decision_response;

    public String source;

    public long preparation;
    public String pre_payment_copywriting;

    public int is_blacked;//是否黑名单

    /**
     * These return the raw coordinates; a missing key leaves 0.0, which they pass on unchanged.
     */
    public double getExpect_start_longitude() {
        return expect_start_longitude;
    }

    public double getExpect_start_latitude() {
        return expect_start_latitude;
    }

    public double getExpect_end_longitude() {
        return expect_end_longitude;
    }

    public double getExpect_end_latitude() {
        return expect_end_latitude;
    }

    public long getCoupon_member_id() {
        return coupon_member_id;
    }

    public void setCoupon_member_id(long coupon_member_id) {
        this.coupon_member_id = coupon_member_id;
    }

    public double expect_start_longitude;
    public double expect_start_latitude;
    public double expect_end_longitude;
    public double expect_end_latitude;
    @SerializedName("confirm_time")
    public long confirmTime;//确认订单时间
    public long total_time;//总共用时 秒
    /**
     * Kept as text; getLongDependable_distance parses it and throws on non-numeric text.
     */
    public String dependable_distance;//预估距离
    public String abnormal_desc;
    public int delta_time;//用时


    /**
     * An int, unlike the long time fields above.
     */
    @SerializedName(value = "arrival_time")
    public int arrivalTime;

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public long getExpectStartTime() {
        return expectStartTime;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDriverHead() {
        return driverHead;
    }

    public void setDriverHead(String driverHead) {
        this.driverHead = driverHead;
    }

    /**
     * Accessors for photo_label_image, whose field is declared at the end of the class.
     */
    public String getPhoto_label_image() {
        return photo_label_image;
    }

    public void setPhoto_label_image(String photo_label_image) {
        this.photo_label_image = photo_label_image;
    }

    public int getDriverCollected() {
        return driverCollected;
    }

    public int getOrder_type() {
        return order_type;
    }


    public int getFast_payment_switch() {
        return fast_payment_switch;
    }

    /**
     * Returns the parsed list itself, null when activity_position_data was absent; changes made to
     * it alter this order.
     */
    public ArrayList<ActivityPositionData> getActivityPositionDatas() {
        return activityPositionDatas;
    }

    /**
     * 订单详情内的 活动入口
     */
    public static class ActivityPositionData implements Serializable {
        // id 背景图标 id
        public String id;
        //背景图
        public String image_url;
        //标题
        public String title;
        //跳转地址
        public String redirect_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRedirect_url() {
            return redirect_url;
        }
    }

    /**
     * Prepaid amount as text; isPrePayed reads is_prepayment instead, and prepayment_status is a
     * separate raw int.
     */
    public String prepayment_amount; //预付费金额
    public int prepayment_status;
    public String photo_label_image;

}
