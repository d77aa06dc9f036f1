/*
 * Holds one coupon owned by a user: ids, caption, validity times, mode, type, name, face value,
 * spending limit, billing field, display flag, business type, validity text, prompt and
 * description lines. getDescription turns the stored list into one newline-separated string.
 * CouponAvailableEntity extends this class and overrides some of its accessors.
 */
package com.zentafen.android.apilib.entity.user.entity;

import com.zentafen.android.commonutils.Utils.BaseTypeUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 用户优惠券
 */
public class UserCouponEntity implements Serializable {

	private int id;  //用户券码
	private int coupon_id;  // 优惠券编号
	private String caption;
	private long start_time;
	private long end_time;
	private int is_expire_soon;
	private int mode;
	private int coupon_type;  // 5=新人券, 6=回归券, 7=通用券 8=注册激活  9=评论券 11=荣耀券
	private String coupon_name;
	private int facevalue;  // 固定面值  或者打折百分比   
	private String limit_amount;  // 最低消费金额限制
	private String limit_field;  // 计费字段   如 (total_amount)总金额
	private int flag;   //flag 当值为0 时候, description为多行显示! 当值为1 description为单行显示
	private int business_type;
	private List<String> description;
	private String valid_date;
	private String prompt;  // 里程提示	prompt

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getCoupon_id() {
		return coupon_id;
	}

	public String getCaption() {
		return caption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public long getStart_time() {
		return start_time;
	}
	/**
	 * Takes an int that is widened into the long field, so a caller holding a long time must
	 * narrow it first.
	 */
	public void setStart_time(int start_time) {
		this.start_time = start_time;
	}
	public long getEnd_time() {
		return end_time;
	}
	public int getIs_expire_soon() {
		return is_expire_soon;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getCoupon_type() {
		return coupon_type;
	}

	public String getCoupon_name() {
		return coupon_name;
	}

	public int getFacevalue() {
		return facevalue;
	}

	public String getLimit_amount() {
		return limit_amount;
	}

	public String getLimit_field() {
		return limit_field;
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

	/**
	 * Joins the lines with a newline between each pair and none after the last, so ["a","b","c"]
	 * gives "a\nb\nc". When isListEmpty reports the list empty, the result is an empty string
	 * rather than null.
	 */
	public String getDescription() {
		StringBuilder s = new StringBuilder();
		s.append("");
		if(!BaseTypeUtils.isListEmpty(description)){
			for (int i = 0; i < description.size(); i++) {
				// The last index is appended without a newline, so the string has no trailing line
				// break.
				if(i == (description.size()-1)){
					s.append(description.get(i));
				}else {
					s.append(description.get(i)+"\n");
				}

			}

		}
		return s.toString();

	}

	public void setDescription(List<String> description) {
		this.description = description;
	}

	public String getValid_date() {
		return valid_date;
	}

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
