/*
 * Carries the coupon-specific details placed in MileageComboCoupon.promotion: type, name, discount
 * mode, face value, car types, billing field, display flag and description lines. Unlike
 * UserCouponEntity, getDescription here returns the raw list rather than a joined string.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Takes only the marker type from TypeSuper; that subclass relation is what lets
 * MileageComboCoupon.promotion hold it.
 */
public class SubCoupon  extends TypeSuper implements Serializable {

	private int coupon_type; // 5=新人券, 6=回归券, 7=通用券 8=注册激活  9=评论券 11=荣耀券
	private String coupon_name;
	private int mode;  //使用方式 1=固定金额券 2=折扣券 3=满xx元直减（eg：满100减50）4=折扣满减
	private String car_type;  // 车型 ,如果是1234,则是全部
	/**
	 * Its meaning follows mode; the field comments give it as either a fixed amount or a discount
	 * percentage.
	 */
	private int facevalue;  // 固定面值  或者打折百分比   
	private String limit_field;  // 计费字段   如 (total_amount)总金额
	private int flag;   //flag 当值为0 时候, description为多行显示! 当值为1 description为单行显示
	private int business_type;
	private List<String> description;

	public int getCoupon_type() {
		return coupon_type;
	}
	public void setCoupon_type(int coupon_type) {
		this.coupon_type = coupon_type;
	}
	public String getCoupon_name() {
		return coupon_name;
	}
	public void setCoupon_name(String coupon_name) {
		this.coupon_name = coupon_name;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public String getCar_type() {
		return car_type;
	}
	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public int getFacevalue() {
		return facevalue;
	}
	public void setFacevalue(int facevalue) {
		this.facevalue = facevalue;
	}
	public String getLimit_field() {
		return limit_field;
	}
	public void setLimit_field(String limit_field) {
		this.limit_field = limit_field;
	}

	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getBusiness_type() {
		return business_type;
	}

	public void setBusiness_type(int business_type) {
		this.business_type = business_type;
	}
	public List<String> getDescription() {
		return description;
	}

	public void setDescription(List<String> description) {
		this.description = description;
	}
}
