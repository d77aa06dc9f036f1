/*
 * Serializable response for a directed call in which drivers bid for the passenger. It carries
 * wait times, a reserve duration, the bidding cars as UserDecideData, a bidding entity, and a
 * bargain flag with its text. All fields are private with getters only, so only serialization or
 * reflection can set them.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 用户定向呼叫服务，司机抢单给用户
 * 
 */
public class UserDecideDataListEntity  implements Serializable{
	private int wait_driver_time_length;//司机等待时间 单位秒
	private int wait_user_time_length;//乘客等待时间
	private int reserve_duration;
	/**
	 * Returned as held, not copied. toString prints it through each UserDecideData.toString, so
	 * the output grows with the list.
	 */
	private List<UserDecideData> car_list;//抢单司机的车列表
    private BiddingEntity bidding;
    /**
     * 1:是议价订单，0:普通订单
     */
    private int is_bargain;
    private String bargain_txt;

	public BiddingEntity getBidding() {
		return bidding;
	}

	public int getWait_driver_time_length() {
		return wait_driver_time_length;
	}

	public int getWait_user_time_length() {
		return wait_user_time_length;
	}

	public int getReserve_duration() {
		return reserve_duration;
	}

	public List<UserDecideData> getCar_list() {
		return car_list;
	}

	public int getIs_bargain() {
		return is_bargain;
	}

	public String getBargain_txt() { return bargain_txt;}

	@Override
	public String toString() {
		return "UserDecideDataListEntity{" +
				"wait_driver_time_length=" + wait_driver_time_length +
				", wait_user_time_length=" + wait_user_time_length +
				", reserve_duration=" + reserve_duration +
				", car_list=" + car_list +
				", bidding=" + bidding +
				", is_bargain=" + is_bargain +
				", bargain_txt=" + bargain_txt +
				'}';
	}
}
