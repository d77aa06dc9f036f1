/*
 * A car facility tag with an id, text, image id and status, parsed from JSON either one object or
 * one array at a time. Missing keys fall back to 0 or "".
 */
package com.zentafen.android.business.driver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarFacilityEntity implements Serializable {
    private static final long serialVersionUID = -2575141034523271722L;
	public int	tagId	;
    private String	tagText	;
    private String	imageId	;
    public int status;
	public static CarFacilityEntity parseEntity(JSONObject jsonObject) {
    	CarFacilityEntity entity = null;
        if (jsonObject != null) {
            entity = new CarFacilityEntity();
            entity.tagId = jsonObject.optInt("car_facility_tag_id", 0);
            entity.setTag_text(jsonObject.optString("tag_text", ""));
            entity.setImage_id(jsonObject.optString("image_id", ""));
            entity.status = jsonObject.optInt("status", 0);
        }

        return entity;
    }

    
    /**
     * Always returns a list, empty for a null or empty array, and keeps array order. optJSONObject
     * yields null for an entry that is not an object, the single-object parser then returns null,
     * and such entries are dropped.
     */
    public static List<CarFacilityEntity> parseEntity (JSONArray array) {
        List<CarFacilityEntity> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
            	CarFacilityEntity  tempEntity = parseEntity(array.optJSONObject(i));
               
                if (tempEntity != null) {
                    list.add(tempEntity);
                }
            }

        }
        return list;
    }
    
    public String getTag_text() {
        return tagText;
    }

    public void setTag_text(String tag_text) {
        this.tagText = tag_text;
    }

    public String getImage_id() {
        return imageId;
    }

    public void setImage_id(String image_id) {
        this.imageId = image_id;
    }

}
