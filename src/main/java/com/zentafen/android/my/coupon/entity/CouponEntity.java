/*
 * Base coupon model: ids, name, type, validity times, mode, face value, a limit amount and field,
 * a lock flag, business type, a caption, a description joined from a JSON array, and two UI
 * booleans. parseJson converts a JSON array of flat coupon objects into a list, filling each
 * parsed field through its setter, and logs the raw array once the whole array has parsed. The
 * getters and setters use underscore names that match the JSON keys, while the fields use camel
 * case.
 */
package com.zentafen.android.my.coupon.entity;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponEntity implements Serializable {

	/**
	 * 优惠券实体
	 */
	private static final long serialVersionUID = -2269492308101822904L;
	/**
	 * Log tag used by parseJson.
	 */
	private static final String tag = CouponEntity.class.getSimpleName();
	private long id;

	private long couponId = 0;//优惠券模版ID

	private String couponName;//优惠券名称

	private int couponType;//优惠券类型

	private long startTime = 0;//开始使用时间

	private long endTime = 0;//失效使用时间

	private int isExpireSoon = 0;//是否马上过期

	private int mode;//模式


	private int facevalue;//面值

	/**
	 * Read with optDouble, so a missing limit_amount is 0.0.
	 */
	private double limitAmount;// 限制金额

	private String limitField;//限制字段


	private String description;// 描述文本

	private int businessType;// 服务类型

	private int flag;// 优惠券锁定标志符

	private String caption;

	/**
	 * Overridden by CouponAvailableEntity together with the is_expire_soon and business_type
	 * accessors; on those instances the calls read the subclass fields instead of this one.
	 */
	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	/**
	 * Not read from JSON; parseJson leaves both false, and only setChecked and setShowDesc change
	 * them.
	 */
	private boolean checked = false;// 初始化优惠券复选框默认为false
	private boolean showDesc = false;// 是否显示展开的描述
	
	/**
	 * Leaves every field at its declared default; parseJson sets them afterwards.
	 */
	public CouponEntity(){
		super();
	}

	@Override
	public String toString() {
		return "CouponEntry [id=" + this.getId() + ", coupon_id="
				+ this.getCoupon_id() + ", coupon_name="
				+ this.getCoupon_name() + ", coupon_type="
				+ this.getCoupon_type() + ", start_time="
				+ this.getStart_time() + ", end_time="
				+ this.getEnd_time() + ", mode="
				+ this.getMode() + ", facevalue="
				+ this.getFacevalue() + ", limit_amount="
				+ this.getLimit_amount() + ", limit_field="
				+ this.getLimit_field() + ", flag="
				+ this.getFlag() + ", description="
				+ this.getDescription() +"]";
	}

	/**
	 * Never returns null: a null array gives an empty list. Each element must be a JSON object; if
	 * getJSONObject throws on one, the catch stops the loop, the list keeps the coupons built
	 * before it, and the log call is skipped. Missing keys fall back to 0 or empty strings.
	 */
	public static List<CouponEntity> parseJson(JSONArray can_used) {
		List<CouponEntity> couponList = new ArrayList<CouponEntity>();
		if (can_used != null) {
			try {
				int length = can_used.length();
				for (int i = 0; i < length; i++) {
					JSONObject obj = can_used.getJSONObject(i);
					CouponEntity entry = new CouponEntity();
					// optLong reads id as long, matching the field.
					entry.setId(obj.optLong("id", 0));
					entry.setCoupon_id(obj.optLong("coupon_id", 0));
					entry.setCoupon_name(obj.optString("coupon_name", ""));
					entry.setCoupon_type(obj.optInt("coupon_type", 0));
					entry.setStart_time(obj.optLong("start_time", 0));
					entry.setEnd_time(obj.optLong("end_time", 0));
					entry.setIs_expire_soon(obj.optInt("is_expire_soon", 0));
					entry.setMode(obj.optInt("mode", 0));
					entry.setFacevalue(obj.optInt("facevalue", 0));
					entry.setLimit_amount(obj.optDouble("limit_amount", 0));
					entry.setLimit_field(obj.optString("limit_field", ""));
					entry.setFlag(obj.optInt("flag", 0));
					entry.setBusiness_type(obj.optInt("business_type",0));
					// Non-empty lines are joined with a newline after each, except the entry at
					// the array's last index; ["a","b"] gives "a\nb". CouponAvailableEntity
					// instead places the newline before each later line.
					String dsTmp = "";
					JSONArray des = obj.optJSONArray("description");
					StringBuilder builder = new StringBuilder();
					builder.append(dsTmp);
					if (des != null && des.length() > 0) {
						for (int j = 0; j < des.length(); j++) {
							String desc = des.optString(j);
							if (desc != null && !desc.equals("")) {
								if (j==des.length() - 1){
									builder.append(desc);
								}else {
									builder.append(desc+"\n");
								}

							}
						}
					}
					entry.setDescription(builder.toString());
					entry.setCaption(obj.optString("caption", ""));
					
					couponList.add(entry);

				}
				// Runs only after every element has parsed; the NBS helper produces the array text
				// for the log.
				LogUtils.log(tag,(can_used instanceof JSONArray?NBSJSONArrayInstrumentation.toString(can_used):can_used.toString())+"");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return couponList;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isShowDesc() {
		return showDesc;
	}

	public void setShowDesc(boolean showDesc) {
		this.showDesc = showDesc;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCoupon_id() {
		return couponId;
	}

	public void setCoupon_id(long couponId) {
		this.couponId = couponId;
	}

	public String getCoupon_name() {
		return couponName;
	}

	public void setCoupon_name(String couponName) {
		this.couponName = couponName;
	}

	public int getCoupon_type() {
		return couponType;
	}

	public void setCoupon_type(int couponType) {
		this.couponType = couponType;
	}

	public long getStart_time() {
		return startTime;
	}

	public void setStart_time(long startTime) {
		this.startTime = startTime;
	}

	public long getEnd_time() {
		return endTime;
	}

	public void setEnd_time(long endTime) {
		this.endTime = endTime;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getFacevalue() {
		return facevalue;
	}

	public void setFacevalue(int facevalue) {
		this.facevalue = facevalue;
	}

	public double getLimit_amount() {
		return limitAmount;
	}

	public void setLimit_amount(double limitAmount) {
		this.limitAmount = limitAmount;
	}

	public String getLimit_field() {
		return limitField;
	}

	public void setLimit_field(String limitField) {
		this.limitField = limitField;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * Null before any setter call; after parseJson it is an empty string when description is
	 * absent, empty, or holds only empty entries.
	 */
	public String getDescription() {
		return description;
	}

	public int getBusiness_type() {
		return businessType;
	}

	public void setBusiness_type(int businessType) {
		this.businessType = businessType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getIs_expire_soon() {
		return isExpireSoon;
	}

	public void setIs_expire_soon(int isExpireSoon) {
		this.isExpireSoon = isExpireSoon;
	}

}
