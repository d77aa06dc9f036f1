/*
 * Holds one exact-match place result and turns a JSON array of such results into a list. parseJson
 * walks the array, builds an object for each entry that is a JSON object, and copies name, lng,
 * lat, city, address and poi_id into it through the setters. label and sub_poi only have getters,
 * and parseJson does not fill them, so both stay null on every object it builds.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model;

import com.zentafen.android.apilib.entity.address.SubPoiBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccurateResponse implements Serializable {
    private String name;
    private double lng;
    private double lat;
    private String city;
    private String address;
    private String poi_id;
    private String label;
    private List<SubPoiBean> sub_poi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public List<SubPoiBean> getSub_poi() {
        return sub_poi;
    }

    public String getPoi_id() {
        return poi_id;
    }

    public void setPoi_id(String poi_id) {
        this.poi_id = poi_id;
    }

    /**
     * Returns an empty list, never null, for a null or empty array. Entries that are not objects
     * are skipped, so result position i need not match array index i. A missing string key becomes
     * the empty string, and a missing or non-numeric lng or lat becomes NaN; these are the
     * org.json opt defaults.
     */
    public static List<AccurateResponse> parseJson(JSONArray jsonArray) {
        List<AccurateResponse> accurateResponses = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    AccurateResponse accurateResponse = new AccurateResponse();
                    accurateResponse.setName(jsonObject.optString("name"));
                    accurateResponse.setLng(jsonObject.optDouble("lng"));
                    accurateResponse.setLat(jsonObject.optDouble("lat"));
                    accurateResponse.setCity(jsonObject.optString("city"));
                    accurateResponse.setAddress(jsonObject.optString("address"));
                    accurateResponse.setPoi_id(jsonObject.optString("poi_id"));
                    accurateResponses.add(accurateResponse);
                }
            }
        }
        return accurateResponses;
    }
}
