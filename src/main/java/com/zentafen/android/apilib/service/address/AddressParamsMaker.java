/*
 * Builds the query or form parameter maps for the address endpoints in AddressService, one static
 * method per request. Each method maps arguments, or fields of SearchParams and
 * UploadPassengerSelectPoiParams, to the server's key names. Numbers and booleans become strings
 * such as "1" or "0", and optional values are left out when Utils.hasValue rejects them. Every
 * builder except getAddUserAddressParams passes its map through Utils.checkedParams before
 * returning; that one returns its map directly.
 */
package com.zentafen.android.apilib.service.address;

import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.UploadPassengerSelectPoiParams;

import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SearchParams;

import com.zentafen.android.network.utils.Utils;

import java.util.HashMap;

public class AddressParamsMaker {

    /**
     * All eight arguments are put even when null; only user_address_id sets this apart from the
     * add request.
     */
    public static HashMap<String, Object> getUpdateUserAddressParams(String user_address_id, String city,
            String address, String latlng, String address_detail, String address_name,
            String icon, String in_coord_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_address_id", user_address_id);
        map.put("city", city);
        map.put("address", address);
        map.put("latlng", latlng);
        map.put("address_detail", address_detail);
        map.put("address_name", address_name);
        map.put("icon", icon);
        map.put("in_coord_type", in_coord_type);
        return Utils.checkedParams(map);
    }

    public static HashMap<String, Object> getDeleteAddressHistoryParams(String user_location_history_id,
            String out_coord_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_location_history_id", user_location_history_id);
        map.put("out_coord_type", out_coord_type);
        return Utils.checkedParams(map);
    }

    public static HashMap<String, Object> getDeleteUserAddressParams(String user_address_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_address_id", user_address_id);
        return Utils.checkedParams(map);
    }

    public static HashMap<String, Object> getAddUserAddressParams(String city, String address,
            String latlng, String address_detail, String address_name, String icon,
            String in_coord_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", city);
        map.put("address", address);
        map.put("latlng", latlng);
        map.put("address_detail", address_detail);
        map.put("address_name", address_name);
        map.put("icon", icon);
        map.put("in_coord_type", in_coord_type);
        return map;
    }

