/*
 * Holds the details of one order as they are decoded from JSON. Gson maps each key to a field
 * through @SerializedName where that annotation is present, and otherwise through the field's own
 * name. Most accessors read and write a field with no checks. A few turn numeric strings into
 * numbers, and they follow two styles. getLongServiceOrderId, getFloatAmount,
 * getLongDependable_distance and getPayAmount let NumberFormatException reach the caller.
 * getDoubleDeposit and getLongCreateTime catch it and return 0. Nested static classes model the
 * sub-objects for fees, booking changes, sharing, help links, abnormal results and prices, and
 * every nested class here implements Serializable.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.comment.CommentSuccessEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the implicit no-arg constructor exists, so field initializers such as is_station = 0 run
 * before Gson fills any keys. A key that is absent from the JSON leaves its field at the Java
 * default: 0, false or null.
 */
public class OrderDetailModle implements Serializable {

    /**
     * 是否显示商家客服的按钮
     */
    @SerializedName("is_show_service_btn")
    public int is_show_service_btn;
    /**
     * 订单号
     */
    @SerializedName("order_id")
    public String serviceOrderId;
    /**
     * 乘客会话ID
     */
    @SerializedName("passenger_session_id")
    public String sessionId;
    /**
     * 预估费用
     */
    @SerializedName("estimate_price")
    public int estimatePrice;
    /**
     * 产品定义的分类ID
     */
    @SerializedName("product_type_id")
    public int productTypeId;
    /**
     * 固定线路商品id
     */
    @SerializedName("fixed_product_id")
    public int fixedProductId;

    /**
     * 企业ID
     */
    @SerializedName("corporate_id")
    public int corporateId;
    /**
     * The raw value from "is_asap". getIsAsap returns it unchanged, while getBooleanIsAsap
     * combines it with productTypeId.
     */
    @SerializedName("is_asap")
    public int isAsap;
    /**
     * Holds the plain int from "abnormal_mark", readable through getAbnormalMark. No helper in
     * this class interprets its value.
     */
    @SerializedName("abnormal_mark")
    public int abnormalMark;
    public String abnormal_desc;
    public AbnormalResultBean abnormal_result;
    public String source;
    public String city;

    /**
     * Stays null when "is_show_help" is absent. Callers must check for null before they call
     * isFlag or getRedirect_url on it.
     */
    public IsShowHelpBean is_show_help;

    /**
     * A private field that Gson still fills by reflection from the "is_taximeter" key. Its getter
     * follows the "is" prefix pattern on a name that already starts with "is", which gives
     * isIs_taximeter.
     */
    private boolean is_taximeter;

    public boolean isIs_taximeter() {
        return is_taximeter;
    }

    public void setIs_taximeter(boolean is_taximeter) {
        this.is_taximeter = is_taximeter;
    }

    // 评论标签
    @SerializedName("comment_tags")
    public ArrayList<CommentSuccessEntity> commentSuccessEntities;

    /**
     * PAY_NO_NEED is the literal 0. The next three are offsets from PAY_NONE, so they resolve to
     * 1, 2 and 3. Changing PAY_NONE moves all three together.
     */
    public static final int PAY_NO_NEED = 0; //无需预付
    public static final int PAY_NONE = 1;
    public static final int PAY_PORTION = PAY_NONE + 1;
    public static final int PAY_OFF = PAY_NONE + 2;

    /**
     * SYS, USER and ADMIN are offsets from OK, so they resolve to 1, 2 and 3. DONE is the literal
     * -1 and does not move if OK changes.
     */
    public static final int ABNORMAL_CODE_OK = 0;
    public static final int ABNORMAL_CODE_SYS = ABNORMAL_CODE_OK + 1;
    public static final int ABNORMAL_CODE_USER = ABNORMAL_CODE_OK + 2;
    public static final int ABNORMAL_CODE_ADMIN = ABNORMAL_CODE_OK + 3;
    public static final int ABNORMAL_CODE_DONE = -1;

    /**
     * A float that Gson reads directly from a JSON number. By contrast, amount, deposit and
     * payAmount arrive as strings.
     */
    public float account_deduct;
    /**
     * Stays null when "fee_data" is absent. getFee_data returns it without substituting a default,
     * unlike getPrice.
     */
    public FeeDataInfo fee_data;
    /**
     * Filled from the key "total_time" as a long, and stored with no conversion.
     */
    public long total_time;

    /**
     * The nested reason object for the "corp_yc_reason" key. It stays null when that key is
     * absent.
     */
    public CorpYcReasonBean corp_yc_reason;

    /**
     * 是否能够改绑代金券
     */
    public int can_change_coupon;
    /**
     * 是否是已刷脸支付
     */
    @SerializedName("is_face_pay")
    public int is_facepayd;
    /**
     * 分享
     */
    @SerializedName("redpackets_url")
    public String redpacketsUrl;

