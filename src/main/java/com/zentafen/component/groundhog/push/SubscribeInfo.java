/*
 * Mutable holder of one subscription's order, driver, last-receive time, retry interval and
 * message type.
 */
package com.zentafen.component.groundhog.push;

public final class SubscribeInfo {
	public long orderId;			//订单ID
    public long driverId = 0;	//司机ID
    public long lastRecvPkgTime;		// 最后一次接收包的时间
    public long retryTimeout;		//重连的时间间隔 
    public short messageType;	//消息类型
}
