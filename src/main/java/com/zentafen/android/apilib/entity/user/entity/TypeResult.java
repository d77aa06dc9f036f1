/*
 * Groups the user's mileage-package records into a full list plus one recommended record, both
 * typed as MileageComboCoupon.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;
import java.util.List;

public class TypeResult  implements Serializable{

	private List<MileageComboCoupon> mileageComboCouponList;  //全部里程包
	/**
	 * A separate reference; nothing here ties it to an element of the list, and either field stays
	 * null until it is set.
	 */
	private MileageComboCoupon recommend;  // 推荐里程包


	public List<MileageComboCoupon> getMileageComboCouponList() {
		return mileageComboCouponList;
	}

	public MileageComboCoupon getRecommend() {
		return recommend;
	}

	public void setMileageComboCouponList(List<MileageComboCoupon> mileageComboCouponList) {
		this.mileageComboCouponList = mileageComboCouponList;
	}

	public void setRecommend(MileageComboCoupon recommend) {
		this.recommend = recommend;
	}
}
