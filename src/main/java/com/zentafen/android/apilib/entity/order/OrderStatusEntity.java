/*
 * Serializable snapshot of an order's state: a numeric status to be matched against the constants
 * below, a flag, user and driver ids, a coupon-change flag and a bidding entity. The constants
 * skip 0 to 3 and 7, so a status may match none of them. toString leaves out bidding.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

public class OrderStatusEntity implements Serializable {

    /**
     * Values for status. The Chinese notes name each stage, for example 9 is payment succeeded and
     * 10 is waiting for payment.
     */
    public static final int OrderStatusDisabled = -1;//服务失效
    public static final int OrderStatusServiceReady = 4;//服务准备
    public static final int OrderStatusDriverArrived = 5;//司机到达
    public static final int OrderStatusServiceStart = 6;//服务开始
    public static final int OrderStatusCancelled = 8;//派单取消
    public static final int OrderStatusServiceSuc = 9;//支付成功
    public static final int OrderStatusServiceWaiting = 10;//等待支付

	int status;
	long flag;
	String user_id;
	long driver_id;
	//是否可以切换优惠券
	int can_change_coupon;
	/**
	 * bidding has no setter, and can_change_coupon above has neither getter nor setter. Both are
	 * package-private, so only serialization, reflection or code in this package can set them.
	 */
	BiddingEntity bidding;

	public BiddingEntity getBidding() {
		return bidding;
	}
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

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public long getDriver_id() {
		return driver_id;
	}

	public void setDriver_id(long driver_id) {
		this.driver_id = driver_id;
	}

	@Override
	public String toString() {
		return "OrderStatusEntity{" +
				"status=" + status +
				", flag=" + flag +
				", user_id=" + user_id +
				", driver_id=" + driver_id +
				", can_change_coupon=" + can_change_coupon+
				'}';
	}
}
