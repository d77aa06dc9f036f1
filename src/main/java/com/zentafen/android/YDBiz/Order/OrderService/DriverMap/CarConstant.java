/*
 * Groups tuning constants for the car display: location accuracy, the top animation speed and the
 * distance threshold for counting a base-station hit.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

public class CarConstant {
    /**
     * 车辆位置定位精度
     */
    public static final int POSITION_LOCATION_ACCURACY = 300;
    /**
     * 算法计算速度
     */
    public static final double MAX_SPEED_CAR_ANIM = 38;
    /**
     * 命中基站的标准阀值
     */
    public static final int HIT_BASE_CHECK_DISTANCE = 100;
}