    /**
     * The field is declared as ArrayList, so Gson builds an ArrayList of MainFeeData entries from
     * the "main_fee_data" array.
     */
    public ArrayList<MainFeeData> main_fee_data;

    /**
     * The four redpackets_new_* fields are private and are reached only through their accessors.
     * Three of them are declared after the methods that use them, which Java allows for fields.
     */
    private String redpackets_new_icon;

    public String getRedpackets_new_icon() {
        return redpackets_new_icon;
    }

    public void setRedpackets_new_icon(String redpackets_new_icon) {
        this.redpackets_new_icon = redpackets_new_icon;
    }

    public String getRedpackets_new_title() {
        return redpackets_new_title;
    }

    public void setRedpackets_new_title(String redpackets_new_title) {
        this.redpackets_new_title = redpackets_new_title;
    }

    public String getRedpackets_new_subtitle() {
        return redpackets_new_subtitle;
    }

    public void setRedpackets_new_subtitle(String redpackets_new_subtitle) {
        this.redpackets_new_subtitle = redpackets_new_subtitle;
    }

    public String getRedpackets_new_sharebtn() {
        return redpackets_new_sharebtn;
    }

    public void setRedpackets_new_sharebtn(String redpackets_new_sharebtn) {
        this.redpackets_new_sharebtn = redpackets_new_sharebtn;
    }

    /**
     * Gson decodes these by field name, so the keys are "redpackets_new_title",
     * "redpackets_new_subtitle" and "redpackets_new_sharebtn".
     */
    private String redpackets_new_title;
    private String redpackets_new_subtitle;
    private String redpackets_new_sharebtn;


    /**
     * The total as text, from "total_amount". getFloatAmount parses it, and it gives 0 for null or
     * empty text.
     */
    @SerializedName("total_amount")
    public String amount;
    /**
     * Deposit as text. getDoubleDeposit turns it into a number, and any bad text yields 0 rather
     * than an exception.
     */
    public String deposit;
    /**
     * Kept as the string from "pay_amount", but it is exposed only as a float. There is no
     * accessor that returns the raw text.
     */
    @SerializedName("pay_amount")
    private String payAmount;
    /**
     * Filled from "pay_status" and returned unchanged by getPayStatus.
     */
    @SerializedName("pay_status")
    public int payStatus;
    /**
     * Plain int read from the key "order_type". It is exposed through getOrder_type.
     */
    public int order_type;
    /**
     * 余额支付状态
     */
    public int balance_status;
    /**
     * These three timestamps are longs and are stored as received. createTime, by contrast,
     * arrives as a string and needs getLongCreateTime.
     */
    @SerializedName("expect_start_time")
    public long expectStartTime;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    /**
     * Filled by field name from "preparation". No accessor exists, so callers read the public
     * field.
     */
    public long preparation;
    /**
     * The passenger's name, phone and SMS text are stored as given. passengerSms has no accessor.
     */
    @SerializedName("passenger_name")
    public String passengerName;
    @SerializedName("passenger_phone")
    public String passengerPhone;
    @SerializedName("passenger_sms")
    public String passengerSms;
    /**
     * 车牌
     */
    public String vehicle_number;
    /**
     * Filled from "status" by field name. It is exposed through getStatus and setStatus with no
     * range check.
     */
    public int status;

    /**
     * 企业名字
     */
    @SerializedName("corporate_name")
    public String corporateName;
    /**
     * 终点经纬度
     */
    public double end_longitude;
    /**
     * The pair defaults to 0.0 and 0.0 when the keys are absent. Such a value cannot be told apart
     * from a real coordinate of 0, 0.
     */
    public double end_latitude;
    /**
     * 约车经纬度
     */
    public double expect_start_longitude;
    /**
     * Pairs with expect_start_longitude. Both are filled by field name.
     */
    public double expect_start_latitude;
    /**
     * The expected end point, filled by field name. It is separate from end_longitude and
     * end_latitude, which come from the keys "end_longitude" and "end_latitude".
     */
    public double expect_end_longitude;
    public double expect_end_latitude;
    /**
     * 用车时长
     */
    @SerializedName("actual_time_length")
    public String useLengthActual;
    /**
     * Stored as a string from "create_time". getLongCreateTime is the only numeric view of it.
     */
    @SerializedName("create_time")
    public String createTime;
    /**
     * Arrives as a long from "confirm_time", unlike createTime, which is a string.
     */
    @SerializedName("confirm_time")
    public long confirmTime;
    /**
     * Gson decodes this from a JSON boolean or from a "true" or "false" string. isIsCommented
     * returns it.
     */
    @SerializedName("is_commented")
    public boolean isCommented;
    /**
     * Filled by field name, with no accessor.
     */
    public String taxi_company;
    /**
     * Distance as text. getLongDependable_distance parses it to a double and returns 0 for null or
     * empty text.
     */
    public String dependable_distance;
    /**
     * The start address text from "start_position". It is exposed through getStartPosition.
     */
    @SerializedName("start_position")
    public String startPosition;

