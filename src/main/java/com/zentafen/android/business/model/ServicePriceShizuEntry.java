/*
 * Price entry with fee, timing and granularity fields behind plain getters and setters, plus a
 * fixed type of "1". Unlike the NoShizu variant, distance and starting_fee are doubles, and there
 * is no key, plain fee or is_activity. It inherits order_max_days from ServicePriceEntry.
 */
package com.zentafen.android.business.model;

public class ServicePriceShizuEntry extends ServicePriceEntry {

	/**
	 * A double, so fractional distances such as 2.5 are kept; the NoShizu sibling stores distance
	 * as an int.
	 */
	private double distance;
	private int time_length;

	private double starting_fee;
	private int min_fee;
	private int fee_per_hour;
	private int fee_per_kilometer;
	private int night_service_fee;

	private int min_response_time;
	private int cancel_time;

	private int granularity;

	public String getType() {
		return type;
	}

	/**
	 * Declared after its getter, but as a final field with a constant initializer every instance
	 * returns "1".
	 */
	private final String type = "1";

	public int getMin_fee() {
		return min_fee;
	}

	public void setMin_fee(int min_fee) {
		this.min_fee = min_fee;
	}

	public int getFee_per_hour() {
		return fee_per_hour;
	}

	public void setFee_per_hour(int fee_per_hour) {
		this.fee_per_hour = fee_per_hour;
	}

	public int getFee_per_kilometer() {
		return fee_per_kilometer;
	}

	public void setFee_per_kilometer(int fee_per_kilometer) {
		this.fee_per_kilometer = fee_per_kilometer;
	}

	public int getNight_service_fee() {
		return night_service_fee;
	}

	public void setNight_service_fee(int night_service_fee) {
		this.night_service_fee = night_service_fee;
	}

	public int getMin_response_time() {
		return min_response_time;
	}

	public void setMin_response_time(int min_response_time) {
		this.min_response_time = min_response_time;
	}

	public int getCancel_time() {
		return cancel_time;
	}

	public void setCancel_time(int cancel_time) {
		this.cancel_time = cancel_time;
	}

	public int getGranularity() {
		return granularity;
	}

	public void setGranularity(int granularity) {
		this.granularity = granularity;
	}

	/**
	 * Leaves out distance, time_length, starting_fee and the inherited order_max_days.
	 */
	@Override
	public String toString() {
		return "ServicePriceShizuEntry [type=" + type + ", min_fee=" + min_fee
				+ ", fee_per_hour=" + fee_per_hour + ", fee_per_kilometer="
				+ fee_per_kilometer + ", night_service_fee="
				+ night_service_fee + ", min_response_time="
				+ min_response_time  + ", cancel_time=" + cancel_time
				+ ", granularity=" + granularity + "]";
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public int getTime_length() {
		return time_length;
	}

	public void setTime_length(int time_length) {
		this.time_length = time_length;
	}

	public double getStarting_fee() {
		return starting_fee;
	}

	public void setStarting_fee(double starting_fee) {
		this.starting_fee = starting_fee;
	}

}
