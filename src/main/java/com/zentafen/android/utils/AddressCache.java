/*
 * Caches one city's common and history addresses for the whole app. getCommonAddresses and
 * getHistoryAddresses both go through loadCity, which runs refresh only when the city is null or
 * differs from the last one. refresh reads both kinds from UserDataRealmManage, packs each entry
 * into a JSON object, and parses the arrays into SearchAddressEntity lists of the matching type.
 * All public methods lock the single instance.
 */
package com.zentafen.android.utils;

import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;
import com.zentafen.android.BaseData.YDRealManage.UserDataRealmManage;
import com.zentafen.android.business.ordercar.SearchAddressEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's common and history addresses of one city, read from the stored user data and kept
 * until another city is asked for or refresh reads them again.
 */
public class AddressCache {

    private static final AddressCache INSTANCE = new AddressCache();

    private String city;
    private List<SearchAddressEntity> commonAddresses = new ArrayList<SearchAddressEntity>();
    private List<SearchAddressEntity> historyAddresses = new ArrayList<SearchAddressEntity>();

    public static AddressCache getInstance() {
        return INSTANCE;
    }

    public synchronized void loadCity(String city) {
        // A null city reloads on every call. Asking for "A" twice reads once, and then asking for
        // "B" reloads both lists.
        if (city == null || !city.equals(this.city)) {
            refresh(city);
        }
    }

    public synchronized void refresh(String city) {
        // The city is recorded before reading, so a read that throws is not repeated until another
        // city is asked for or refresh is called.
        this.city = city;
        JSONArray common = new JSONArray();
        JSONArray history = new JSONArray();
        try {
            List<AddressEntity> addresses = UserDataRealmManage.getInstance().queryUserAddress(city);
            for (int i = 0; addresses != null && i < addresses.size(); i++) {
                AddressEntity a = addresses.get(i);
                common.put(new JSONObject().put("user_address_id", a.getAddressId()).put("address_name", a.getAddressName())
                        .put("city", a.getCity()).put("address", a.getAddress()).put("latlng", a.getLatlng())
                        .put("address_detail", a.getAddressDetail()));
            }
            List<OrderHistoryAddressEntity> visited = UserDataRealmManage.getInstance().queryOrderHistoryAddressEntity(city);
            for (int i = 0; visited != null && i < visited.size(); i++) {
                OrderHistoryAddressEntity h = visited.get(i);
                history.put(new JSONObject().put("user_location_history_id", h.getUser_location_history_id())
                        .put("city", h.getCity()).put("address", h.getAddress()).put("latlng", h.getLatlng())
                        .put("address_detail", h.getAddress_detail()));
            }
        } catch (Exception e) {
            // When a read throws, the entries put before the failure are kept and are still parsed
            // below.
            e.printStackTrace();
        }
        // Both fields are replaced rather than cleared, so a list handed out earlier is not
        // touched by this assignment.
        commonAddresses = SearchAddressEntity.parseJsonArray(common, SearchAddressEntity.ADDRESS_TYPE_COMMON);
        historyAddresses = SearchAddressEntity.parseJsonArray(history, SearchAddressEntity.ADDRESS_TYPE_HISTORY);
    }

    public synchronized List<SearchAddressEntity> getCommonAddresses(String city) {
        loadCity(city);
        // Returns the cached field itself, not a copy made here.
        return commonAddresses;
    }

    public synchronized List<SearchAddressEntity> getHistoryAddresses(String city) {
        loadCity(city);
        return historyAddresses;
    }
}
