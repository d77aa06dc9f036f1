/*
 * Carries one journey's order, driver, car, route and coupon data as public fields that the
 * journey and chat screens set and read directly; it can be passed as Serializable.
 */
package com.zentafen.android.business.model;

import com.baidu.location.YCLatLngPoint;

import java.io.Serializable;

/**
 * A journey (an order in service) as the journey and chat screens show it.
 */
public class JourneyModel implements Serializable {

    /**
     * Kept fixed so serialized journeys stay readable when fields are added; changing it breaks
     * loading of older forms.
     */
    private static final long serialVersionUID = 1L;

    public long orderId;
    public long serviceOrderId;
    public int status;
    public int productType;
    public int serviceType;
    public int orderSource;
    public int taxiFlag;
    public int dispatchStatus;
    public boolean isAsap;
    public boolean bookSuccess;
    public boolean collected;
    public boolean evaluated;
    public long createTime;
    public long startTime;
    public String timeText;
    public String arriveText;
    public String startAddress;
    /**
     * Both points are serialized with the model, so their type must stay Serializable or writing
     * the model fails.
     */
    public YCLatLngPoint startPoint;
    public YCLatLngPoint endPoint;
    public String mapType;
    public String sessionId;
    public String userType;
    public String passengerName;
    public String passengerPhone;
    public long driverId;
    public String driverName;
    public String driverPhone;
    public String driverPhotoUrl;
    public String carName;
    public String carNumber;
    public String vehicleNumber;
    public String vehicleDesc;
    public String dispatchPrice;
    public String needBindCreditCard;
    public String canChooseCoupon;
    public long couponId;
    public String couponMemberId;
    public String couponType;
    public String couponAmount;
    public int availableCouponCount;
    public int corpCouponCount;
    public long corpId;

    /**
     * Returns the photo url field unchanged, null until it is set.
     */
    public String getDriverPhoto() {
        return driverPhotoUrl;
    }
}