    /**
     * 代金券id
     */
    public long coupon_member_id;
    /**
     * coupon_facevalue and realTotalAmount are floats read from JSON numbers, and coupon_type is
     * text. realTotalAmount has no annotation, so its key is "realTotalAmount".
     */
    public float coupon_facevalue;
    public String coupon_type;
    public float realTotalAmount;

    /**
     * The display name of the coupon, from "coupon_name". It is kept separate from
     * coupon_member_id.
     */
    @SerializedName("coupon_name")
    public String couponName;
    /**
     * The end address text from "end_position".
     */
    @SerializedName("end_position")
    public String endPosition;
    /**
     * Flight number text from "flight_number", stored as given.
     */
    @SerializedName("flight_number")
    public String flightNumber;
    /**
     * The driver id, stored as a long from "driver_id".
     */
    @SerializedName("driver_id")
    public long driverId;
    /**
     * The driver's display name from "driver_name".
     */
    @SerializedName("driver_name")
    public String driverName;

    /**
     * Total distance stays as text. Unlike dependable_distance, it has no parsing helper.
     */
    @SerializedName("total_distance")
    public String totalDistance;

    /**
     * 司机收藏状态
     */
    @SerializedName("collect_status")
    public int driverCollected;

    /**
     * redpackets_icon and redpackets_pop_icon are filled by field name. They have no accessors.
     */
    public String redpackets_icon;

    public String redpackets_pop_icon;

    /**
     * Exposed raw through getFlag_comment_closed. No boolean helper converts it.
     */
    public int flag_comment_closed;   //是否评论开关 1评论关
    /**
     * The comment time as a long from "comment_time". It has no accessor.
     */
    @SerializedName("comment_time")
    public long commentTime;
    /**
     * Both getDriverPhone and getCallDriverPhone return this same field.
     */
    @SerializedName("driver_phone")
    public String driverPhone;
    /**
     * The user id is kept as a string, although driverId is a long.
     */
    @SerializedName("user_id")
    public String userId;
    /**
     * Plain int from "is_departed", read and written through its accessors.
     */
    public int is_departed;
    /**
     * The colour text from the key "color".
     */
    @SerializedName("color")
    public String carColor;
    /**
     * Private, from "is_live_car". It is visible only through isLive(), which is true only for the
     * value 1.
     */
    @SerializedName("is_live_car")
    private int isLive;
    /**
     * Private, filled by field name. isTaxi() is true only when the value is 1.
     */
    private int is_taxi;
    /**
     * A string, although corporateId is an int. The two fields come from different keys.
     */
    public String corporate_dept_id;
    //评论分数
    @SerializedName("comment_score")
    public int commentScore;
    //评论内容
    @SerializedName("comment_content")
    public String commentContent;
    //隐私号
    @SerializedName("secret_no")
    public String alitongxin_secret_no_x;
    /**
     * The status from "secret_no_bind_status", which sits beside the number from "secret_no".
     */
    @SerializedName("secret_no_bind_status")
    public int alitongxin_status;
    /**
     * Free text filled by field name, with no accessor.
     */
    public String flag;
    /**
     * The original amount as text from "origin_amount". It has no numeric helper.
     */
    @SerializedName("origin_amount")
    public String originAmount;
    /**
     * May be null after decoding. getPrice masks that case but does not store the object it
     * creates.
     */
    public PriceBean price;
    /**
     * The car id as text, filled by field name.
     */
    public String car_id;
    /**
     * 区域code
     */
    @SerializedName("airport_code")
    public String area_code;
    /**
     * 区域
     */
    public String country;
    /**
     * timezone and order_tag are plain strings filled by field name.
     */
    public String timezone;
    public String order_tag;
    /**
     * 车类型
     */
    @SerializedName("car_type")
    public String carType;
    /**
     * The field is read by getCarTypeId and written by setCarTypeIds. The setter's name differs
     * from the getter's.
     */
    @SerializedName("car_type_id")
    public int carTypeId;
    /**
     * 车品牌
     */
    @SerializedName("car_brand")
    public String carBrand;
    /**
     * redpackets
     */
    public RedpacketsShareBean redpackets_share;
    /**
     * share_info and share_driver_info share the ShareInfoBean type but come from separate keys.
     */
    public ShareInfoBean share_info;
    public ShareInfoBean share_driver_info;
    /**
     * 司机照片ID
     */
    @SerializedName("driver_photo_id")
    public String driverHead;
    /**
     * Filled from "activity_position_data" as an ArrayList of ActivityPositionData.
     */
    @SerializedName("activity_position_data")
    public ArrayList<ActivityPositionData> activityPositionDatas;
    /**
     * 是否是到站
     */
    public int is_station = 0;
    /**
     * decision_response and amount_sub_text are filled by field name and have no accessors.
     */
    public long decision_response;
    public String amount_sub_text;