    public static HashMap<String, Object> getGetRecommendAddressParams(String out_coord_type, String city,
            String address_type, String in_coord_type, String lat, String lng) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("out_coord_type", out_coord_type);
        map.put("city", city);
        map.put("address_type", address_type);
        map.put("in_coord_type", in_coord_type);
        map.put("lat", lat);
        map.put("lng", lng);
        return Utils.checkedParams(map);
    }

    public static HashMap<String, Object> getGetUserAddressParams(String city, String page,
            String in_coord_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city", city);
        if (Utils.hasValue(page))
            map.put("page", page);
        // The third argument is sent under the key out_coord_type;
        // AddressServiceImp.getUserAddress passes its out_coord_type argument here.
        map.put("out_coord_type", in_coord_type);
        return Utils.checkedParams(map);
    }

    /**
     * When Utils.hasValue rejects both values, the map passed to checkedParams is empty.
     */
    public static HashMap<String, Object> getUserAddressHisotryParams(String city, String out_coord_type) {
        HashMap<String, Object> map = new HashMap<>();
        if (Utils.hasValue(city))
            map.put("city", city);
        if (Utils.hasValue(out_coord_type))
            map.put("out_coord_type", out_coord_type);
        return Utils.checkedParams(map);
    }

    public static HashMap<String, Object> getAccurateSearchAddress(SearchParams searchParams) {
        HashMap<String, Object> map = new HashMap<>();
        if (Utils.hasValue(searchParams.getKeyWords()))
            map.put("keywords", searchParams.getKeyWords());
        if (Utils.hasValue(searchParams.getCity()))
            map.put("city", searchParams.getCity());
        // A radius of 0 or less omits the key; a radius of 500 is sent as "500".
        if (searchParams.getRadius() > 0)
            map.put("radius", searchParams.getRadius() + "");
        map.put("place_type", searchParams.getPlaceType() + "");
        map.put("lat", searchParams.getLat() + "");
        map.put("lng", searchParams.getLng() + "");
        // A start address sends "1" and any other sends "2"; getSuggestSearchAddress uses the same
        // rule.
        map.put("address_type", searchParams.getIsStartAddress() ? "1" : "2");
        map.put("in_coord_type", searchParams.getInCoordType());
        map.put("out_coord_type",searchParams.getOutCoordType());
        map.put("local_lat", searchParams.getLocalLat() + "");
        map.put("local_lng", searchParams.getLocalLng() + "");
        // Filled from getInCoordType, the same value sent as in_coord_type above.
        map.put("local_coord_type",  searchParams.getInCoordType()+"");
        if(Utils.hasValue(searchParams.getLocalCity()))
            map.put("local_city",searchParams.getLocalCity());
        map.put("is_inland",searchParams.is_inland()?"1":"0");
        if(Utils.hasValue(searchParams.getMobile()))
            map.put("mobile",searchParams.getMobile());
        map.put("session_id",searchParams.getSessionId()+"");
        return Utils.checkedParams(map);
    }

    /**
     * Unlike the accurate search, keywords and city are put without a hasValue check. The local
     * position is sent twice, as cur_lat/cur_lng and as local_lat/local_lng.
     */
    public static HashMap<String, Object> getSuggestSearchAddress(SearchParams searchParams) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keywords", searchParams.getKeyWords());
        map.put("city", searchParams.getCity());
        map.put("out_coord_type", searchParams.getOutCoordType());
        map.put("lat", searchParams.getLat() + "");
        map.put("lng", searchParams.getLng() + "");
        map.put("address_type", searchParams.getIsStartAddress() ? "1" : "2");
        map.put("cur_lat", searchParams.getLocalLat() + "");
        map.put("cur_lng", searchParams.getLocalLng() + "");
        map.put("place_type", searchParams.getPlaceType() + "");
        // cur_coord_type takes the output coordinate type and local_coord_type below takes the
        // input type, though both pairs carry getLocalLat and getLocalLng.
        map.put("cur_coord_type", searchParams.getOutCoordType());

        map.put("local_lat", searchParams.getLocalLat() + "");
        map.put("local_lng", searchParams.getLocalLng() + "");
        map.put("local_coord_type", searchParams.getInCoordType() + "");

        // Here the local city goes under cur_city, not under local_city as in
        // getAccurateSearchAddress.
        if(Utils.hasValue(searchParams.getLocalCity()))
            map.put("cur_city",searchParams.getLocalCity());
        if(Utils.hasValue(searchParams.getMobile()))
            map.put("mobile",searchParams.getMobile());
        map.put("session_id",searchParams.getSessionId()+"");
        return Utils.checkedParams(map);
    }

    /**
     * Each of the four keys is present only when Utils.hasValue accepts its value, so if every
     * value is rejected the map is empty.
     */
    public static HashMap<String, Object> getRecommandStartAddrParams(String expect_lat, String expect_lng,
            String coord_type, String id) {
        HashMap<String, Object> map = new HashMap<>();
        if (Utils.hasValue(expect_lat))
            map.put("expect_lat", expect_lat);
        if (Utils.hasValue(expect_lng))
            map.put("expect_lng", expect_lng);
        if (Utils.hasValue(coord_type))
            map.put("coord_type", coord_type);
        if (Utils.hasValue(id))
            map.put("id", id);
        return Utils.checkedParams(map);
    }
    /**
     * index and so_type are converted to strings and always sent; lat, lng, coord_type and
     * session_id are put as their getters return them, without a hasValue check.
     */
    public static HashMap<String, Object> uploadPassengerSelectPoi(UploadPassengerSelectPoiParams uploadPassengerSelectPoiParams){
        HashMap<String, Object> map = new HashMap<>();
        if (Utils.hasValue(uploadPassengerSelectPoiParams.getPoi_id()))
            map.put("poi_id", uploadPassengerSelectPoiParams.getPoi_id());
        if (Utils.hasValue(uploadPassengerSelectPoiParams.getProvider()))
            map.put("provider", uploadPassengerSelectPoiParams.getProvider());
        map.put("index", uploadPassengerSelectPoiParams.getIndex()+"");
        if (Utils.hasValue(uploadPassengerSelectPoiParams.getName()))
            map.put("name", uploadPassengerSelectPoiParams.getName());
        map.put("lat", uploadPassengerSelectPoiParams.getLat());
        map.put("lng", uploadPassengerSelectPoiParams.getLng());
        if (Utils.hasValue(uploadPassengerSelectPoiParams.getSo_word()))
            map.put("so_word", uploadPassengerSelectPoiParams.getSo_word());
        if (Utils.hasValue(uploadPassengerSelectPoiParams.getSo_city()))
            map.put("so_city", uploadPassengerSelectPoiParams.getSo_city());
        map.put("so_type", uploadPassengerSelectPoiParams.getSo_type()+"");
        if (Utils.hasValue(uploadPassengerSelectPoiParams.getSo_city()))
            map.put("so_city", uploadPassengerSelectPoiParams.getSo_city());
        map.put("coord_type", uploadPassengerSelectPoiParams.getCoord_type());
        map.put("session_id", uploadPassengerSelectPoiParams.getSession_id());
        return Utils.checkedParams(map);
    }
}
