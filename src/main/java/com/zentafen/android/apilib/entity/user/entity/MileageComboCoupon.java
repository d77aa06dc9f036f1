/*
 * Describes one promotion granted to a user, either a coupon or a mileage package, with its
 * validity window, availability and display flag. preference_type tells which kind the record is.
 * The promotion field holds the type-specific details, and its concrete class can be SubCoupon or
 * SubMileageCombo.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

public class MileageComboCoupon implements Serializable {
	private long id;
	/**
	 * This field has a setter but no getter, as do receive_time and is_in_used.
	 */
	private long promotion_id;
	private String  user_id;
	private int  preference_type;  // 1=优惠券 2=里程包
	private int  is_available;
	private long    start_time;  //有效开始时间
	private long    end_time;  //有效结束时间
	/**
	 * Kept as a String here, unlike the int is_expire_soon in UserCouponEntity, so it cannot be
	 * used as a number without parsing.
	 */
	private String is_expire_soon;
	private long receive_time;  // 优惠券分配时间
	private String caption;
	/**
	 * Declared as the empty TypeSuper base so one field can hold either a SubCoupon or a
	 * SubMileageCombo object; reading type-specific values needs a cast.
	 */
	private TypeSuper promotion;
	private int flag;   //flag 当值为0 时候, description为多行显示! 当值为1 description为单行显示
	private String is_in_used;  // 已有里程包在其他产品类型使用   0=没有  1=有

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPromotion_id(long promotion_id) {
		this.promotion_id = promotion_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public int getPreference_type() {
		return preference_type;
	}

	public void setPreference_type(int preference_type) {
		this.preference_type = preference_type;
	}

	public int getIs_available() {
		return is_available;
	}

	public void setIs_available(int is_available) {
		this.is_available = is_available;
	}

	public long getStart_time() {
		return start_time;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public String getIs_expire_soon() {
		return is_expire_soon;
	}

	public void setIs_expire_soon(String is_expire_soon) {
		this.is_expire_soon = is_expire_soon;
	}

	public void setReceive_time(long receive_time) {
		this.receive_time = receive_time;
	}

	public String getCaption() {
		return caption;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setIs_in_used(String is_in_used) {
		this.is_in_used = is_in_used;
	}

	public TypeSuper getPromotion() {
		return promotion;
	}

	public void setPromotion(TypeSuper promotion) {
		this.promotion = promotion;
	}

}
