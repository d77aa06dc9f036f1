/*
 * Pairs a Baidu location fix with the PointType tag naming its source, using package-visible
 * fields and a readable toString for logging.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import com.baidu.location.BDLocation;

public
class PointEntity {

	ISmoothCarManager.PointType mPointType;

	BDLocation mBDLocation;

	public PointEntity( ISmoothCarManager.PointType pointType, BDLocation BDLocation ) {
		this.mPointType = pointType;
		this.mBDLocation = BDLocation;
	}

	@Override
	public String toString() {
		return "PointEntity{"
				+ "mPointType=" + mPointType +
				", mBDLocation=" + mBDLocation +
				'}';
	}
}
