/*
 * Builds an order from one server JSON object through parseJSONObject and exposes it through
 * getters and a few setters. Status and product type are found by matching their numbers against
 * the enum constants. Every other field is copied straight across, with a default for a missing
 * key. The order is Serializable so it can be passed whole between screens, and Comparable so a
 * list of orders can be sorted by expected start time.
 */
package com.zentafen.android.model;

import com.zentafen.android.ui.userdecide.PriceEntryData;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An order of the classic screens, read from the order JSON of the server. Orders sort by expected
 * start time, the latest first.
 */
public class OrderEntry implements Serializable, Comparable<OrderEntry> {

    /**
     * Java serialization checks this value, so changing it makes orders serialized before the
     * change fail to load.
     */
    private static final long serialVersionUID = 1L;

    private long serviceOrderId;
    /**
     * Null when the JSON status matches no OrderStatus value.
     */
    private OrderStatus status;
    /**
     * Null when product_type_id matches no ProductType value.
     */
    private ProductType productType;
    private String city;
    /**
     * The raw car_type_ids text, kept unsplit beside the single carTypeId.
     */
    private String car_type_ids;
    private int carTypeId;
    private int carId;
    private String carBrand;
    private String vehicleNumber;
    private String driverName;
    private String driverPhone;
    private String passengerName;
    private String passengerPhone;
    private String startPosition;
    private String endPosition;
    private String startAddress;
    private String endAddress;
    private String flightNumber;
    private String msg;
    private String comment;
    private String content;
    private String media_id;
    private String coupon_name;
    private long coupon_id;
    /**
     * Read as a double, so a whole id such as 12 comes back as 12.0.
     */
    private double corporate_id;
    private long expectStartTime;
    private long startTime;
    private long endTime;
    private long useLength;
    private long create_time;
    private long arrival_time;
    private double expectStarLatitude;
    private double expectStarLongitude;
    private double expectArrive_latitude;
    private double expectArrive_longitude;
    /**
     * Amounts and distance are read as doubles and narrowed to float, so long values lose digits;
     * 12.345678901, for example, becomes about 12.345679.
     */
    private float payAmount;
    private float totalAmount;
    private float minAmount;
    private float deposit;
    private float totalDistance;
    private int score;
    private int timeLimit;
    private int invoice;
    private int is_need_manual_dispatch;
    private String invoice_title;
    private String invoice_content;
    private String invoice_address;
    private String invoice_code;

    public static OrderEntry parseJSONObject(JSONObject object) {
        // A null object gives null, not an empty order, so callers must check the result.
        if (object == null) {
            return null;
        }
        OrderEntry e = new OrderEntry();
        e.serviceOrderId = object.optLong("service_order_id");
        // The loop keeps going after a match, so if two constants shared a number the last one
        // would win. When no constant matches, status stays null. A status of 3, for example,
        // picks the constant whose getValue() is 3.
        int status = object.optInt("status");
        for (OrderStatus s : OrderStatus.values()) {
            if (s.getValue() == status) {
                e.status = s;
            }
        }
        int productType = object.optInt("product_type_id");
        for (ProductType p : ProductType.values()) {
            if (p.getValue() == productType) {
                e.productType = p;
            }
        }
        // A missing city falls back to "bj" and a missing car_type_id to 2. Other missing strings
        // become "" and other missing numbers become 0.
        e.city = object.optString("city", "bj");
        e.car_type_ids = object.optString("car_type_ids");
        e.carTypeId = object.optInt("car_type_id", 2);
        e.carId = object.optInt("car_id");
        e.carBrand = object.optString("car_brand");
        e.vehicleNumber = object.optString("vehicle_number");
        e.driverName = object.optString("driver_name");
        e.driverPhone = object.optString("driver_phone");
        e.passengerName = object.optString("passenger_name");
        e.passengerPhone = object.optString("passenger_phone");
        e.startPosition = object.optString("start_position");
        e.endPosition = object.optString("end_position");
        e.startAddress = object.optString("start_address");
        e.endAddress = object.optString("end_address");
        e.flightNumber = object.optString("flight_number");
        e.msg = object.optString("msg");
        e.comment = object.optString("comment");
        // content comes from the user_comment key, while comment is read from the separate comment
        // key.
        e.content = object.optString("user_comment");
        e.media_id = object.optString("media_id");
        e.coupon_name = object.optString("coupon_name");
        e.coupon_id = object.optLong("coupon_id");
        e.corporate_id = object.optDouble("corporate_id", 0);
        e.expectStartTime = object.optLong("expect_start_time");
        e.startTime = object.optLong("start_time");
        e.endTime = object.optLong("end_time");
        e.useLength = object.optLong("time_length");
        e.create_time = object.optLong("create_time");
        e.arrival_time = object.optLong("arrival_time");
        // The JSON uses expect_start_* and expect_end_*, while the fields are named expectStar*
        // and expectArrive*, so match by key when editing.
        e.expectStarLatitude = object.optDouble("expect_start_latitude", 0);
        e.expectStarLongitude = object.optDouble("expect_start_longitude", 0);
        e.expectArrive_latitude = object.optDouble("expect_end_latitude", 0);
        e.expectArrive_longitude = object.optDouble("expect_end_longitude", 0);
        e.payAmount = (float) object.optDouble("pay_amount", 0);
        e.totalAmount = (float) object.optDouble("total_amount", 0);
        e.minAmount = (float) object.optDouble("min_amount", 0);
        e.deposit = (float) object.optDouble("deposit", 0);
        e.totalDistance = (float) object.optDouble("total_distance", 0);
        e.score = object.optInt("score");
        e.timeLimit = object.optInt("time_limit");
        e.invoice = object.optInt("invoice");
        e.is_need_manual_dispatch = object.optInt("is_need_manual_dispatch");
        // The four invoice fields come from receipt_title, receipt_content, address and postcode,
        // not from invoice_* keys.
        e.invoice_title = object.optString("receipt_title");
        e.invoice_content = object.optString("receipt_content");
        e.invoice_address = object.optString("address");
        e.invoice_code = object.optString("postcode");
        return e;
    }

