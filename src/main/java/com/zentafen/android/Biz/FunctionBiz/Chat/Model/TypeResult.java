/*
 * Parses a coupon list response: each object in the "list" array and the "recommend" object become
 * MileageComboCoupon instances through parseMileageComboCoupon.
 */
package com.zentafen.android.Biz.FunctionBiz.Chat.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类优惠券
 */
public class TypeResult implements Serializable {
	private List<MileageComboCoupon> mileageComboCouponList = new ArrayList<MileageComboCoupon>();  //优惠券列表
	private MileageComboCoupon mMileageComboCoupon; //推荐使用的优惠券实体
	
	public static TypeResult parseJsonData(JSONObject jsonObject) {
		TypeResult typeResult = new TypeResult();
		if (null != jsonObject) {
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (null != jsonArray ) {
				// An element that is not a JSON object makes getJSONObject throw; it is logged and
				// skipped, so the list can be shorter than the array.
				for (int i=0; i<jsonArray.length(); i++) {
					JSONObject jObj = null;
					try {
						jObj = jsonArray.getJSONObject(i);

						MileageComboCoupon mileageComboCoupon = MileageComboCoupon.parseMileageComboCoupon(jObj);
						typeResult.mileageComboCouponList.add(mileageComboCoupon);			
					} catch (JSONException e) {
						e.printStackTrace();
					}			
				}
			}	
			// Non-null whenever jsonObject is, even without a "recommend" key, because the parser
			// then returns an empty coupon; only a null jsonObject leaves it null.
			typeResult.mMileageComboCoupon = MileageComboCoupon.parseMileageComboCoupon(jsonObject.optJSONObject("recommend"));
		}
		return typeResult;
	}	
	
	public List<MileageComboCoupon> getMileageComboCouponList() {
		return mileageComboCouponList;
	}


	public MileageComboCoupon getRecommend() {
		return mMileageComboCoupon;
	}


}
