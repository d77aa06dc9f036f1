/*
 * Holds the booking times of one car type, product type, area code and fixed product, keyed by car
 * type id. The four final keys alone identify a table, so it can serve as a map key or be found in
 * a collection. The time map itself is mutable and is filled by callers through getTimeMap.
 */
package com.zentafen.android.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Booking times per car type id for one car type, product type, area code and fixed product; two
 * tables are equal when those four keys are.
 */
public class CarTypeTimeTable {
	private final String carType;
	private final int productTypeId;
	private final String areaCode;
	private final String fixedProductId;
	/**
	 * Filled through getTimeMap and left out of equals and hashCode, so two tables with different
	 * times still compare equal.
	 */
	private final Map<Integer, BookTimeModel> timeMap = new HashMap<Integer, BookTimeModel>();

	public CarTypeTimeTable(String carType, int productTypeId, String areaCode, String fixedProductId) {
		this.carType = carType;
		this.productTypeId = productTypeId;
		this.areaCode = areaCode;
		this.fixedProductId = fixedProductId;
	}

	public Map<Integer, BookTimeModel> getTimeMap() {
		return timeMap;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CarTypeTimeTable)) {
			return false;
		}
		CarTypeTimeTable that = (CarTypeTimeTable) o;
		return productTypeId == that.productTypeId && eq(carType, that.carType)
				&& eq(areaCode, that.areaCode) && eq(fixedProductId, that.fixedProductId);
	}

	@Override
	public int hashCode() {
		// A null string hashes as 0, in line with eq treating two nulls as equal, so equal tables
		// always get equal hashes.
		int result = carType != null ? carType.hashCode() : 0;
		result = 31 * result + productTypeId;
		result = 31 * result + (areaCode != null ? areaCode.hashCode() : 0);
		return 31 * result + (fixedProductId != null ? fixedProductId.hashCode() : 0);
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
