/*
 * Resolves a point the user chose (a POI, a searched address, a city choice or a recommended
 * start) in two steps that share state through fields. handleOperation turns the incoming object
 * into a YCLatLng according to its source, keeps the source and the original object, and posts the
 * coordinate as OPERATION_PROCESS_DATA. handleResolve then reverse-geocodes the stored coordinate
 * and builds an OperationResult whose POI and service status depend on the same source, passing it
 * to deliverSuccess. handleResolve must run after handleOperation has stored a coordinate, or it
 * reports "no location data".
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import android.text.TextUtils;
import android.util.Log;

import com.zentafen.android.AppConstants;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLatLngInfoEntity;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;

public class OtherPointOperation extends BaseOperation<MapCenter.ReceiverLocationPoint> {
    /**
     * Source of the last point handled; the geocode callback and deliverError both read it, so it
     * must be set before either runs.
     */
    public MovePoiFromTypes msource_point;

    /**
     * City code of the city now shown, fixed at construction; under the filter rule below it can
     * replace a point's own city code.
     */
    private String currentShowCityEn;
    /**
     * Set only for BY_RECOMMAND_START_ADDRESS; its address texts are reused when the POI is built.
     */
    private YCLatLngPoi recommendStartAddr;

    public OtherPointOperation(String currentShowCityEn){
        this.currentShowCityEn = currentShowCityEn;
    }

    /**
     * Both are filled by handleOperation and read later by handleResolve; addressModle is set only
     * for the search and city sources.
     */
    AddressModle addressModle;
    YCLatLng latLng;
    @Override
    protected void handleOperation(MapCenter.ReceiverLocationPoint param) {
        if (this.isCancel()) return;
        if (param == null) return;

        MapCenter.OperationData  data = new MapCenter.OperationData();
        msource_point = param.msource_point;
        // For BY_POI, param.poi must already be a YCLatLng; the cast fails otherwise.
        if(param.msource_point==MovePoiFromTypes.BY_POI){
            latLng = (YCLatLng) param.poi;
            data.poi = latLng;

        }else if(param.msource_point==MovePoiFromTypes.BY_CITYORDERSHORT||param.msource_point==MovePoiFromTypes.BY_SEARCH_ADDRESS
                ||param.msource_point==MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT){
            addressModle = (AddressModle)param.poi;
            // Relabel the address with the shown city only when all of these hold: the shown city
            // is in SWITCH_CITY_FILTERS, the address's city differs from it, and the address's
            // city is in AIRPORT_IN_ANOTHER_PLACE_CITY_FILTERS. E.g. shown "A", address "B", with
            // A and B in those lists: cityShort becomes "A".
            if (!TextUtils.isEmpty(currentShowCityEn) && AppConstants.SWITCH_CITY_FILTERS.contains(currentShowCityEn) &&
                    !currentShowCityEn.equals(addressModle.getCityShort()) && AppConstants.AIRPORT_IN_ANOTHER_PLACE_CITY_FILTERS.contains(addressModle.getCityShort())) {
                addressModle.setCityShort(currentShowCityEn);
            }
            // Address coordinates are taken as BAIDU coordinates.
            latLng = new YCLatLng(addressModle.lat,addressModle.lng,YCCoordType.BAIDU);
            data.poi = latLng;
        } else if(param.msource_point==MovePoiFromTypes.BY_RECOMMAND_START_ADDRESS){
            recommendStartAddr = (YCLatLngPoi) param.poi;
            latLng =recommendStartAddr.getLatlng();
            latLng.setZoom(recommendStartAddr.getLatlng().getZoom());
            data.poi = latLng;
        }else {
            // Any other source is ignored and nothing is posted.
            return;
        }

        if (null == latLng) return;

        deliverData(data);

    }

    protected void deliverData(MapCenter.OperationData result){
        if (this.isCancel()) return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_PROCESS_DATA, result);
    }

    @Override
    protected void deliverError(OperationError error){
        if (this.isCancel()) return;
        // Errors for BY_SEARCH_ADDRESS and BY_SEARCH_ADDRESS_COMMONT are not posted; comparing
        // ordinals here matches comparing the constants.
        if(msource_point.ordinal()!= MovePoiFromTypes.BY_SEARCH_ADDRESS.ordinal() &&msource_point.ordinal()!= MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT.ordinal())
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_ERROR, error);
    }

    @Override
    public void finish() {

    }

    @Override
    protected void handleResolve() {
        if (this.isCancel()) return;

        if (null == latLng) {
            this.deliverError(new OperationError("no location data"));
            return;
        }

        YCLocationManager.findPoiByLatLng(latLng, "0", new YCLocationInterface.LatLngInfoListener() {
            @Override
            public void onSuccess(YCLatLngInfoEntity latlngInfo, boolean isExtra) {
                // Same relabel rule as in handleOperation, applied to the geocoded city code so a
                // region lookup by city code below uses the shown city.
                if (!TextUtils.isEmpty(currentShowCityEn) && AppConstants.SWITCH_CITY_FILTERS.contains(currentShowCityEn) &&
                        !currentShowCityEn.equals(latlngInfo.getEnShort()) && AppConstants.AIRPORT_IN_ANOTHER_PLACE_CITY_FILTERS.contains(latlngInfo.getEnShort())) {
                    latlngInfo.setEnShort(currentShowCityEn);
                }
                OperationResult  result = new OperationResult();
                Log.i("zhuqin", "---type------>" + msource_point);
                if (msource_point == MovePoiFromTypes.BY_SEARCH_ADDRESS||
                        msource_point == MovePoiFromTypes.BY_CITYORDERSHORT||
                        msource_point==MovePoiFromTypes.BY_SEARCH_ADDRESS_COMMONT) {
                    result.latlngInfo = latlngInfo;
                    YCRegion region;
                    // A searched address with its own city code, which handleOperation may have
                    // relabelled, is matched by that code; otherwise the geocoded city name is
                    // matched by containment.
                    if(msource_point == MovePoiFromTypes.BY_SEARCH_ADDRESS && addressModle!=null && !TextUtils.isEmpty(addressModle.cityShort)){
                        region=YCLocationManager.findServiceRegionByCityShort(addressModle.cityShort);
                    }else{
                        region=YCLocationManager.findServiceRegionByContains(latlngInfo.getCity());
                    }
                    if(region!=null){
                        // Coordinates come from the geocoder, but address, description and name
                        // come from the chosen address.
                        result.poi=YCLocationManager.getInstance().createYCLatlngPoi(latlngInfo.getLatlng(),addressModle.address,addressModle.getAddress_desc(),region);
                        result.poi.address_desc = addressModle.address_desc;
                        result.poi.address_name = addressModle.name;
                    }else{
                        // Without a region the POI stays null, so getDisplayAddress yields an
                        // empty string for these sources.
                        result.service_status = false;
                    }
                } else if (msource_point == MovePoiFromTypes.BY_POI) {
                    result.latlngInfo = latlngInfo;
                    result.poi = latlngInfo.toLatLngPoi();
                } else if (msource_point == MovePoiFromTypes.BY_RECOMMAND_START_ADDRESS) {
                    result.latlngInfo = latlngInfo;
                    YCRegion region = YCLocationManager.findServiceRegionByCityShort(latlngInfo.getEnShort());
                    if (region != null) {
                        result.poi = YCLocationManager.getInstance().createYCLatlngPoi(latlngInfo.getLatlng(), recommendStartAddr.address, recommendStartAddr.address_desc, region);
                        result.poi.address_desc=recommendStartAddr.address;
                        result.poi.address_name=recommendStartAddr.address_name;
                    }else{
                        result.service_status = false;
                    }
                }
                // isExtra replaces the source with BY_EXTRA_LOCATION_PARSE, which makes
                // getDisplayAddress fall back to the formatted address.
                result.operation_source = !isExtra ? msource_point : MovePoiFromTypes.BY_EXTRA_LOCATION_PARSE;
                Logger.i("wong--->", "OtherPointOperation onSuccess");
                OtherPointOperation.this.deliverSuccess(OperationResponse.success(result));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The location manager's own error code is kept as the error code.
                OperationError error = new OperationError(errorMsg, errorCode);
                OtherPointOperation.this.deliverError(error);
            }
        });
    }

}
