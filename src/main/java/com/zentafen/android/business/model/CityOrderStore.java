package com.zentafen.android.business.model;

import com.google.gson.Gson;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.specialcar.entity.CityOrderShortEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The order entries (booking shortcuts) of a city, from the city order data of the config store
 * (the start's city order list): one entry per content item of each tab, in the tabs' order; null
 * when the city has none.
 */
public class CityOrderStore {

    private static CityOrderStore instance;

    public static synchronized CityOrderStore getInstance() {
        if (instance == null) {
            instance = new CityOrderStore();
        }
        return instance;
    }

    public List<CityOrderShortEntity> getCityOrders(String city) {
        List<CityOrderShortData> tabs = AssetsDataManager.getInstance().queryAllCityOrderShortDataByCity(city);
        if (tabs == null) {
            return null;
        }
        List<CityOrderShortEntity> orders = new ArrayList<CityOrderShortEntity>();
        try {
            for (CityOrderShortData tab : tabs) {
                JSONObject entry = new JSONObject(new Gson().toJson(tab));
                JSONArray contents = entry.optJSONArray("content");
                for (int i = 0; contents != null && i < contents.length(); i++) {
                    entry.put("content", contents.getJSONObject(i));
                    orders.add(CityOrderShortEntity.parseCityOrderShortEntity(entry));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orders;
    }
}
