/*
 * Represents an address returned by a web place search. parserJSONObject builds a list from a JSON
 * array, and isEmpty reports entries lacking a name or coordinates. getCommitParams converts an
 * entry into start or end order parameters. The two static lookups scan the configured city list
 * for the first city whose name appears inside an address string, returning either its short name
 * or its centre point.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import com.zentafen.android.model.CityEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressFromWebEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Fields default to "" so the empty-string checks in isEmpty and the parameter map work on
     * unparsed entries. country keeps no default and stays null.
     */
    public String address = "";
    public String address_desc = "";
    public String cityShort = "";
    public String cityName = "";
    public String name = "";
    public String lat = "";
    public String lng = "";
    public String distance = "";
    public String flight_number = "";
    public String icon = "";
    public String code = "";
    public String country;
    public boolean isInForeign;
    public String media_id = "";

    public Object addressentity;

    /**
     * Only address, name, lat, lng, distance and icon are filled here; the other fields keep their
     * defaults. A JSONException stops the loop and returns the entries parsed so far.
     */
    public static List<AddressFromWebEntity> parserJSONObject(JSONArray array) {
        List<AddressFromWebEntity> tempList = new ArrayList<AddressFromWebEntity>();

        if (array == null || array.length() == 0) {
            return tempList;
        }

        try {
            for (int index = 0; index < array.length(); index++) {
                // Non-object elements such as strings or nulls are skipped instead of failing the
                // whole list.
                if (array.get(index) == null
                        || array.optJSONObject(index) == null) {
                    continue;
                }

                JSONObject obj = array.getJSONObject(index);
                AddressFromWebEntity entity = new AddressFromWebEntity();

                entity.address = obj.isNull("address") ? "" : obj
                        .getString("address");
                entity.name = obj.isNull("name") ? "" : obj.getString("name");
                // The server's y is latitude and x is longitude, and both are kept as strings.
                entity.lat = obj.isNull("y") ? "" : obj.getString("y");
                entity.lng = obj.isNull("x") ? "" : obj.getString("x");
                entity.distance = obj.isNull("distance") ? "" : obj
                        .getString("distance");
                entity.icon = obj.isNull("icon") ? "" : obj.getString("icon");
                tempList.add(entity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tempList;
    }

    /**
     * 是否为无效地址
     */
    public boolean isEmpty() {
        // Only empty strings count as invalid here; a null field would not make this return true.
        if ("".equals(name) || "".equals(lat) || "".equals(lng)) {
            return true;
        }
        return false;
    }

    /**
     * 获取用于提交的参数
     *
     * @param fromOrTo true为出发地，false为目的地
     */
    public static Map<String, String> getCommitParams(AddressFromWebEntity entity,
                                                      boolean fromOrTo) {
        if (entity == null)
            return null;

        Map<String, String> map = new HashMap<String, String>();
        // The start side also sends flight_number, which the end side never does.
        if (fromOrTo) {
            map.put("from_pos", entity.name);
            map.put("start_lng", entity.lng);
            map.put("start_lat", entity.lat);
            map.put("start_address", entity.address);
            map.put("flight_number", entity.flight_number);
        } else {
            map.put("to_pos", entity.name);
            map.put("end_lng", entity.lng);
            map.put("end_lat", entity.lat);
            map.put("end_address", entity.address);
        }

        LogUtils.log("", "---entity.code=" + entity.code);

        // area_code is added only when CommonUtils.isEmpty reports code as non-empty.
        if (!CommonUtils.isEmpty(new Object[]{entity.code})
                && CommonUtils.isEmpty(new Object[]{map.get("area_code")})) {
            map.put("area_code", entity.code);
        }

        return map;
    }

    /**
     * 获取地址中的城市简写（通过城市列表进行判断）
     */
    public static String getCityShort(String address) {
        boolean found = false;
        Map<String, CityEntry> cityMap = ConfigData.getCityList();
        CityEntry entry = null;
        if (cityMap != null && cityMap.size() > 0) {
            Iterator<String> keys = cityMap.keySet().iterator();
            while (keys.hasNext()) {
                entry = cityMap.get(keys.next());
                if (entry != null && !TextUtils.isEmpty(entry.getName())) {
                    if (address.contains(entry.getName())) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found ? entry.getShortName() : "";
    }

    /**
     * 获取地址中城市的中心位置（通过城市列表进行判断）
     */
    public static com.baidu.mapapi.model.LatLng getCityCenterLocation(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        boolean found = false;
        Map<String, CityEntry> cityMap = ConfigData.getCityList();
        CityEntry entry = null;
        if (cityMap != null && cityMap.size() > 0) {
            Iterator<String> keys = cityMap.keySet().iterator();
            while (keys.hasNext()) {
                entry = cityMap.get(keys.next());
                if (entry != null && !TextUtils.isEmpty(entry.getName())) {
                    if (address.contains(entry.getName())) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found ? new com.baidu.mapapi.model.LatLng(entry.getPosition_lat(), entry.getPosition_lng()) : null;
    }

}
