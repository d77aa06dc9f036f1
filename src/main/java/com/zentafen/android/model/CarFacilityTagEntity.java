/*
 * Models one tag record built from a JSON object by parseJSONObject, which copies seven snake_case
 * keys into matching fields; everything else is plain getters and setters with no checks.
 */
package com.zentafen.android.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 车辆设备标签信息
 */
public class CarFacilityTagEntity implements Serializable {
	private static final long serialVersionUID = 2902884604496933565L;
	private int carFacilityTagId;
	private String tagText;
	private int status;
	private String imageId;
	private int operatorId;
	private long createTime;
	private long updateTime;

	/**
	 * Returns null only for a null object; otherwise it always returns a new entity. Missing keys
	 * fall back to the org.json opt defaults, 0 for the ints and longs and an empty string for the
	 * strings, so a tag built from {} has id 0 and empty text.
	 */
	public static CarFacilityTagEntity parseJSONObject(JSONObject jSONObject) {
		if (jSONObject == null) {
			return null;
		}
		CarFacilityTagEntity carFacilityTagEntity = new CarFacilityTagEntity();
		carFacilityTagEntity.setCarFacilityTagId(jSONObject.optInt("car_facility_tag_id"));
		carFacilityTagEntity.setTagText(jSONObject.optString("tag_text"));
		carFacilityTagEntity.setStatus(jSONObject.optInt("status"));
		carFacilityTagEntity.setImageId(jSONObject.optString("image_id"));
		carFacilityTagEntity.setOperatorId(jSONObject.optInt("operator_id"));
		// Times are read with optLong, so values beyond the int range, such as millisecond
		// timestamps, are kept whole.
		carFacilityTagEntity.setCreateTime(jSONObject.optLong("create_time"));
		carFacilityTagEntity.setUpdateTime(jSONObject.optLong("update_time"));
		return carFacilityTagEntity;
	}

	public int getCarFacilityTagId() {
		return carFacilityTagId;
	}

	public void setCarFacilityTagId(int carFacilityTagId) {
		this.carFacilityTagId = carFacilityTagId;
	}

	public String getTagText() {
		return tagText;
	}

	public void setTagText(String tagText) {
		this.tagText = tagText;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public int getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
