package com.zentafen.android.Biz.FunctionBiz.Chat.Model;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 评估优惠券基类
**/
public class MileageComboCoupon implements Serializable {
	private long id;                           //	优惠券ID
	private long promotion_id;                //	活动ID
	private String user_id;                   //	用户ID
	private int preference_type;              //	优惠信息种类
	/**
	 * Copied from the nested promotion during parsing, not read from a top-level key.
	 */
	private int is_available;                 //	数据状态
	private long start_time;                  //	活动开始时间，时间戳
	private long end_time;                    //	活动结束时间，时间戳
	private String is_expire_soon;            //	是否马上过期
	private long receive_time;                //	数据创建时间
	private String caption;                   // 	优惠券打折描述
	/**
	 * Filled the same way as is_available, from the nested promotion object.
	 */
	private int flag;                         //  是否可以使用
	private String is_in_used;                //	是否属于正在使用中的券
	private TypeSuper promotion;              //  具体类型

	/**
	 * Always returns a new coupon, never null; a null argument yields zero numbers, null strings
	 * and no promotion. Absent string keys become empty strings and absent int keys become 0
	 * through optString and optInt.
	 */
	public static MileageComboCoupon parseMileageComboCoupon(JSONObject jsonObject) {
		MileageComboCoupon coupon = new MileageComboCoupon();
		if (null != jsonObject) {
			coupon.setCaption(jsonObject.optString("caption"));
			coupon.setEnd_time(CommonUtils.getLong(jsonObject,"end_time"));
			coupon.setId(CommonUtils.getLong(jsonObject,"id"));
			coupon.setIs_expire_soon(jsonObject.optString("is_expire_soon"));
			coupon.setIs_in_used(jsonObject.optString("is_in_used"));
			coupon.setPreference_type(jsonObject.optInt("preference_type"));
			coupon.setStart_time(CommonUtils.getLong(jsonObject,"start_time"));
			coupon.setReceive_time(CommonUtils.getLong(jsonObject,"receive_time"));
			coupon.setPromotion_id(CommonUtils.getLong(jsonObject, "promotion_id"));
			coupon.setUser_id(jsonObject.optString("user_id"));
			// Type 7 selects the mileage combo; any other value, including 0 when the key is
			// missing, is parsed as an ordinary coupon.
			if (jsonObject.optInt("preference_type") == 7) { //里程套餐
				// If "promotion" is missing, optJSONObject gives null and the parser still returns
				// an empty SubMileageCombo, so promotion is set while is_available and flag become
				// 0.
				SubMileageCombo mileageCombo = SubMileageCombo.parseMileageCombo(jsonObject.optJSONObject("promotion"));
				if (null != mileageCombo) {
					coupon.setPromotion(mileageCombo);
					coupon.setIs_available(mileageCombo.getIs_available());
					coupon.setFlag(mileageCombo.getFlag());
				}
			} else {
				SubCoupon subCoupon = SubCoupon.parseCoupon(jsonObject.optJSONObject("promotion"));
				if (null != subCoupon) {
					coupon.setPromotion(subCoupon);
					coupon.setIs_available(subCoupon.getIs_available());
					coupon.setFlag(subCoupon.getFlag());
				}
			}
		}
		return coupon;
	}

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getPromotion_id() {
		return promotion_id;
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
	public long getReceive_time() {
		return receive_time;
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
	public String getIs_in_used() {
		return is_in_used;
	}
	public void setIs_in_used(String is_in_used) {
		this.is_in_used = is_in_used;
	}

	/**
	 * After parsing a non-null object this holds a SubMileageCombo when preference_type is 7 and a
	 * SubCoupon otherwise.
	 */
	public TypeSuper getPromotion() {
		return promotion;
	}

	public void setPromotion(TypeSuper promotion) {
		this.promotion = promotion;
	}
}
