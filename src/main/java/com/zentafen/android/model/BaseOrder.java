/*
 * Common order data for subclasses: identifiers, times, passenger details and start and end
 * places, held in public fields with no accessors or validation.
 */
package com.zentafen.android.model;

import java.io.Serializable;

import elmevel.map.entity.YCLatLng;

/**
 * Serializing a subclass writes every field here, so YCLatLng must itself be Serializable or
 * writing an order with a point set fails.
 */
public abstract class BaseOrder implements Serializable {
	private static final long serialVersionUID = 9209341860097085687L;
	/**订单Id**/
	public long serviceOrderId;
	/**订单开始时间**/
	public long expectStartTime;
	/**订单下单时间**/
	public long createTime;
	/**城市**/
	public String city;
	/**用户电话**/
	public String passengerPhone;
	/**乘客姓名**/
	public String passengerName;
	/**订单备注**/
	public String comment;
	/**乘客上车地点**/
	public String startPosition;
	/**乘客目的地**/
	public String endPosition;
	/**乘客上车地址**/
	public String startAddress;
	/**乘客目的地**/
	public String endAddress;
	/**国家**/
	public String country;
	/**起点GPS**/
	public YCLatLng startPositionPoint;
	/**终点GPS**/
	public YCLatLng endPositionPoint;
	
}