    /**
     * Filled from the key "activity_desc".
     */
    public CostDetailRechargeEntity activity_desc;
    /**
     * 未读个数
     */
    public int unReadNum;
    /**
     * These four fields are filled by field name. discountValue stays as text, and only
     * preference_type has accessors.
     */
    public int min_amount;
    public String discountValue;
    public String nspay_fail_desc;
    public int preference_type;

    /**
     * 是否支持系统推单
     */
    public int is_support_system_decision;

    /**
     * Read as an int from "server_time" and exposed through getServerTime.
     */
    @SerializedName("server_time")
    public int serverTime;
    /**
     * The accessors take the key's spelling, getIm_activity_info and setIm_activity_info, rather
     * than the field's name.
     */
    @SerializedName("im_activity_info")
    public ImActivityInfo imActivityInfo;

    /**
     * 取消订单时间限制
     */
    public int min_cancel_time;

    /**
     * 可用优惠券数量
     */
    public int available_coupon_num;
    /**
     * 不可用优惠券数量
     */
    public int unavailable_coupon_num;

    /**
     * 可用包时卡数量
     */
    public int available_combo_num;
    /**
     * These four int flags are filled by field name. Only is_fee_computed, business_type and
     * is_blacked have accessors.
     */
    public int is_fee_computed;
    public int business_type;
    public int is_online_pay;
    public int is_blacked;
    /**
     * 是否可以选券
     */
    public int can_choose_coupon;
    /**
     * Filled by field name. The ORDER_GROUP_* constants declared later list the values 1 through
     * 5.
     */
    public int order_group;

    /**
     * 服务时间变更对比
     */
    @SerializedName("booking_info")
    public BookingInfoBean BookInfo;

    /**
     * Nested model for "booking_info", which holds one heading object and a grid of rows.
     */
    public static class BookingInfoBean implements Serializable {

        /**
         * The heading pair, with a title and content, from the key "order_time".
         */
        private OrderTimeBean order_time;

        /**
         * Filled from the key "data" as a list of rows, where each row is itself a list of
         * BookInfo cells.
         */
        @SerializedName("data")
        private List<List<BookInfo>> BookData;


        public OrderTimeBean getOrder_time() {
            return order_time;
        }

        public void setOrder_time(OrderTimeBean order_time) {
            this.order_time = order_time;
        }

        public List<List<BookInfo>> getBookData() {
            return BookData;
        }

        public void setBookData(List<List<BookInfo>> BookData) {
            this.BookData = BookData;
        }

        /**
         * A title and content pair, both decoded by field name.
         */
        public static class OrderTimeBean implements Serializable {
            private String title;
            private String content;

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
        }

        /**
         * This nested class shares its name with the outer field BookInfo, which has the type
         * BookingInfoBean. Here the name refers to the type of a single cell.
         */
        public static class BookInfo implements Serializable {
            private String title;
            private String content;
            private String desc;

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
        }
    }


    public int getIsAsap() {
        return isAsap;
    }

    /**
     * True when isAsap is 1 or productTypeId is 17. For example, isAsap 0 with productTypeId 17
     * gives true, and isAsap 2 with productTypeId 5 gives false.
     */
    public boolean getBooleanIsAsap() {
        return isAsap == 1 || productTypeId == 17;
    }

    /**
     * Leaves productTypeId unchanged. After setIsAsap(0), getBooleanIsAsap can therefore still
     * return true.
     */
    public void setIsAsap(int isAsap) {
        this.isAsap = isAsap;
    }

    /**
     * Holds share fields only, with no accessors. The four int share_* fields are read straight
     * from their keys.
     */
    public static class RedpacketsShareBean implements Serializable {
        public String share_url;
        public String share_icon;
        public String share_title;
        public String share_desc;
        public int share_friends;
        public int share_weixin;
        public int share_sms;
        public int share_weibo;
    }

    /**
     * A reason string and a long time, both decoded by field name. The time field is declared
     * after its accessors.
     */
    public static class CorpYcReasonBean implements Serializable {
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

        public long time;
    }

