/*
 * Reverse-geocodes the map centre after a drag and turns the answer into an OperationResult.
 * handleOperation does all the work: it asks YCLocationManager for the place at the given point.
 * In the callback it attaches a POI and a service status and hands the result to deliverSuccess,
 * or wraps the failure and posts it through MapResponseCenter. handleResolve and finish are empty.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLatLngInfoEntity;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCRegion;

public class MoveMapOperation extends BaseOperation<YCLatLng> {

    public MoveMapOperation(){
        // Runs at construction, so each new instance signals a map-move start before any point is
        // handled.
        this.deliverMoveMapStart();
    }

    @Override
    protected void handleOperation(final YCLatLng param) {
        if (this.isCancel()) return;
        this.deliverResolveStart();
        YCLocationManager.findPoiByLatLng(param, "0", new YCLocationInterface.LatLngInfoListener() {
            @Override
            public void onSuccess(YCLatLngInfoEntity latlngInfo, boolean isExtra) {
                Logger.i("wong--->", "MoveMap handleOperation onSuccess");
                OperationResult result = new OperationResult();
                result.latlngInfo = latlngInfo;
                // The region is looked up by the geocoded city code; a null region means the point
                // is outside any served city.
                YCRegion region = YCLocationManager.findServiceRegionByCityShort(latlngInfo.getEnShort());
                if (region != null) {
                    // The descriptor joins street and number with no separator, e.g. "Main Rd" and
                    // "12" give "Main Rd12".
                    result.poi = YCLocationManager.getInstance().createYCLatlngPoi(latlngInfo.getLatlng(), latlngInfo.getFormattedAddress(), latlngInfo.getStreet() + latlngInfo.getStreet_number(), region);
                } else {
                    // Todo :判断非服务区域
                    result.poi = latlngInfo.toLatLngPoi();
                    result.service_status = false;
                }
                // isExtra marks a parse of a bad location fix, so the source becomes
                // BY_EXTRA_LOCATION_PARSE instead of BY_MOVEMAP.
                result.operation_source = !isExtra ? MovePoiFromTypes.BY_MOVEMAP : MovePoiFromTypes.BY_EXTRA_LOCATION_PARSE;
                MoveMapOperation.this.deliverSuccess(OperationResponse.success(result));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Logger.i("wong--->", "handleOperation onFailed");
                // Every lookup failure gets code LOCATION_RESOLVE; the listener's errorCode is not
                // kept.
                OperationError error = new OperationError(errorMsg, OperationError.LOCATION_RESOLVE);
                MoveMapOperation.this.deliverError(error);
            }
        });
    }

    @Override
    protected void handleResolve() {

    }

    @Override
    protected void deliverError(OperationError error){
        if (this.isCancel()) return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_ERROR, error);
    }

    @Override
    public void finish() {

    }


}
