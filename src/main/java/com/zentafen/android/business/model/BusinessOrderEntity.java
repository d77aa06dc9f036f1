/*
 * Builds a serializable business order from a JSON object and orders such orders by service order
 * id. parseJSONObject reads every key into a local, using a default when the key is absent or JSON
 * null, and then copies the locals into the fields through the setters. Along the way it
 * multiplies most time values by 1000 and maps the type/is_asap pair and the integer status to
 * enum values through two private helpers. The getters and setters only read and write fields.
 * compareTo ranks orders by serviceOrderId alone, and toString prints the core fields for logging.
 */
package com.zentafen.android.business.model;

import com.zentafen.android.commonutils.Enum.BusinessOrderStatus;
import com.zentafen.android.commonutils.Enum.BusinessProductType;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessOrderEntity implements Serializable, Comparable<BusinessOrderEntity> {

    /**
     * Fixed at 1 so that serialized instances stay compatible only while this value is left
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Log tag used by the debug and error calls in the parsing code.
     */
    private static final String TAG = BusinessOrderEntity.class.getSimpleName();


    /**
     * Null after parsing when "type" is missing, empty or not one of the three strings that
     * parseProductType recognises.
     */
    private BusinessProductType productType;
    /**
     * After parsing this is never null, because parseStatus falls back to WAIT_COMFIRM for
     * unmatched codes.
     */
    private BusinessOrderStatus status;
    private String startAddress;
    private String startPosition;
    private String endPosition;
    private String endAddress;
    /**
     * Set to the JSON time_length multiplied by 1000, so 90 becomes 90000.
     */
    private long useLength;
    /**
     * startTime, expectStartTime and expectEndTime hold their JSON values multiplied by 1000 after
     * parsing, and 0 stays 0 when the key is absent.
     */
    private long startTime;
    private long expectStartTime;
    private long expectEndTime;
    private float totalAmount;
    private String vehicleNumber;
    private String carBrand;
    private String flightNumber;
    /**
     * Filled from the JSON key "user_name", not from a passenger key.
     */
    private String passengerName;
    private String passengerPhone;
    private String carType;
    private String comment;
    private String driverPhone;
    private long serviceOrderId;
    /**
     * Holds create_time multiplied by 1000, while the create_time field below holds the same JSON
     * value unscaled.
     */
    private long createTime;
    private float predictAmount;
    private float deposit;
    private float predictOrigiAmount;
    private float originAmount;
    /**
     * Defaults to 2 when car_type_id is absent or null.
     */
    private int carTypeId;
    /**
     * Defaults to "bj" when city is absent or null.
     */
    private String city;
    private float payAmount;
    /**
     * Written by setPayAble and read by getPayable.
     */
    private int payable;
    private float totalDistance;
    /**
     * endTime and confirmTime are also multiplied by 1000 during parsing.
     */
    private long endTime;
    private int carId;
    private String msg;
    private long confirmTime;
    private double expectStarLatitude;
    private double expectStarLongitude;

    private String driverName;
    private float minAmount;

    private  int score;
    /**
     * Filled from the JSON key "user_comment", which is separate from the comment field.
     */
    private  String content;
    private  int timeLimit;
    private  int totalLimit;
    /**
     * Parsed with getDouble, so an integer corporate_id arrives here as a double.
     */
    private double corporate_id;
    /**
     * Whole hours from actual_time_length, truncated by integer division.
     */
    private long useLength_actual;
    /**
     * Stored exactly as read, without the multiply by 1000 used for the other times.
     */
    private long arrival_time;
    /**
     * expectArrive_latitude and expectArrive_longitude come from expect_end_latitude and
     * expect_end_longitude.
     */
    private double expectArrive_latitude;
    private double expectArrive_longitude;

    /**
     * Read from JSON as a long; the invoice fields below come from differently named keys:
     * postcode, address, receipt_title and receipt_content.
     */
    private long invoice;
    private String invoice_content;
    private String invoice_title;
    private String invoice_address;
    private String invoice_code;
    /**
     * Same JSON key as createTime but stored unscaled.
     */
    private long create_time;
    /**
     * Starts as an empty string, so getMedia_id returns "" rather than null even on an entity
     * whose parsing failed.
     */
    private String mediaId="";
    /**
     * Filled from the int key coupon_member_id, widened to long.
     */
    private long coupon_id;
    private String coupon_name;
    private String car_type_ids;
    private int is_need_manual_dispatch;


    public int getIs_need_manual_dispatch() {
        return is_need_manual_dispatch;
    }

    public void setIs_need_manual_dispatch(int is_need_manual_dispatch) {
        this.is_need_manual_dispatch = is_need_manual_dispatch;
    }

    public String getCar_type_ids() {
        return car_type_ids;
    }

    public void setCar_type_ids(String car_type_ids) {
        this.car_type_ids = car_type_ids;
    }

    /**
     * Returns the mediaId field despite the underscored accessor name; parsing fills it from the
     * key "media_id".
     */
    public String getMedia_id() {
        return mediaId;
    }

    public void setMedia_id(String mediaId) {
        this.mediaId = mediaId;
    }

    public long getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(long coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getInvoice() {
        return invoice;
    }

    public void setInvoice(long invoice) {
        this.invoice = invoice;
    }

    public String getInvoice_content() {
        return invoice_content;
    }

    public void setInvoice_content(String invoice_content) {
        this.invoice_content = invoice_content;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public void setInvoice_address(String invoice_address) {
        this.invoice_address = invoice_address;
    }

    public String getInvoice_code() {
        return invoice_code;
    }

    public void setInvoice_code(String invoice_code) {
        this.invoice_code = invoice_code;
    }

    public long getUseLength_actual() {
        return useLength_actual;
    }

    public void setUseLength_actual(long useLength_actual) {
        this.useLength_actual = useLength_actual;
    }

    public long getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(long arrival_time) {
        this.arrival_time = arrival_time;
    }


    public double getExpectArrive_latitude() {
        return expectArrive_latitude;
    }

    public void setExpectArrive_latitude(double expectArrive_latitude) {
        this.expectArrive_latitude = expectArrive_latitude;
    }

    public double getExpectArrive_longitude() {
        return expectArrive_longitude;
    }

    public void setExpectArrive_longitude(double expectArrive_longitude) {
        this.expectArrive_longitude = expectArrive_longitude;
    }

    public BusinessProductType getProductType() {
        return productType;
    }

    public void setProductType(BusinessProductType productType) {
        this.productType = productType;
    }

    public BusinessOrderStatus getStatus() {
        return status;
    }

    public void setStatus(BusinessOrderStatus status) {
        this.status = status;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public long getUseLength() {
        return useLength;
    }

    public void setUseLength(long useLength) {
        this.useLength = useLength;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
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

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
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

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public long getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(long serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getPredictAmount() {
        return predictAmount;
    }

    public void setPredictAmount(float predictAmount) {
        this.predictAmount = predictAmount;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public float getPredictOrigiAmount() {
        return predictOrigiAmount;
    }

    public void setPredictOrigiAmount(float predictOrigiAmount) {
        this.predictOrigiAmount = predictOrigiAmount;
    }

    public float getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(float originAmount) {
        this.originAmount = originAmount;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public int getPayable() {
        return payable;
    }

    /**
     * Spelled setPayAble but writes the payable field; parseJSONObject calls it by this name.
     */
    public void setPayAble(int payable) {
        this.payable = payable;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public long getExpectStartTime() {
        return expectStartTime;
    }

    public void setExpectStartTime(long expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public long getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(long expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public double getExpectStarLatitude() {
        return expectStarLatitude;
    }

    public void setExpectStarLatitude(double expectStarLatitude) {
        this.expectStarLatitude = expectStarLatitude;
    }

    public double getExpectStarLongitude() {
        return expectStarLongitude;
    }

    public void setExpectStarLongitude(double expectStarLongitude) {
        this.expectStarLongitude = expectStarLongitude;
    }

    public double getCorporate_id() {
        return corporate_id;
    }

    public void setCorporate_id(double corporate_id) {
        this.corporate_id = corporate_id;
    }

    public float getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTotalLimit() {
        return totalLimit;
    }

    public void setTotalLimit(int totalLimit) {
        this.totalLimit = totalLimit;
    }

    /**
     * Returns null for null input and otherwise a new entity. A JSONException from a type mismatch
     * is logged rather than thrown, so callers get an entity back in either case.
     */
    public static BusinessOrderEntity parseJSONObject(JSONObject jObject){
        // Stays null only when jObject is null; the caller must check for that case.
        BusinessOrderEntity e = null;
        if(jObject != null){
            // Logs the whole JSON object at debug level before parsing.
            LogUtils.debug(TAG, "***" + jObject);
            e = new BusinessOrderEntity();
            try {
                // isNull is true both for a missing key and for JSON null, so each read below
                // falls back to its default in either case and only a present value of the wrong
                // type throws.
                String type = jObject.isNull("type") ? "" : jObject.getString("type");
                // Only feeds parseProductType, where 1 distinguishes ONCALL from RENT for one_day
                // orders; it is not stored in a field.
                int is_asap = jObject.isNull("is_asap") ? 0 : jObject.getInt("is_asap");
                // 0 when absent, which parseStatus maps to WAIT_COMFIRM through its default
                // branch.
                int status = jObject.isNull("status") ? 0 : jObject.getInt("status");
                String start_address = jObject.isNull("start_address") ? "" : jObject.getString("start_address");
                String end_address = jObject.isNull("end_address") ? "" : jObject.getString("end_address");
                long expect_start_time = jObject.isNull("expect_start_time") ? 0 : jObject.getLong("expect_start_time");
                long start_time = jObject.isNull("start_time") ? 0 : jObject.getLong("start_time");
                long time_length = jObject.isNull("time_length") ? 0 : jObject.getLong("time_length");
                // Amounts are read as double and narrowed to float, so values with many decimal
                // places lose precision.
                float total_amount = jObject.isNull("total_amount") ? 0 : (float)jObject.getDouble("total_amount");
                String car_brand = jObject.isNull("car_brand") ? "" : jObject.getString("car_brand");
                String vehicle_number = jObject.isNull("vehicle_number") ? "" : jObject.getString("vehicle_number");
                String start_position = jObject.isNull("start_position") ? "" : jObject.getString("start_position");
                String end_position = jObject.isNull("end_position") ? "" : jObject.getString("end_position");
                String flight_number = jObject.isNull("flight_number") ? "" : jObject.getString("flight_number");
                String passenger_name = jObject.isNull("user_name") ? "" : jObject.getString("user_name");
                String passenger_phone = jObject.isNull("passenger_phone") ? "" : jObject.getString("passenger_phone");
                String car_type = jObject.isNull("car_type") ? "" : jObject.getString("car_type");
                String comment = jObject.isNull("comment") ? "" : jObject.getString("comment");
                String driver_phone = jObject.isNull("driver_phone") ? "" : jObject.getString("driver_phone");
                String driver_name = jObject.isNull("driver_name") ? "" : jObject.getString("driver_name");
                // Unlike the other keys, this one is read through a helper instead of
                // isNull/getLong.
                long service_order_id = CommonUtils.getLong(jObject, "service_order_id");
                long create_time = jObject.isNull("create_time") ? 0 : jObject.getLong("create_time");
                float predict_amount = jObject.isNull("predict_amount") ? 0 : (float)jObject.getDouble("predict_amount");
                float deposit = jObject.isNull("deposit") ? 0 : (float) jObject.getDouble("deposit");
                float predict_origin_amount = jObject.isNull("predict_origin_amount") ? 0 : (float) jObject.getDouble("predict_origin_amount");
                float origin_amount = jObject.isNull("origin_amount") ? 0 : (float) jObject.getDouble("origin_amount");
                // Falls back to 2 rather than 0, so a missing car_type_id cannot be told apart
                // from an explicit 2.
                int car_type_id = jObject.isNull("car_type_id") ? 2 : jObject.getInt("car_type_id");
                // A missing city becomes "bj" rather than an empty string.
                String city = jObject.isNull("city") ? "bj" : jObject.getString("city");
                float pay_amount = jObject.isNull("pay_amount") ? 0 : (float) jObject.getDouble("pay_amount");
                int payable = jObject.isNull("payable") ? 0 : jObject.getInt("payable");
                float total_distance = jObject.isNull("total_distance") ? 0 : (float) jObject.getDouble("total_distance");
                long expect_end_time = jObject.isNull("expect_end_time") ? 0 : jObject.getLong("expect_end_time");
                long end_time = jObject.isNull("end_time") ? 0 : jObject.getLong("end_time");
                int car_id = jObject.isNull("car_id") ? 0 : jObject.getInt("car_id");
                int score = jObject.isNull("score") ? 0 : jObject.getInt("score");
                String msg = jObject.isNull("msg") ? "" : jObject.getString("msg");
                long confirm_time = jObject.isNull("confirm_time") ? 0 : jObject.getLong("confirm_time");
                double expectStarLatitude = jObject.isNull("expect_start_latitude") ? 0 : jObject.getDouble("expect_start_latitude");
                double expectStarLongitude = jObject.isNull("expect_start_longitude") ? 0 : jObject.getDouble("expect_start_longitude");
                double expect_end_latitude = jObject.isNull("expect_end_latitude") ? 0 : jObject.getDouble("expect_end_latitude");
                double expect_end_longitude = jObject.isNull("expect_end_longitude") ? 0 : jObject.getDouble("expect_end_longitude");

                double corporate_id = jObject.isNull("corporate_id") ? 0 : jObject.getDouble("corporate_id");
                float min_amount = jObject.isNull("min_amount") ? 0 : (float)jObject.getDouble("min_amount");

                // Reads "user_comment" into content; the separate "comment" key was read above.
                String content = jObject.isNull("user_comment") ? "" : jObject.getString("user_comment");
                int time_limit = jObject.isNull("time_limit") ? 0 : jObject.getInt("time_limit");
                int total_limit = jObject.isNull("total_limit") ? 0 : jObject.getInt("total_limit");
                long arrival_time = jObject.isNull("arrival_time") ? 0 : jObject.getLong("arrival_time");
                // Kept in its raw unit here and converted to hours when it is stored.
                long actual_time_length = jObject.isNull("actual_time_length") ? 0 : jObject.getLong("actual_time_length");

                long invoice = jObject.isNull("invoice") ? 0 : jObject.getLong("invoice");
                String postcode = jObject.isNull("postcode") ? "" : jObject.getString("postcode");
                String address = jObject.isNull("address") ?"" : jObject.getString("address");
                String receipt_title = jObject.isNull("receipt_title") ?"" : jObject.getString("receipt_title");
                String receipt_content = jObject.isNull("receipt_content") ?"" : jObject.getString("receipt_content");
                // Reads create_time a second time so that it can be kept unscaled next to the
                // scaled createTime.
                long create_time2 = jObject.isNull("create_time") ? 0 : jObject.getLong("create_time");
                // Read with getInt, so a value beyond int range throws JSONException and sends
                // control to the catch block.
                int coupon_member_id = jObject.isNull("coupon_member_id") ? 0 : jObject.getInt("coupon_member_id");
                String coupon_name = jObject.isNull("coupon_name") ? "" : jObject.getString("coupon_name");
                String mediaId = jObject.isNull("media_id") ? "" : jObject.getString("media_id");
                String car_type_ids = jObject.isNull("car_type_ids") ? "" : jObject.getString("car_type_ids");
                int  is_need_manual_dispatch = jObject.isNull("is_need_manual_dispatch") ? 0 : jObject.getInt("is_need_manual_dispatch");

                // Integer division by 3600: 7200 gives 2, and 5399 gives 1 because the remainder
                // is dropped.
                e.setUseLength_actual(actual_time_length/3600);
                // The setters run only after every read has succeeded, so a JSONException leaves
                // every field at its initial value instead of half filled.
                e.setCarTypeId(car_type_id);
                e.setCarBrand(car_brand);
                e.setVehicleNumber(vehicle_number);
                e.setStartAddress(start_address);
                e.setEndAddress(end_address);
                // For example, type "one_day" with is_asap 0 gives RENT, and with is_asap 1 gives
                // ONCALL.
                e.setProductType(parseProductType(type, is_asap));
                e.setStatus(parseStatus(status));
                // Long multiplication by 1000, for example 1500 becomes 1500000; an absent key
                // stays 0.
                e.setExpectStartTime(expect_start_time * 1000);
                e.setStartTime(start_time * 1000);
                e.setExpectEndTime(expect_end_time * 1000);
                e.setEndTime(end_time * 1000);
                // The scaled time_length goes into useLength, while actual_time_length went into
                // useLength_actual as hours.
                e.setUseLength(time_length * 1000);
                e.setTotalAmount(total_amount);
                e.setStartPosition(start_position);
                e.setEndPosition(end_position);
                e.setFlightNumber(flight_number);
                e.setPassengerName(passenger_name);
                e.setPassengerPhone(passenger_phone);
                e.setCarType(car_type);
                e.setComment(comment);
                e.setDriverPhone(driver_phone);
                e.setServiceOrderId(service_order_id);
                // createTime gets the scaled value here, and create_time gets the raw copy further
                // down.
                e.setCreateTime(create_time * 1000);
                e.setPredictAmount(predict_amount);
                e.setDeposit(deposit);
                e.setPredictOrigiAmount(predict_origin_amount);
                e.setOriginAmount(origin_amount);
                e.setCity(city);
                e.setPayAmount(pay_amount);
                e.setPayAble(payable);
                e.setTotalDistance(total_distance);
                e.setCarId(car_id);
                e.setMsg(msg);
                e.setConfirmTime(confirm_time * 1000);
                e.setExpectStarLatitude(expectStarLatitude);
                e.setExpectStarLongitude(expectStarLongitude);
                e.setExpectArrive_latitude(expect_end_latitude);
                e.setExpectArrive_longitude(expect_end_longitude);
                e.setCorporate_id(corporate_id);
                e.setDriverName(driver_name);
                e.setMinAmount(min_amount);
                e.setScore(score);
                e.setContent(content);
                e.setTimeLimit(time_limit);
                e.setTotalLimit(total_limit);
                // arrival_time is stored as read, so it is not in the same scale as the times
                // multiplied by 1000 above.
                e.setArrival_time(arrival_time);

                e.setInvoice(invoice);
                // The postcode key lands in invoice_code and address lands in invoice_address.
                e.setInvoice_code(postcode);
                e.setInvoice_address(address);
                e.setInvoice_content(receipt_content);
                e.setInvoice_title(receipt_title);

                e.setCreate_time(create_time2);

                e.setMedia_id(mediaId);
                // The int coupon_member_id is widened to long for coupon_id.
                e.setCoupon_id(coupon_member_id);
                e.setCoupon_name(coupon_name);

                e.setCar_type_ids(car_type_ids);
                e.setIs_need_manual_dispatch(is_need_manual_dispatch);
            } catch (JSONException e1){
                e1.printStackTrace();
                LogUtils.error(TAG, e1.getMessage());
            }
        }
        // Null only for null input, and otherwise the entity even if parsing failed.
        return e;
    }

    /**
     * Maps the order type string to a product type. "airport" gives SEND and "from_airport" gives
     * PICKUP, while "one_day" splits on isAsap. An empty string or any other text returns null.
     */
    private static BusinessProductType parseProductType(String type, int isAsap){
        BusinessProductType pt = null;
        // Guards the equals calls below against the empty string produced by a missing "type" key.
        if(!"".equals(type)){
            if(type.equals("airport")){
                pt = BusinessProductType.SEND;
            }else if(type.equals("from_airport")){
                pt = BusinessProductType.PICKUP;
            }else if(type.equals("one_day")){
                // Only the exact value 1 selects ONCALL, so 0, 2 or a missing is_asap all give
                // RENT.
                if(isAsap == 1){
                    pt = BusinessProductType.ONCALL;
                }else{
                    pt = BusinessProductType.RENT;
                }
            }
        }
        return pt;
    }

    /**
     * Maps status codes 1 to 8 to enum values in order. Code 0 from a missing key, and any other
     * unmatched value such as 9, keeps the WAIT_COMFIRM starting value.
     */
    private static BusinessOrderStatus parseStatus(int  status){
        // Logs the raw code so that unmatched values can be seen in the debug output.
        LogUtils.debug(TAG, "----status----:   " + status);
        // Initial value doubles as the fallback, so code 1 and every unmatched code produce the
        // same result.
        BusinessOrderStatus bs = BusinessOrderStatus.WAIT_COMFIRM;
        switch (status) {
            case 1:
                bs = BusinessOrderStatus.WAIT_COMFIRM;
                break;
            case 2:
                bs = BusinessOrderStatus.WAIT_DISTRIBUTE_CAR;
                break;
            case 3:
                bs = BusinessOrderStatus.ALREADY_DISTRIBUTE_CAR;
                break;
            case 4:
                bs = BusinessOrderStatus.DRIVER_RECEIVE_ORDER;
                break;
            case 5:
                bs = BusinessOrderStatus.DRIVER_ARRIVED;
                break;
            case 6:
                bs = BusinessOrderStatus.SERVICE;
                break;
            case 7:
                bs = BusinessOrderStatus.END_SERVICE;
                break;
            case 8:
                bs = BusinessOrderStatus.CANCEL;
                break;
            default:
                break;
        }
        return bs;
    }

    @Override
    public String toString() {
        // Covers the core fields only; invoice, coupon, arrival and dispatch fields and both
        // expectArrive coordinates are left out of the output.
        return "OrderEntry [serviceOrderId=" + serviceOrderId
                + ", productType=" + productType + ", status=" + status
                + ", startAddress=" + startAddress + ", startPosition="
                + startPosition + ", endPosition=" + endPosition
                + ", endAddress=" + endAddress + ", useLength=" + useLength
                + ", startTime=" + startTime + ", expectStartTime="
                + expectStartTime + ", expectEndTime=" + expectEndTime
                + ", totalAmount=" + totalAmount + ", vehicleNumber="
                + vehicleNumber + ", carBrand=" + carBrand
                + ", flightNumber=" + flightNumber + ", passengerName="
                + passengerName + ", passengerPhone=" + passengerPhone
                + ", carType=" + carType + ", comment=" + comment
                + ", driverPhone=" + driverPhone + ", createTime="
                + createTime + ", predictAmount=" + predictAmount
                + ", deposit=" + deposit + ", predictOrigiAmount="
                + predictOrigiAmount + ", originAmount=" + originAmount
                + ", carTypeId=" + carTypeId + ", city=" + city
                + ", payAmount=" + payAmount + ", payAble=" + payable
                + ", totalDistance=" + totalDistance + ", endTime="
                + endTime + ", carId=" + carId + ", msg=" + msg
                + ", confirmTime=" + confirmTime + ", expectStarLatitude="
                + expectStarLatitude + ", expectStarLongitude="
                + expectStarLongitude + ", corporate_id=" + corporate_id
                + ", driverName=" + driverName + ", minAmount=" + minAmount
                + ", score=" + score
                + ", content=" + content
                + ", timeLimit=" + timeLimit
                + ", totalLimit=" + totalLimit
                + "]";
    }

    /**
     * Ranks ascending by serviceOrderId alone, so two distinct orders with equal ids compare as 0
     * and a sorted set keeps only one of them.
     */
    @Override
    public int compareTo(BusinessOrderEntity another) {
        // Uses explicit comparisons rather than subtracting the two longs, which avoids the
        // overflow and int truncation that subtraction would risk; a null argument throws
        // NullPointerException.
        return this.serviceOrderId > another.serviceOrderId ? 1 :
                (this.serviceOrderId < another.serviceOrderId ? -1 : 0);
    }
}