    /**
     * Both fields are private and are decoded by name, from "flag" and "redirect_url".
     */
    public static class IsShowHelpBean implements Serializable {
        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        private boolean flag;
        private String redirect_url;
    }

    /**
     * A title, value and content triple. main_fee_data holds a list of these.
     */
    public static class MainFeeData implements Serializable {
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

    /**
     * Four share strings. It is used for both share_info and share_driver_info.
     */
    public static class ShareInfoBean implements java.io.Serializable {
        public String share_title;
        public String share_desc;
        public String share_icon;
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


    public String getServiceOrderId() {
        return serviceOrderId;
    }

    /**
     * Null or empty gives 0. Text such as "12345" gives 12345L. Non-digit text, or text beyond the
     * long range, throws NumberFormatException to the caller.
     */
    public long getLongServiceOrderId() {
        return TextUtils.isEmpty(serviceOrderId) ? 0 : Long.parseLong(serviceOrderId);
    }

    /**
     * Stores the text without any check. A later getLongServiceOrderId call is where bad text will
     * surface.
     */
    public void setServiceOrderId(String orderId) {
        serviceOrderId = orderId;
    }

    public int getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    public int getFixedProductId() {
        return fixedProductId;
    }

    public void setFixedProductId(int fixedProductId) {
        this.fixedProductId = fixedProductId;
    }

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

    public int getAbnormalMark() {
        return abnormalMark;
    }

