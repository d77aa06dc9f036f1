/*
 * Price entry with integer fee, distance, timing and granularity fields behind plain getters and
 * setters. It also has a string key, a fixed type of "7" and an is_activity flag that defaults to
 * false. Unlike the Shizu variant, distance is an int and there is a plain fee instead of a
 * starting fee. It inherits order_max_days from ServicePriceEntry.
 */
package com.zentafen.android.business.model;

public class ServicePriceNoShizuEntry extends ServicePriceEntry {

	private String key;
	private int fee;
	private int min_fee;
	private int fee_per_hour;

	private int fee_per_kilometer;
	private int night_service_fee;
	private int distance;
	private int time_length;
	private int cancel_time;
	private int min_response_time;

	private int granularity;

	/**
	 * Final with no setter, so every instance reports "7"; ServicePriceShizuEntry reports "1" the
	 * same way.
	 */
	private final String type = "7";
	/**
	 * Stays false until setIs_activity is called.
	 */
	private boolean is_activity = false;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getFee() {
		return fee;
	}

	public void setFee(int fee) {
		this.fee = fee;
	}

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

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getTime_length() {
		return time_length;
	}

	public void setTime_length(int time_length) {
		this.time_length = time_length;
	}

	public int getCancel_time() {
		return cancel_time;
	}

	public void setCancel_time(int cancel_time) {
		this.cancel_time = cancel_time;
	}

	public int getMin_response_time() {
		return min_response_time;
	}

	public void setMin_response_time(int min_response_time) {
		this.min_response_time = min_response_time;
	}

	public String getType() {
		return type;
	}

	/**
	 * The getter is named getIs_activity rather than isIs_activity, so tools that look for the
	 * boolean "is" prefix will not see it.
	 */
	public boolean getIs_activity() {
		return is_activity;
	}

	public void setIs_activity(boolean is_activity) {
		this.is_activity = is_activity;
	}

	public int getGranularity() {
		return granularity;
	}

	public void setGranularity(int granularity) {
		this.granularity = granularity;
	}

	/**
	 * Lists every field of this class but not the inherited order_max_days.
	 */
	@Override
	public String toString() {
		return "ServicePriceNoShizuEntry [type=" + type + ", key=" + key
				+ ", fee=" + fee + ", min_fee=" + min_fee + ", fee_per_hour="
				+ fee_per_hour + ", fee_per_kilometer=" + fee_per_kilometer
				+ ", night_service_fee=" + night_service_fee + ", distance="
				+ distance + ", time_length=" + time_length + ", cancel_time="
				+ cancel_time + ", min_response_time=" + min_response_time
				+ ", is_activity=" + is_activity + ", granularity="
				+ granularity+"]";
	}


}
