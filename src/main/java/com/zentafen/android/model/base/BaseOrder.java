/*
 * Serializable base for order objects: public fields for an id, start and end points (each a
 * YCLatLng plus two strings), an expected start time, city, creation time, passenger name and
 * phone, and a comment.
 */
package com.zentafen.android.model.base;

import java.io.Serializable;

import elmevel.map.entity.YCLatLng;

public abstract class BaseOrder implements Serializable {
    private static final long serialVersionUID = 9209341860097085687L;

    public long serviceOrderId;

    public YCLatLng startPositionPoint;

    public String startPosition;

    public String startAddress;

    public YCLatLng endPositionPoint;

    public String endPosition;

    public String endAddress;

    public long expectStartTime;

    public String city;

    public long createTime;

    public String passengerName;

    public String passengerPhone;

    public String comment;


}