    public void setAbnormalMark(int abnormalMark) {
        this.abnormalMark = abnormalMark;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeIds(int carTypeIds) {
        this.carTypeId = carTypeIds;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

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
     * Null or empty gives 0. "12.5" gives 12.5f. Text that cannot be parsed throws
     * NumberFormatException, because nothing here catches it.
     */
    public float getFloatAmount() {
        return TextUtils.isEmpty(amount) ? 0 : Float.parseFloat(amount);
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Returns a double parsed from dependable_distance. For example, "3.2" gives 3.2, and empty
     * text gives 0.
     */
    public double getLongDependable_distance() {
        return TextUtils.isEmpty(dependable_distance) ? 0 : Double.parseDouble(dependable_distance);
    }


    public float getPayAmount() {
        // Null or empty, including a missing "pay_amount" key, gives 0. Other non-numeric text
        // throws NumberFormatException to the caller.
        return TextUtils.isEmpty(payAmount) ? 0 : Float.valueOf(payAmount);
    }

    /**
     * Stores the float as text, so 12.5f becomes "12.5" and 10f becomes "10.0". getPayAmount
     * parses it back.
     */
    public void setPayAmount(float payAmount) {
        this.payAmount = String.valueOf(payAmount);
    }

    public String getDeposit() {
        return deposit;
    }

    /**
     * Null or empty text leaves f at 0. "88.5" gives 88.5, and "abc" is caught and gives 0.
     */
    public double getDoubleDeposit() {
        double f = 0;
        try {
            if (!TextUtils.isEmpty(deposit)) {
                f = Double.parseDouble(deposit);
            }
        } catch (NumberFormatException e) {
            // The method prints the trace and falls through, so the caller still receives the 0
            // that f started with.
            e.printStackTrace();
        }
        return f;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getBalance_status() {
        return balance_status;
    }

    public void setBalance_status(int balance_status) {
        this.balance_status = balance_status;
    }

    public long getExpectStartTime() {
        return expectStartTime;
    }

    public void setExpectStartTime(long expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public double getEnd_longitude() {
        return end_longitude;
    }

    public void setEnd_longitude(double end_longitude) {
        this.end_longitude = end_longitude;
    }

    public double getEnd_latitude() {
        return end_latitude;
    }

    public void setEnd_latitude(double end_latitude) {
        this.end_latitude = end_latitude;
    }

    public double getExpect_start_longitude() {
        return expect_start_longitude;
    }

    public void setExpect_start_longitude(double expect_start_longitude) {
        this.expect_start_longitude = expect_start_longitude;
    }

    public double getExpect_start_latitude() {
        return expect_start_latitude;
    }

    public void setExpect_start_latitude(double expect_start_latitude) {
        this.expect_start_latitude = expect_start_latitude;
    }

    public double getExpect_end_longitude() {
        return expect_end_longitude;
    }

    public void setExpect_end_longitude(double expect_end_longitude) {
        this.expect_end_longitude = expect_end_longitude;
    }

    public double getExpect_end_latitude() {
        return expect_end_latitude;
    }

    public void setExpect_end_latitude(double expect_end_latitude) {
        this.expect_end_latitude = expect_end_latitude;
    }

    public String getUseLengthActual() {
        return useLengthActual;
    }

    public void setUseLengthActual(String useLengthActual) {
        this.useLengthActual = useLengthActual;
    }


    public String getCreateTime() {
        return createTime;
    }

    /**
     * Null or empty text gives 0, and digit text is parsed as a long. Text such as "12.5" fails
     * Long.parseLong, is caught, and gives 0.
     */
    public long getLongCreateTime() {
        long f = 0;
        try {
            if (!TextUtils.isEmpty(createTime)) {
                f = Long.parseLong(createTime);
            }

        } catch (NumberFormatException e) {
            // Execution then returns the initial 0, so callers cannot tell bad text apart from an
            // empty value.
            e.printStackTrace();
        }
        return f;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public long getCoupon_member_id() {
        return coupon_member_id;
    }

    public void setCoupon_member_id(long coupon_member_id) {
        this.coupon_member_id = coupon_member_id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public float getCoupon_facevalue() {
        return coupon_facevalue;
    }

    public void setCoupon_facevalue(float coupon_facevalue) {
        this.coupon_facevalue = coupon_facevalue;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }


    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(String originAmount) {
        this.originAmount = originAmount;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCorporate_dept_id() {
        return corporate_dept_id;
    }

    public void setCorporate_dept_id(String corporate_dept_id) {
        this.corporate_dept_id = corporate_dept_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public String getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(String endPosition) {
        this.endPosition = endPosition;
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

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public CorpYcReasonBean getCorp_yc_reason() {
        return corp_yc_reason;
    }

    public void setCorp_yc_reason(CorpYcReasonBean corp_yc_reason) {
        this.corp_yc_reason = corp_yc_reason;
    }

    public int getCan_change_coupon() {
        return can_change_coupon;
    }

    public void setCan_change_coupon(int can_change_coupon) {
        this.can_change_coupon = can_change_coupon;
    }

    public int getIs_facepayd() {
        return is_facepayd;
    }

    /**
     * Only 1 counts as true. Values 0 and 2 both give false.
     */
    public boolean getBooleanIsFacePay() {
        return is_facepayd == 1;
    }

    public void setIs_facepayd(int is_facepayd) {
        this.is_facepayd = is_facepayd;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public int getFlag_comment_closed() {
        return flag_comment_closed;
    }

    public void setFlag_comment_closed(int flag_comment_closed) {
        this.flag_comment_closed = flag_comment_closed;
    }

    public int getEstimatePrice() {
        return estimatePrice;
    }

    public void setEstimatePrice(int estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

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

    public boolean isIsCommented() {
        return isCommented;
    }

    public void setIsCommented(boolean isCommented) {
        this.isCommented = isCommented;
    }

    public int getIs_departed() {
        return is_departed;
    }

    public void setIs_departed(int is_departed) {
        this.is_departed = is_departed;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public int getIs_fee_computed() {
        return is_fee_computed;
    }

    public void setIs_fee_computed(int is_fee_computed) {
        this.is_fee_computed = is_fee_computed;
    }

    public float getAccount_deduct() {
        return account_deduct;
    }

    public void setAccount_deduct(float account_deduct) {
        this.account_deduct = account_deduct;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public ShareInfoBean getShare_driver_info() {
        return share_driver_info;
    }

    public void setShare_driver_info(ShareInfoBean share_driver_info) {
        this.share_driver_info = share_driver_info;
    }

    public String getDriverHead() {
        return driverHead;
    }

    public void setDriverHead(String driverHead) {
        this.driverHead = driverHead;
    }

    public int getDriverCollected() {
        return driverCollected;
    }

    public void setDriverCollected(int driverCollected) {
        this.driverCollected = driverCollected;
    }

    public int getIs_blacked() {
        return is_blacked;
    }

    public void setIs_blacked(int is_blacked) {
        this.is_blacked = is_blacked;
    }

    public int getAvailable_coupon_num() {
        return available_coupon_num;
    }

    public void setAvailable_coupon_num(int available_coupon_num) {
        this.available_coupon_num = available_coupon_num;
    }

    public int getUnavailable_coupon_num() {
        return unavailable_coupon_num;
    }

    public void setUnavailable_coupon_num(int unavailable_coupon_num) {
        this.unavailable_coupon_num = unavailable_coupon_num;
    }

    public int getAvailable_combo_num() {
        return available_combo_num;
    }

    public void setAvailable_combo_num(int available_combo_num) {
        this.available_combo_num = available_combo_num;
    }

    public int getCan_choose_coupon() {
        return can_choose_coupon;
    }

    public void setCan_choose_coupon(int can_choose_coupon) {
        this.can_choose_coupon = can_choose_coupon;
    }

    public String getOrder_tag() {
        return order_tag;
    }

    public void setOrder_tag(String order_tag) {
        this.order_tag = order_tag;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public BookingInfoBean getBookInfo() {
        return BookInfo;
    }

    /**
     * The parameter is lower-case, so this assignment writes the field named BookInfo and not a
     * local variable.
     */
    public void setBookInfo(BookingInfoBean bookInfo) {
        BookInfo = bookInfo;
    }

    public int getPreference_type() {
        return preference_type;
    }

    public void setPreference_type(int preference_type) {
        this.preference_type = preference_type;
    }

    public FeeDataInfo getFee_data() {
        return fee_data;
    }

    public void setFee_data(FeeDataInfo fee_data) {
        this.fee_data = fee_data;
    }

    public String getRedpacketsUrl() {
        return redpacketsUrl;
    }

    public void setRedpacketsUrl(String redpacketsUrl) {
        this.redpacketsUrl = redpacketsUrl;
    }

    // 价格信息为空时返回空对象
    public PriceBean getPrice() {
        // The substitute object is neither stored nor shared. Each call while price is null
        // returns a fresh object with all fields null, so changes made to it are lost.
        return price == null ? new PriceBean() : price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public int getMin_cancel_time() {
        return min_cancel_time;
    }

    public void setMin_cancel_time(int min_cancel_time) {
        this.min_cancel_time = min_cancel_time;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns the field that Gson fills from "im_activity_info".
     */
    public ImActivityInfo getIm_activity_info() {
        return imActivityInfo;
    }

    public void setIm_activity_info(ImActivityInfo imActivityInfo) {
        this.imActivityInfo = imActivityInfo;
    }

    public AbnormalResultBean getAbnormal_result() {
        return abnormal_result;
    }

    public void setAbnormal_result(AbnormalResultBean abnormal_result) {
        this.abnormal_result = abnormal_result;
    }

    /**
     * The nine payAfter* strings are filled by field name, so the keys must match these names
     * exactly. None of them has an accessor.
     */
    public String payAfterTitle;
    public String payAfterDesc;
    public String payAfterImgUrl;
    public String payAfterButtonTitle;
    public String payAfterShareTitle;
    public String payAfterShareIcon;
    public String payAfterShareDesc;
    public String payAfterShareUrl;
    public String payAfterRed;

    //balance_status
    public static final int BALANCE_PAY_NO_NEED = 0;//无需余额支付
    /**
     * Literal values 1 through 4 follow BALANCE_PAY_NO_NEED at 0. Unlike the PAY_* group, each
     * value is written out directly.
     */
    public static final int BALANCE_PAY_WAIT = 1;//余额支付未开始
    public static final int BALANCE_PAY_ING = 2;//余额支付中
    public static final int BALANCE_PAY_SUCCESS = 3;//余额支付成功
    public static final int BALANCE_PAY_FAILD = 4;//余额支付失败

    //order_group
    public static final int ORDER_GROUP_UNFINISHED = 1;//未完成
    /**
     * Literal values 2 through 5 follow ORDER_GROUP_UNFINISHED at 1, and each is written out
     * independently.
     */
    public static final int ORDER_GROUP_UNTREATED = 2;//未处理
    public static final int ORDER_GROUP_HISTORY = 3;//历史订单
    public static final int ORDER_GROUP_TEMP = 4;//临时订单
    public static final int ORDER_GROUP_END = 5;//已结束


    /**
     * Holds four strings. The two time fields are kept as text and have no numeric helper.
     */
    public static class AbnormalResultBean implements Serializable {
        public String result;
        public String desc;
        public String submit_time;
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

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * icon_version is a long, and is_show and tab_index are ints. All six fields decode by name.
     */
    public static class ImActivityInfo implements Serializable {
        public long icon_version;
        public String icon_link;
        public int is_show;
        public String title;
        public String link;
        public int tab_index;

        public long getIcon_version() {
            return icon_version;
        }

        public void setIcon_version(long icon_version) {
            this.icon_version = icon_version;
        }

        public String getIcon_link() {
            return icon_link;
        }

        public void setIcon_link(String icon_link) {
            this.icon_link = icon_link;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getTab_index() {
            return tab_index;
        }

        public void setTab_index(int tab_index) {
            this.tab_index = tab_index;
        }
    }

    /**
     * Returns the same driverPhone field as getDriverPhone.
     */
    public String getCallDriverPhone() {
        return driverPhone;
    }

    /**
     * Compares the private is_taxi with 1, so 0, 2 or an absent key all give false.
     */
    public boolean isTaxi() {
        return is_taxi == 1;
    }

    /**
     * Compares the private isLive, filled from "is_live_car", with 1, so any other value gives
     * false.
     */
    public boolean isLive() {
        return isLive == 1;
    }

    public ArrayList<ActivityPositionData> getActivityPositionDatas() {
        return activityPositionDatas;
    }

    public void setActivityPositionDatas(ArrayList<ActivityPositionData> activityPositionDatas) {
        this.activityPositionDatas = activityPositionDatas;
    }

    public ArrayList<MainFeeData> getMain_fee_data() {
        return main_fee_data;
    }

    public void setMain_fee_data(ArrayList<MainFeeData> main_fee_data) {
        this.main_fee_data = main_fee_data;
    }

    /**
     * Four strings decoded by field name. Each item is one entry in activityPositionDatas.
     */
    public static class ActivityPositionData implements Serializable {
        public String id;
        public String title;
        public String image_url;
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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getRedirect_url() {
            return redirect_url;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }
    }

    /**
     * Every price field is a string and none of them is parsed here. getPrice returns an instance
     * of this class with all fields null when the order has no price.
     */
    public static class PriceBean implements Serializable {

        public String charge_unit;
        public String minute_unit;
        public String time_unit;
        public String kilometer_unit;

        public String actual_kilometer;
        public String actual_minute;

        public String cancel_order_amount;
        public String order_reduce_amount;

        public String getCharge_unit() {
            return charge_unit;
        }

        public void setCharge_unit(String charge_unit) {
            this.charge_unit = charge_unit;
        }

        public String getMinute_unit() {
            return minute_unit;
        }

        public void setMinute_unit(String minute_unit) {
            this.minute_unit = minute_unit;
        }

        public String getTime_unit() {
            return time_unit;
        }

        public void setTime_unit(String time_unit) {
            this.time_unit = time_unit;
        }

        public String getKilometer_unit() {
            return kilometer_unit;
        }

        public void setKilometer_unit(String kilometer_unit) {
            this.kilometer_unit = kilometer_unit;
        }


        public String getActual_kilometer() {
            return actual_kilometer;
        }

        public void setActual_kilometer(String actual_kilometer) {
            this.actual_kilometer = actual_kilometer;
        }

        public String getActual_minute() {
            return actual_minute;
        }

        public void setActual_minute(String actual_minute) {
            this.actual_minute = actual_minute;
        }

        public String getCancel_order_amount() {
            return cancel_order_amount;
        }

        public void setCancel_order_amount(String cancel_order_amount) {
            this.cancel_order_amount = cancel_order_amount;
        }

        public String getOrder_reduce_amount() {
            return order_reduce_amount;
        }

        public void setOrder_reduce_amount(String order_reduce_amount) {
            this.order_reduce_amount = order_reduce_amount;
        }
    }


    /**
     * Groups the fee lists by kind. Each list stays null when its key is absent.
     */
    public static class FeeDataInfo implements Serializable {
        /**
         * This field has no accessor, so callers read it directly.
         */
        public List<FeeData> taxi_fee_data;
        public List<FeeData> combo;
        public List<FeeData> detail;
        public List<FeeData> addprice;
        public List<FeeData> origin;
        public List<FeeData> discount;
        /**
         * Its elements use RealPayBean, unlike the other lists, which hold FeeData.
         */
        public List<RealPayBean> realPay;

        public List<FeeData> getCombo() {
            return combo;
        }

        public void setCombo(List<FeeData> combo) {
            this.combo = combo;
        }

        public List<FeeData> getDetail() {
            return detail;
        }

        public void setDetail(List<FeeData> detail) {
            this.detail = detail;
        }

        public List<FeeData> getAddprice() {
            return addprice;
        }

        public void setAddprice(List<FeeData> addprice) {
            this.addprice = addprice;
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

        public void setDiscount(List<FeeData> discount) {
            this.discount = discount;
        }

        public List<RealPayBean> getRealPay() {
            return realPay;
        }

        public void setRealPay(List<RealPayBean> realPay) {
            this.realPay = realPay;
        }

        /**
         * FeeData can nest through segments, so one fee line may carry a sub-list of the same
         * shape.
         */
        public static class FeeData implements Serializable {
            public String title;
            public String desc;
            public String subTitle;
            public String fee;
            public String unit;
            /**
             * Gson decodes this recursively. An entry with no "segments" key leaves the field
             * null, not an empty list.
             */
            public List<FeeData> segments;
            public String subtitle_url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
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

            public List<FeeData> getSegments() {
                return segments;
            }

            public void setSegments(List<FeeData> segments) {
                this.segments = segments;
            }

            public String getSubtitle_url() {
                return subtitle_url;
            }

            public void setSubtitle_url(String subtitle_url) {
                this.subtitle_url = subtitle_url;
            }
        }

        /**
         * RealPayBean is like FeeData but without desc, segments or subtitle_url.
         */
        public static class RealPayBean implements Serializable {
            public String title;
            public String subTitle;
            public String fee;
            public String unit;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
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
    }


}
