/*
 * Serializable booking-time settings: a maximum number of days, an interval and a minimum response
 * time as doubles, and a granularity. Each setter returns the same instance so calls can be
 * chained, for example new BookTimeModel().setOrder_max_days(7).setGranularity(10).
 */
package com.zentafen.android.model;

import java.io.Serializable;

public class BookTimeModel implements Serializable {

    private static final long serialVersionUID = -649094847004148031L;
    /**
     * 用户最多可提前预订的天数
     */
    private int orderMaxDays;
    /**
     * 预约时间间隔
     */
    private double timeLength;
    /**
     * 最短响应时间
     */
    private double minResponseTime;

    private int granularity;

    public int getGranularity() {
        return granularity;
    }

    public BookTimeModel setGranularity(int granularity) {
        this.granularity = granularity;
        return this;
    }

    /**
     * Accessor names keep their mixed forms, such as getmTimeLength and getOrder_max_days, while
     * the fields use plain names; Java serialization matches by field name, so renaming these
     * methods is harmless but renaming a field changes what older serialized copies restore.
     */
    public double getmTimeLength() {
        return timeLength;
    }

    public BookTimeModel setmTimeLength(double timeLength) {
        this.timeLength = timeLength;
        return this;
    }

    public double getmMinResponseTime() {
        return minResponseTime;
    }

    public BookTimeModel setmMinResponseTime(double minResponseTime) {
        this.minResponseTime = minResponseTime;
        return this;
    }

    public int getOrder_max_days() {
        return orderMaxDays;
    }

    public BookTimeModel setOrder_max_days(int order_max_days) {
        this.orderMaxDays = order_max_days;
        return this;
    }
}
