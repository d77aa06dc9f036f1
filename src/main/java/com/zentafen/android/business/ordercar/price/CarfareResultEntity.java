/*
 * Holds one fare estimate for a car type, built from a server JSON object by the static parser.
 * The parser reads each scalar key with a default when the key is absent or JSON null. It then
 * parses the nested cost arrays, the icon object, the car-type description and the activity
 * description through their own entity parsers. The rest of the class is plain storage read and
 * written through underscore-named accessors.
 */
package com.zentafen.android.business.ordercar.price;

import com.zentafen.android.business.computecost.StandardCostEntity;
import com.zentafen.android.model.CarTypeEntry;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarfareResultEntity implements Serializable {
	/**
	 * 计费类型
	 */
	private String chargeType;
	/**
	 * 免费时长
	 */
	private int freeTimeLength;
	/**
	 * 分钟
	 */
	private int freeTimeMinuteLength;

	/**
	 * 夜间费
	 */
	private double nightServicePrice;
	/**
	 * 免费长途千米
	 */
	private double freeLongDistanceKilometer;
	/**
	 * 超出距离
	 */
	private double overDistance;
	/**
	 * 基础费用
	 */
	private double basePrice;
	/**
	 * 标准价格
	 */
	private StandardCostEntity[] standardCost;
	/**
	 * 每分钟价格
	 */
	private double perMinutePrice;
	/**
	 * 估算价格
	 */
	private String estimatedPrice;
	/**
	 * 预估价格
	 */
	private StandardCostEntity[] estimatedCost;
	/**
	 * 车型图标
	 */
	private CarTypeXhdpiEntity carTypeXhdpi;
	/**
	 * 用车类型id
	 */
	private String carTypeId;
	/**
	 * 最低金额
	 */
	private double minimumAmount;

	/**
	 * 是否显示运力不够的提示
	 */
	private int showFewCarTip = 0;

	//优惠券信息
	private String couponInfo;

	// 价格说明文案
	private String explainPrice;

	/**
	 * Assigned directly by the parser from whatever the activity-description parser returns for
	 * the optional "activity_desc" object, bypassing this setter.
	 */
	private CarfareResultActiveDescEntity activeDesc;


	/**
	 * Set only when the JSON has a non-null "car_type_desc" object; otherwise it stays null, so
	 * readers must check before use.
	 */
	private CarTypeEntry carTypeEntry;

	public void setActiveDesc(CarfareResultActiveDescEntity activeDesc) {
		this.activeDesc = activeDesc;
	}

	public CarfareResultActiveDescEntity getActiveDesc() {
		return activeDesc;
	}

	// 优惠券信息
	public String getCoupon_info() {
		return couponInfo;
	}

	public void setCoupon_info(String couponInfo) {
		this.couponInfo = couponInfo;
	}

	public int getShow_few_car_tip() {
		return showFewCarTip;
	}

	public void setShow_few_car_tip(int showFewCarTip) {
		this.showFewCarTip = showFewCarTip;
	}

	/**
	 * Returns null only when the argument is null; otherwise the entity always has every scalar
	 * field filled. Missing or null keys default to "" for strings, 0 for numbers and "0" for the
	 * estimated price. A present key of the wrong kind, such as "base_price":"abc", makes
	 * getDouble throw JSONException, which propagates to the caller and loses the whole entity.
	 */
	public static CarfareResultEntity parseCarfareResultEntity(
			JSONObject jsonObject) throws JSONException {
		CarfareResultEntity entity = null;
		if (jsonObject != null) {
			entity = new CarfareResultEntity();

			String chargeType = jsonObject.isNull("charge_type") ? "" : jsonObject
					.getString("charge_type");
			entity.setCharge_type(chargeType);

			int freeTimeLength = jsonObject.isNull("free_time_length") ? 0 : jsonObject
					.getInt("free_time_length");
			entity.setFree_time_length(freeTimeLength);

			int freeTimeMinuteLength = jsonObject.isNull("free_time_minute_length") ? 0 : jsonObject
					.getInt("free_time_minute_length");
			entity.setFree_time_minute_length(freeTimeMinuteLength);

			double nightServicePrice = jsonObject.isNull("night_service_price") ? 0
					: jsonObject.getDouble("night_service_price");
			entity.setNight_service_price(nightServicePrice);

			double freeLongDistanceKilometer = jsonObject
					.isNull("free_long_distance_kilometer") ? 0
					: jsonObject.getDouble("free_long_distance_kilometer");
			entity.setFree_long_distance_kilometer(freeLongDistanceKilometer);

			double overDistance = jsonObject.isNull("over_distance") ? 0
					: jsonObject.getDouble("over_distance");
			entity.setOver_distance(overDistance);

			double basePrice = jsonObject.isNull("base_price") ? 0
					: jsonObject.getDouble("base_price");
			entity.setBase_price(basePrice);

			freeTimeMinuteLength = jsonObject.isNull("free_time_minute_length") ? 0
					: jsonObject.getInt("free_time_minute_length");
			entity.setFree_time_minute_length(freeTimeMinuteLength);

			// The key is read exactly as spelled, "per_minite_price"; a response using any other
			// spelling leaves the field at 0.
			double perMinutePrice = jsonObject.isNull("per_minite_price") ? 0
					: jsonObject.getDouble("per_minite_price");
			entity.setPer_minite_price(perMinutePrice);

			// Unlike the other string fields this defaults to "0", so a missing or null key yields
			// a numeric-looking string rather than an empty one.
			String estimatedPrice = jsonObject.isNull("estimated_price") ? "0"
					: jsonObject.getString("estimated_price");
			entity.setEstimated_price(estimatedPrice);

			String carTypeId = jsonObject.isNull("car_type_id") ? "" : jsonObject
					.getString("car_type_id");
			entity.setCar_type_id(carTypeId);

			double minimumAmount = jsonObject.isNull("minimum_amount") ? 0
					: jsonObject.getDouble("minimum_amount");
			entity.setMinimum_amount(minimumAmount);


			String couponInfo = jsonObject.isNull("coupon_info") ? ""
					: jsonObject.getString("coupon_info");
			entity.setCoupon_info(couponInfo);


			// When the key is absent or null the field stays null rather than becoming an empty
			// array. Each element is cast to JSONObject, so a non-object entry raises
			// ClassCastException instead of JSONException. The array length matches the JSON
			// array, e.g. three entries give a three-slot array.
			if (!jsonObject.isNull("standard_cost")) {
				JSONArray jarray = jsonObject.getJSONArray("standard_cost");
				StandardCostEntity[] mArray = new StandardCostEntity[jarray
						.length()];
				for (int i = 0; i < jarray.length(); i++) {
					JSONObject o = (JSONObject) jarray.get(i);
					mArray[i] = o != null ? StandardCostEntity
							.parseStandardCostEntity(o) : null;
				}
				entity.setStandard_cost(mArray);
			}
			// Same per-element parsing as the standard cost; the estimated cost stays null when
			// the key is missing.
			if (!jsonObject.isNull("estimated_cost")) {
				JSONArray jarray = jsonObject.getJSONArray("estimated_cost");
				if (jarray != null) {
					StandardCostEntity[] mArray = new StandardCostEntity[jarray
							.length()];
					for (int i = 0; i < jarray.length(); i++) {
						JSONObject o = (JSONObject) jarray.get(i);
						mArray[i] = o != null ? StandardCostEntity
								.parseStandardCostEntity(o) : null;

					}
					entity.setEstimated_cost(mArray);
				}
			}
			// The icon entity is built only when the key holds a value; getJSONObject throws
			// JSONException if that value is not an object.
			if (!jsonObject.isNull("car_type_xhdpi")) {
				JSONObject o = jsonObject.getJSONObject("car_type_xhdpi");
				entity.setCar_type_xhdpi(CarTypeXhdpiEntity
						.parseCarTypeXhdpiEntity(o));
			}

			if (!jsonObject.isNull("car_type_desc")) {
				JSONObject o = jsonObject.getJSONObject("car_type_desc");
				entity.setCarTypeEntry(CarTypeEntry.parserJSONObjectFromCarfareResult(o) );
			}

			// The field keeps its initial 0 unless the key is present; optInt also falls back to 0
			// when the value cannot be read as a number.
			if (!jsonObject.isNull("show_few_car_tip")) {
				entity.setShow_few_car_tip(jsonObject.optInt("show_few_car_tip",0));
			}

			// optJSONObject yields null when the key is missing or not an object, and that null is
			// passed straight to the activity parser.
			entity.activeDesc= CarfareResultActiveDescEntity.parseCarfareResultActiveDesc(jsonObject.optJSONObject("activity_desc"));

		}
		return entity;

	}

	public String getCharge_type() {
		return chargeType;
	}

	public void setCharge_type(String chargeType) {
		this.chargeType = chargeType;
	}

	public int getFree_time_length() {
		return freeTimeLength;
	}

	public void setFree_time_length(int freeTimeLength) {
		this.freeTimeLength = freeTimeLength;
	}

	public int getFree_time_minute_length() {
		return freeTimeMinuteLength;
	}

	public void setFree_time_minute_length(int freeTimeMinuteLength) {
		this.freeTimeMinuteLength = freeTimeMinuteLength;
	}

	public double getNight_service_price() {
		return nightServicePrice;
	}

	public void setNight_service_price(double nightServicePrice) {
		this.nightServicePrice = nightServicePrice;
	}

	public double getFree_long_distance_kilometer() {
		return freeLongDistanceKilometer;
	}

	public void setFree_long_distance_kilometer(
			double freeLongDistanceKilometer) {
		this.freeLongDistanceKilometer = freeLongDistanceKilometer;
	}

	public double getOver_distance() {
		return overDistance;
	}

	public void setOver_distance(double overDistance) {
		this.overDistance = overDistance;
	}

	public double getBase_price() {
		return basePrice;
	}

	public void setBase_price(double basePrice) {
		this.basePrice = basePrice;
	}

	/**
	 * Returns the stored array itself, so element changes made by a caller show up in this entity.
	 */
	public StandardCostEntity[] getStandard_cost() {
		return standardCost;
	}

	public void setStandard_cost(StandardCostEntity[] standardCost) {
		this.standardCost = standardCost;
	}

	public double getPer_minite_price() {
		return perMinutePrice;
	}

	public void setPer_minite_price(double perMinutePrice) {
		this.perMinutePrice = perMinutePrice;
	}

	public String getEstimated_price() {
		return estimatedPrice;
	}

	public void setEstimated_price(String estimatedPrice) {
		this.estimatedPrice = estimatedPrice;
	}

	public StandardCostEntity[] getEstimated_cost() {
		return estimatedCost;
	}

	public void setEstimated_cost(StandardCostEntity[] estimatedCost) {
		this.estimatedCost = estimatedCost;
	}

	public CarTypeXhdpiEntity getCar_type_xhdpi() {
		return carTypeXhdpi;
	}

	public void setCar_type_xhdpi(CarTypeXhdpiEntity carTypeXhdpi) {
		this.carTypeXhdpi = carTypeXhdpi;
	}

	public String getCar_type_id() {
		return carTypeId;
	}

	public void setCar_type_id(String carTypeId) {
		this.carTypeId = carTypeId;
	}

	public double getMinimum_amount() {
		return minimumAmount;
	}

	public void setMinimum_amount(double minimumAmount) {
		this.minimumAmount = minimumAmount;
	}

	public String getExplainPrice() {
		return explainPrice;
	}

	public void setExplainPrice(String explainPrice) {
		this.explainPrice = explainPrice;
	}

	public CarTypeEntry getCarTypeEntry() {
		return carTypeEntry;
	}

	public void setCarTypeEntry(CarTypeEntry carTypeEntry) {
		this.carTypeEntry = carTypeEntry;
	}
}
