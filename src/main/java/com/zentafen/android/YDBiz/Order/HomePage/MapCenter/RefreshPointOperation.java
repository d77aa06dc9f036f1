/*
 * Re-resolves a point for the BY_REFRESH_POINT source in two steps that share fields.
 * handleOperation stores the coordinate and posts it as OPERATION_PROCESS_DATA. handleResolve
 * later reverse-geocodes the stored coordinate and passes an OperationResult to deliverSuccess.
 * Any other source is ignored, and handleResolve run before a coordinate is stored reports "no
 * location data".
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import android.util.Log;

import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLatLngInfoEntity;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationInterface;
import com.zentafen.android.YDBiz.Order.HomePage.Location.YCLocationManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.Entity.YCLatLng;

public class RefreshPointOperation extends BaseOperation<MapCenter.ReceiverLocationPoint> {
    public MovePoiFromTypes msource_point;

    /**
     * Set by handleOperation and read by handleResolve.
     */
    YCLatLng latLng;

    @Override
    protected void handleOperation(MapCenter.ReceiverLocationPoint param) {
        if (this.isCancel()) return;
        if (param == null) return;

        MapCenter.OperationData data = new MapCenter.OperationData();
        msource_point = param.msource_point;
        if (param.msource_point == MovePoiFromTypes.BY_REFRESH_POINT) {
            // param.poi must be a YCLatLng for this source; the cast fails otherwise.
            latLng = (YCLatLng) param.poi;
            data.poi = latLng;
        } else {
            return;
        }

        if (null == latLng) return;

        deliverData(data);

    }

    protected void deliverData(MapCenter.OperationData result) {
        if (this.isCancel()) return;
        MapResponseCenter.getInstance().postNotificationName(MapResponseCenter.OPERATION_PROCESS_DATA, result);
    }

    @Override
    protected void deliverError(OperationError error) {
        if (this.isCancel()) return;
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
                OperationResult result = new OperationResult();
                Log.i("zhuqin", "---type------>" + msource_point);
                // The POI comes straight from the geocoder with no service-region check, so
                // service_status stays true.
                if (msource_point == MovePoiFromTypes.BY_REFRESH_POINT) {
                    result.latlngInfo = latlngInfo;
                    result.poi = latlngInfo.toLatLngPoi();
                }
                // isExtra replaces the source with BY_EXTRA_LOCATION_PARSE.
                result.operation_source = !isExtra ? msource_point : MovePoiFromTypes.BY_EXTRA_LOCATION_PARSE;
                Logger.i("wong--->", "OtherPointOperation onSuccess");
                RefreshPointOperation.this.deliverSuccess(OperationResponse.success(result));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failures keep the location manager's error code and, unlike in
                // OtherPointOperation, are posted for every source unless cancelled.
                OperationError error = new OperationError(errorMsg, errorCode);
                RefreshPointOperation.this.deliverError(error);
            }
        });
    }

}
