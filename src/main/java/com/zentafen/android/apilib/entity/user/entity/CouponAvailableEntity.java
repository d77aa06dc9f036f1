/*
 * Extends the user coupon record with the owner id, the car types and cities it applies to, and an
 * availability flag. It redeclares caption, is_expire_soon and business_type and overrides their
 * accessors, so those calls read and write the fields of this subclass rather than the copies in
 * UserCouponEntity.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;
import java.util.Arrays;

public class CouponAvailableEntity extends UserCouponEntity implements Serializable {
	private static final long serialVersionUID = 9087493538990118926L;
	private long user_id;
	private String caption;
	private String[] car_type;
	private String[] city;

	/**
	 * Starts at 1 for every new instance, and within this class it is only printed by toString.
	 */
	private int isVailable = 1;
	
	@Override
	public int getIs_expire_soon() {
		return is_expire_soon;
	}

	@Override
	public int getBusiness_type() {
		return business_type;
	}

	@Override
	public void setBusiness_type(int business_type) {
		this.business_type = business_type;
	}

	private int is_expire_soon;
	private int business_type;
	
	public CouponAvailableEntity() {
		super();
	}
	
	/**
	 * Builds a debug string mostly through getters; getDescription here returns the parent's list
	 * joined with newlines, and the two arrays go through Arrays.toString so their elements print,
	 * or null for a missing array.
	 */
	@Override
	public String toString() {
		return "CouponAvailableEntry [id=" + getId() + ", coupon_id=" + getCoupon_id()
			      + ", coupon_name=" + getCoupon_name() + ", coupon_type=" + getCoupon_type() 
			      + ", start_time=" + getStart_time() + ", end_time=" + getEnd_time() + ", mode=" + getMode() + ", facevalue=" + getFacevalue() + 
			      ", limit_amount=" + getLimit_amount() +
			      ", limit_field=" + getLimit_field() + ", flag=" + getFlag() + 
			      ", description=" + getDescription() + ", user_id=" + user_id + ", caption=" + caption +
			      ", car_type=" + Arrays.toString(car_type) + ", city=" + Arrays.toString(city) + 
			      ", isVailable=" + isVailable +
		          "]";
	}
	
	public long getUser_id() {
		return user_id;
	}
	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
	@Override
	public String getCaption() {
		return caption;
	}
	@Override
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public String[] getCar_type() {
		return car_type;
	}
	public void setCar_type(String[] car_type) {
		this.car_type = car_type;
	}
	public String[] getCity() {
		return city;
	}
	public void setCity(String[] city) {
		this.city = city;
	}
}
