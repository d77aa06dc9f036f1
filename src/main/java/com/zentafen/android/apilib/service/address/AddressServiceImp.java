/*
 * Starts address requests. Each method builds an AddressService proxy through ServiceGenerator,
 * turns its arguments into a map with the matching AddressParamsMaker builder, and hands the
 * Observable and the caller's callback to ServiceExecutor.execute. The callback therefore gets its
 * result on the main thread after token handling and retries, and can be cancelled by its tag.
 * This class keeps no state besides its single lazily created instance.
 */
package com.zentafen.android.apilib.service.address;

import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.UploadPassengerSelectPoiParams;

import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.SearchParams;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;

public class AddressServiceImp {
    private static AddressServiceImp instance;

    private AddressServiceImp() {

    }

    public static AddressServiceImp getInstance() {
        if (instance == null) {
            synchronized (AddressServiceImp.class) {
                if (instance == null) {
                    instance = new AddressServiceImp();
                }
            }
        }
        return instance;
    }

    public void updateUserAddress(String user_address_id, String city, String address,
            String latlng, String address_detail, String address_name, String icon,
            String in_coord_type, RequestCallBack requestCallBack) {
        // Creating the Observable sends nothing yet; the request starts only when execute
        // subscribes to it.
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        HashMap<String, Object> params = AddressParamsMaker.getUpdateUserAddressParams(
                user_address_id, city, address, latlng, address_detail, address_name, icon,
                in_coord_type);
        // The callback is raw-typed here; execute replaces a null one with a default tagged
        // "null".
        ServiceExecutor.getInstance()
                .execute(addressService.updateUserAddress(params), requestCallBack);
    }

    public void deleteAddressHistory(String user_location_history_id, String out_coord_type,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        HashMap<String, Object> params = AddressParamsMaker.getDeleteAddressHistoryParams(
                user_location_history_id, out_coord_type);
        ServiceExecutor.getInstance()
                .execute(addressService.deleteAddressHistory(params), requestCallBack);
    }

    public void deleteUserAddress(String user_address_id,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        HashMap<String, Object> params = AddressParamsMaker.getDeleteUserAddressParams(
                user_address_id);
        ServiceExecutor.getInstance()
                .execute(addressService.deleteUserAddress(params), requestCallBack);
    }

    public void addUserAddress(String city, String address, String latlng,
            String address_detail,
            String address_name, String icon, String inCoordType,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        // These params come back from getAddUserAddressParams without Utils.checkedParams being
        // applied.
        HashMap<String, Object> params = AddressParamsMaker.getAddUserAddressParams(city, address,
                latlng,
                address_detail, address_name, icon, inCoordType);
        ServiceExecutor.getInstance()
                .execute(addressService.addUserAddress(params), requestCallBack);
    }

    public void getRecommendAddress(String out_coord_type, String city, String address_type,
            String in_coord_type, String lat, String lng,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        HashMap<String, Object> params = AddressParamsMaker.getGetRecommendAddressParams(
                out_coord_type, city, address_type, in_coord_type, lat, lng);
        ServiceExecutor.getInstance()
                .execute(addressService.getRecommendAddress(params), requestCallBack);
    }

    public void getUserAddress(String city, String page, String out_coord_type,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        // The out_coord_type argument fills the builder's in_coord_type parameter, which the
        // builder sends under the key out_coord_type.
        HashMap<String, Object> params = AddressParamsMaker.getGetUserAddressParams(city, page,
                out_coord_type);
        ServiceExecutor.getInstance()
                .execute(addressService.getUserAddress(params), requestCallBack);
    }

    public void getUserAddressHisotry(String city, String out_coord_type,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        HashMap<String, Object> params = AddressParamsMaker.getUserAddressHisotryParams(city,
                out_coord_type);
        ServiceExecutor.getInstance()
                .execute(addressService.getUserAddressHisotry(params), requestCallBack);
    }

    public void getSuggestSearchAddress(SearchParams searchParams,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        // The builder reads searchParams field by field, so a null one fails here, before any
        // request is built.
        HashMap<String, Object> params = AddressParamsMaker.getSuggestSearchAddress(searchParams);
        ServiceExecutor.getInstance()
                .execute(addressService.getSuggestSearchAddress(params), requestCallBack);
    }

    public void getAccurateSearchAddress(SearchParams searchParams,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        HashMap<String, Object> params = AddressParamsMaker.getAccurateSearchAddress(searchParams);
        ServiceExecutor.getInstance()
                .execute(addressService.getAccurateSearchAddress(params), requestCallBack);
    }

    public void uploadPassengerSelectPoi(UploadPassengerSelectPoiParams searchParams,
            RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        // Per AddressService, this request goes out as a GET with these fields as query
        // parameters.
        HashMap<String, Object> params = AddressParamsMaker.uploadPassengerSelectPoi(searchParams);
        ServiceExecutor.getInstance()
                .execute(addressService.uploadPassengerSelectPoi(params), requestCallBack);
    }

    public void recommandStartAddrFeedBack(String expectLat, String expectLng, String coordType,
            String id, RequestCallBack requestCallBack) {
        AddressService addressService = ServiceGenerator.createService(AddressService.class);
        // Only values accepted by Utils.hasValue are sent, because the builder guards each of its
        // four keys.
        HashMap<String, Object> param = AddressParamsMaker.getRecommandStartAddrParams(expectLat,
                expectLng, coordType, id);
        // The response is a raw BaseResult, so the callback gets no typed payload.
        ServiceExecutor.getInstance()
                .execute(addressService.recommandStartAddrFeedBack(param), requestCallBack);
    }
}
