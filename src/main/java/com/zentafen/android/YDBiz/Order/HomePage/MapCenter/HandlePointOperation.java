/*
 * Operation for a point from the device location. handleOperation stores the point and posts it as
 * OPERATION_PROCESS_DATA. handleResolve later turns that stored point into an address through
 * YCLocationManager. A successful lookup is packed into an OperationResult and posted as
 * OPERATION_SUCCESS, and a failed one is posted as OPERATION_ERROR through this class's own
 * deliverError. The stored point is the state both steps share, so handleResolve does nothing
 * until handleOperation has run.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLatLngInfoEntity;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

/**
 * 刷新定位当前位置的定位操作
 */

public class HandlePointOperation extends BaseOperation<YCLatLng> {
    private YCLatLng poi;

    @Override
    protected void handleResolve() {
        if (isCancel())
            return;
        if (poi == null)
            return;

        deliverResolveStart();
        YCLocationManager.findPoiByLatLng(poi, "0", new YCLocationInterface.LatLngInfoListener() {
            @Override
            public void onSuccess(YCLatLngInfoEntity latlngInfo, boolean isExtraParse) {
                Logger.i("wong-->", "HandlePointOperation success");
                OperationResult result = new OperationResult();
                result.latlngInfo = latlngInfo;
                // When the city has a service region, the result point is built with that region
                // and with street plus street number as its name. When it has none, service_status
                // is set to false and the raw entity is converted instead.
                YCRegion region = YCLocationManager.findServiceRegionByCityShort(latlngInfo.getEnShort());
                if (region != null) {
                    // This local poi shadows the field, which still holds the requested point.
                    YCLatLngPoi poi = YCLocationManager.getInstance().createYCLatlngPoi(latlngInfo.getLatlng(), latlngInfo.getFormattedAddress(), latlngInfo.getStreet() + latlngInfo.getStreet_number(), region);
                    result.poi = poi;
                } else {
                    result.service_status = false;
                    result.poi = latlngInfo.toLatLngPoi();
                }

                // isExtraParse picks the source tag: true gives BY_EXTRA_LOCATION_PARSE and false
                // gives BY_MOVEMAP.
                result.operation_source = isExtraParse ? MovePoiFromTypes.BY_EXTRA_LOCATION_PARSE : MovePoiFromTypes.BY_MOVEMAP;
                deliverSuccess(OperationResponse.success(result));

                //修改对应的region的范围
                if (result.poi != null && !MapCurrentInfo.getInstance().getCurrentLocation().getPoi().getEnShort().equals(result.poi.getRegion().enShort)) {
                    // This is reached even after cancel, because only deliverSuccess checks the
                    // flag. It switches the shared current location to the result region's city
                    // short when the two differ.
                    MapCurrentInfo.getInstance().getCurrentLocation().set(result.poi.getRegion().enShort);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                OperationError error = new OperationError(message, 1);
                deliverError(error);
            }
        });
    }

    @Override
    protected void handleOperation(YCLatLng data) {
        if (isCancel())
            return;
        this.poi = data;
        MapCenter.OperationData _data = new MapCenter.OperationData();
        _data.poi = data;
        deliverData(_data);
    }

    @Override
    protected void deliverError(OperationError error) {
        if (isCancel())
            return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_ERROR, error);
    }

    protected void deliverData(MapCenter.OperationData data) {
        if (isCancel())
            return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_PROCESS_DATA, data);
    }

    @Override
    public void finish() {

    }
}
