/*
 * Carries the mileage-package details placed in MileageComboCoupon.promotion: package id and name,
 * product, car and city lists passed through as strings, distance and time limits, and description
 * lines. Several fields, such as mileage_combo_type, product_type_id_list, city_list,
 * long_distance, night_time_length and receive_time, have setters but no getters, so through this
 * class they can be written but not read back.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;
import java.util.List;

public class SubMileageCombo extends TypeSuper implements Serializable {
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Each promotion class declares its own flag because TypeSuper declares no fields; here the
     * field sits after its accessors.
     */
    private int flag;   //flag 当值为0 时候, description为多行显示! 当值为1 description为单行显示
	private String mileage_combo_type;  // 里程包 ID
	private String mileage_combo_name;     //里程包名称
	private String product_type_id_list;  //产品类型 ID 数组（透传）
	private String car_type;    //车型（透传）
	private String city_list;  //城市ID 数组 （透传）
	/**
	 * Distance and time limits are kept as Strings, while night_time_length and receive_time are
	 * long, so any numeric use of the String ones needs parsing first.
	 */
	private String distance;  //里程数
	private String time_length;   //超长时时
	private String long_distance;  // 超长里程数
	private long night_time_length;  //夜间时长
	private long receive_time;  //分片时间
	private String mileage_combo_desc;
	private List<String> description;

	public List<String> getDescription() {
		return description;
	}

	public void setDescription(List<String> description) {
		this.description = description;
	}

	public void setMileage_combo_type(String mileage_combo_type) {
		this.mileage_combo_type = mileage_combo_type;
	}

	public String getMileage_combo_name() {
		return mileage_combo_name;
	}

	public void setMileage_combo_name(String mileage_combo_name) {
		this.mileage_combo_name = mileage_combo_name;
	}

	public void setProduct_type_id_list(String product_type_id_list) {
		this.product_type_id_list = product_type_id_list;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	public void setCity_list(String city_list) {
		this.city_list = city_list;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getTime_length() {
		return time_length;
	}

	public void setTime_length(String time_length) {
		this.time_length = time_length;
	}

	public void setLong_distance(String long_distance) {
		this.long_distance = long_distance;
	}

	public void setNight_time_length(long night_time_length) {
		this.night_time_length = night_time_length;
	}

	public void setReceive_time(long receive_time) {
		this.receive_time = receive_time;
	}

	public String getMileage_combo_desc() {
		return mileage_combo_desc;
	}

	public void setMileage_combo_desc(String mileage_combo_desc) {
		this.mileage_combo_desc = mileage_combo_desc;
	}
}