    @Override
    public int compareTo(OrderEntry another) {
        // Equal times return 0. Otherwise the later start sorts first: 2000 against 1000 gives -1,
        // so 2000 comes before 1000. Comparing, rather than subtracting, keeps a large long
        // difference from overflowing the int result.
        if (expectStartTime == another.expectStartTime) {
            return 0;
        }
        return expectStartTime > another.expectStartTime ? -1 : 1;
    }

    public long getServiceOrderId() { return serviceOrderId; }
    public void setServiceOrderId(long serviceOrderId) { this.serviceOrderId = serviceOrderId; }
    public OrderStatus getStatus() { return status; }
    public ProductType getProductType() { return productType; }
    /** The booking's product type is also the one the order-confirmed screens read from PriceEntryData. */
    public void setProductType(ProductType productType) {
        this.productType = productType;
        PriceEntryData.getInstance().setProductType(productType);
    }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCar_type_ids() { return car_type_ids; }
    public int getCarTypeId() { return carTypeId; }
    public void setCarTypeId(int carTypeId) { this.carTypeId = carTypeId; }
    public int getCarId() { return carId; }
    public String getCarBrand() { return carBrand; }
    public void setCarBrand(String carBrand) { this.carBrand = carBrand; }
    public String getVehicleNumber() { return vehicleNumber; }
    public String getDriverName() { return driverName; }
    public String getDriverPhone() { return driverPhone; }
    public String getPassengerName() { return passengerName; }
    public String getPassengerPhone() { return passengerPhone; }
    public String getStartPosition() { return startPosition; }
    public void setStartPosition(String startPosition) { this.startPosition = startPosition; }
    public String getEndPosition() { return endPosition; }
    public String getStartAddress() { return startAddress; }
    public String getEndAddress() { return endAddress; }
    public String getFlightNumber() { return flightNumber; }
    public void setFlightNumber(String flightNumber) { this.flightNumber = flightNumber; }
    public String getMsg() { return msg; }
    public void setComment(String comment) { this.comment = comment; }
    public String getContent() { return content; }
    public String getMedia_id() { return media_id; }
    public String getCoupon_name() { return coupon_name; }
    public long getCoupon_id() { return coupon_id; }
    public double getCorporate_id() { return corporate_id; }
    public long getExpectStartTime() { return expectStartTime; }
    /**
     * Takes a boxed Long and unboxes it into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setExpectStartTime(Long expectStartTime) { this.expectStartTime = expectStartTime; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public long getUseLength() { return useLength; }
    public void setUseLength(long useLength) { this.useLength = useLength; }
    public long getCreate_time() { return create_time; }
    public long getArrival_time() { return arrival_time; }
    public double getExpectStarLatitude() { return expectStarLatitude; }
    public void setExpectStarLatitude(double expectStarLatitude) { this.expectStarLatitude = expectStarLatitude; }
    public double getExpectStarLongitude() { return expectStarLongitude; }
    public void setExpectStarLongitude(double expectStarLongitude) { this.expectStarLongitude = expectStarLongitude; }
    public double getExpectArrive_latitude() { return expectArrive_latitude; }
    public double getExpectArrive_longitude() { return expectArrive_longitude; }
    public float getPayAmount() { return payAmount; }
    public float getTotalAmount() { return totalAmount; }
    public float getMinAmount() { return minAmount; }
    public void setMinAmount(float minAmount) { this.minAmount = minAmount; }
    public float getDeposit() { return deposit; }
    public float getTotalDistance() { return totalDistance; }
    public int getScore() { return score; }
    public int getTimeLimit() { return timeLimit; }
    public int getInvoice() { return invoice; }
    public int getIs_need_manual_dispatch() { return is_need_manual_dispatch; }
    public String getInvoice_title() { return invoice_title; }
    public String getInvoice_content() { return invoice_content; }
    public String getInvoice_address() { return invoice_address; }
    public String getInvoice_code() { return invoice_code; }
}
