/*
 * Carries an order's status code together with a flag, user id, driver id and coupon-change value.
 * Objects are built from server JSON by parserJson or from values by the constructor that takes
 * every field. Status values are the int constants at the top, from 0 for a pre-created order to
 * 10 for waiting during service, plus -1 for an unusable order. Nothing here checks that a status
 * is one of these constants.
 */
package com.zentafen.android.business.model;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class OrderStatusEntity implements Serializable {
	
	public static final int OrderStatusPrecreate = 0; //预下单
	public static final int OrderStatusInit = 1;	// 订单初始
	public static final int OrderStatusWaitForCar = 2; //正在呼叫车
	public static final int OrderStatusWaitDriverConfirm = 3; //等待司机接单
	public static final int OrderStatusServiceReady = 4; //服务准备就绪
	public static final int OrderStatusDriverArrived = 5; // 车已到达
	public static final int OrderStatusServiceStart = 6;	// 服务开始
	public static final int OrderStatusServiceEnd = 7; //服务结束
	public static final int OrderStatusCancelled = 8; //取消订单
	public static final int OrderStatusServiceSuc = 9; //订单服务完成
	public static final int OrderStatusServiceWaiting = 10; //服务等待中
	public static final int OrderStatusDisabled = -1; // 订单无法使用
	
	/**
	 * Missing or non-numeric JSON gives 0, which is the same value as OrderStatusPrecreate.
	 */
	int status;
	long flag;
	long userId;
	long driverId;
	int canChangeCoupon;
	
	public OrderStatusEntity() {
	}
	
	public static OrderStatusEntity parserJson(JSONObject object) {
		// Stays null for a null object, so callers must handle a null result.
		OrderStatusEntity entity = null;
		if(object!=null){
			entity=new OrderStatusEntity();
			// optInt falls back to 0 when the key is missing or cannot be read as a number, and so
			// does optLong on the next lines.
			entity.setStatus(object.optInt("status",0));
			entity.setFlag(object.optLong("flag",0));
			entity.setUser_id(CommonUtils.parseLong(object,"user_id"));
			entity.setDriver_id(object.optLong("driver_id",0));
			entity.setCan_change_coupon(object.optInt("can_change_coupon",0));
		}
		return entity;
	}

	/**
	 * user_id comes in as an int and is widened to the long field, so ids beyond the int range
	 * cannot be passed through this constructor.
	 */
	public OrderStatusEntity(int status, long flag, int user_id, long driver_id, int can_change_coupon) {
		super();
		this.status = status;
		this.flag = flag;
		this.userId = user_id;
		this.driverId = driver_id;
		this.canChangeCoupon = can_change_coupon;
	}

	/** 订单状态 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getFlag() {
		return flag;
	}

	public void setFlag(long flag) {
		this.flag = flag;
	}

	public long getUser_id() {
		return userId;
	}

	public void setUser_id(long user_id) {
		this.userId = user_id;
	}

	public long getDriver_id() {
		return driverId;
	}

	public void setDriver_id(long driver_id) {
		this.driverId = driver_id;
	}

	public int getCan_change_coupon() {
		return canChangeCoupon;
	}

	public void setCan_change_coupon(int can_change_coupon) {
		this.canChangeCoupon = can_change_coupon;
	}

	@Override
	public String toString() {
		return "OrderStatusEntity{" +
				"status=" + status +
				", flag=" + flag +
				", user_id=" + userId +
				", driver_id=" + driverId +
				", can_change_coupon=" + canChangeCoupon +
				'}';
	}
}
