/*
 * Parses a JSON object into two font link tables and their version numbers, then answers link
 * lookups. The "car_facility_tag" section becomes a map of parsed tag entities. The "car_type"
 * section becomes a map from a group key to an id-to-link map. The lookup methods pick a fixed
 * group key and return the link for an id, or null when the section, group or id is missing.
 */
package com.zentafen.android.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class MediaAllEntity implements Serializable {

    private static final long serialVersionUID = 8299710602643893744L;

    public static final String CACHE_FILE_NAME = "car_type_font";

    /**
     * Both versions stay 0 when the data has no "version" object or the key is absent, since
     * optInt defaults to 0.
     */
    private int carFacilityTagVersion;
    private int carTypeVersion;

    /**
     * Null when the data lacks that section; every car type lookup then returns null.
     */
    private HashMap<String, CarFacilityTagEntity> mapCarFacilityTag;
    private HashMap<String, HashMap<String, String>> mapCarType;

    /**
     * Returns null for null data. In both sections, entries whose values are not JSON objects are
     * skipped. Example: {"car_type":{"7":{"x":"u"}}} gives mapCarType with group "7" mapping x to
     * "u", a null facility map and both versions 0.
     */
    public static MediaAllEntity parseJSONObject(JSONObject data) {

        if (data == null) {
            return null;
        }

        MediaAllEntity entity = new MediaAllEntity();
        // 版本号
        JSONObject jsonVersion = data.optJSONObject("version");
        if (jsonVersion != null) {
            int carFacilityTagVersion = jsonVersion.optInt("car_facility_tag");
            int carTypeVersion = jsonVersion.optInt("car_type");

            entity.setCarFacilityTagVersion(carFacilityTagVersion);
            entity.setCarTypeVersion(carTypeVersion);
        }
        // 车况服务字体链接
        JSONObject jsonCarFacility = data.optJSONObject("car_facility_tag");
        if (jsonCarFacility != null) {
            HashMap<String, CarFacilityTagEntity> mapFacility = new HashMap<String, CarFacilityTagEntity>();
            Iterator<String> keys = jsonCarFacility.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jData = jsonCarFacility.optJSONObject(key);
                if (jData != null) {
                    CarFacilityTagEntity carFacilityTagEntity = CarFacilityTagEntity.parseJSONObject(jData);
                    mapFacility.put(key, carFacilityTagEntity);
                }
            }
            entity.setMapCarFacilityTag(mapFacility);
        }
        // 车型字体链接
        JSONObject jsonCarType = data.optJSONObject("car_type");
        if(jsonCarType != null) {
            HashMap<String, HashMap<String, String>> mapCarType = new HashMap<String, HashMap<String, String>>();
            Iterator<String> keys1 = jsonCarType.keys();
            while (keys1.hasNext()) {
                String key = keys1.next();
                JSONObject jData = jsonCarType.optJSONObject(key);
                if (jData != null) {
                    HashMap<String, String> mapTemp = new HashMap<String, String>();
                    Iterator<String> keys2 = jData.keys();
                    while (keys2.hasNext()) {
                        String kKey = keys2.next();
                        // optString turns non-string values into their text form.
                        String value = jData.optString(kKey);
                        mapTemp.put(kKey, value);
                    }
                    mapCarType.put(key, mapTemp);
                }
            }
            entity.setMapCarType(mapCarType);
        }
        return entity;

    }

    /**
     * Null for a null or empty group key, a missing section or an unknown group.
     */
    private HashMap<String, String> getCarTypeFontMap(String matching) {

        if (TextUtils.isEmpty(matching) || mapCarType == null) {
            return null;
        }

        return mapCarType.get(matching);

    }

    /**
     * movechange picks group "9" when true and "7" when false. With the example above, ("x",
     * false) gives "u" and ("x", true) gives null.
     */
    public String getCarTypeFontUrlById(String matching, boolean movechange) {

        String url = null;

        HashMap<String, String> map;
        if(movechange) {
            map = getCarTypeFontMap("9");
            if (map != null) {
                url = map.get(matching);
            }
        } else {
            map = getCarTypeFontMap("7");
            if (map != null) {
                url = map.get(matching);
            }
        }
        return url;
    }

    /**
     * Same lookup, fixed on group "5" and keyed by spec id.
     */
    public String getCarTypeFontUrlById2Carfare(String specUuId) {

        String url = null;

        HashMap<String, String> map = getCarTypeFontMap("5");
        if (map != null) {
            url = map.get(specUuId);
        }

        return url;

    }

    public int getCarFacilityTagVersion() {
        return carFacilityTagVersion;
    }

    public void setCarFacilityTagVersion(int carFacilityTagVersion) {
        this.carFacilityTagVersion = carFacilityTagVersion;
    }

    public int getCarTypeVersion() {
        return carTypeVersion;
    }

    public void setCarTypeVersion(int carTypeVersion) {
        this.carTypeVersion = carTypeVersion;
    }

    public HashMap<String, CarFacilityTagEntity> getMapCarFacilityTag() {
        return mapCarFacilityTag;
    }

    public void setMapCarFacilityTag(HashMap<String, CarFacilityTagEntity> mapCarFacilityTag) {
        this.mapCarFacilityTag = mapCarFacilityTag;
    }

    public HashMap<String, HashMap<String, String>> getMapCarType() {
        return mapCarType;
    }

    public void setMapCarType(HashMap<String, HashMap<String, String>> mapCarType) {
        this.mapCarType = mapCarType;
    }

}
