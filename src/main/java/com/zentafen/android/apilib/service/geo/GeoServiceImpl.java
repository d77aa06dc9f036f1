/*
 * Gives callers the geo requests through one lazily created shared instance. Each method creates a
 * GeoService proxy from ServiceGenerator and builds its map with GeoParamsMaker. It then passes
 * the endpoint's Observable and the callback to ServiceExecutor. Results therefore reach the
 * caller through RequestCallBack, since the methods return nothing. No state is kept between
 * calls.
 */
package com.zentafen.android.apilib.service.geo;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.Geo.PredictFeedbackEntity;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.apilib.entity.Geo.YDLocationPoiEntity;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;

import rx.Observable;

public class GeoServiceImpl {

    /**
     * Null until the first getInstance call creates the only instance.
     */
    private static GeoServiceImpl instance = null;

    private GeoServiceImpl() {

    }

    /**
     * The outer check avoids the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static GeoServiceImpl getInstance() {
        if (null == instance) {
            synchronized (GeoServiceImpl.class) {
                if (null == instance) {
                    instance = new GeoServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the full location parameter set to the location endpoint and delivers a
     * YDLocationExtraInfoiEntity to the callback.
     */
    public  void getLocationExtraInfo(String car_type_ids,double lng,double lat,String in_coord_type,String out_coord_type,String coord_source,String precision,String mobile_type,String provider,RequestCallBack callBack){
        // A new proxy is requested on every call; this class caches none.
        GeoService service = ServiceGenerator.createService(GeoService.class);
        HashMap<String, Object> getLocationParams = GeoParamsMaker.getGetLocationParams(car_type_ids, lng, lat, in_coord_type, out_coord_type, coord_source, precision, mobile_type, provider);
        Observable<BaseResult<YDLocationExtraInfoiEntity>> observable = service.getLocationExtraInfo(getLocationParams);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

    /**
     * Takes the same arguments and the same map as getLocationExtraInfo, but calls the geocode
     * endpoint and expects a YDLocationPoiEntity.
     */
    public  void getLocation(String car_type_ids,double lng,double lat,String in_coord_type,String out_coord_type,String coord_source,String precision,String mobile_type,String provider,RequestCallBack callBack){
        GeoService service = ServiceGenerator.createService(GeoService.class);
        HashMap<String, Object> getLocationParams = GeoParamsMaker.getGetLocationParams(car_type_ids, lng, lat, in_coord_type, out_coord_type, coord_source, precision, mobile_type, provider);
        Observable<BaseResult<YDLocationPoiEntity>> observable = service.getLocation(getLocationParams);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

    /**
     * Posts the feedback fields as a form and reports a PredictFeedbackEntity through the
     * callback.
     */
    public  void predictFeedback(String user_id,String city,String position,String latitude,String longitude,String in_coord_type,RequestCallBack callBack){
        GeoService service = ServiceGenerator.createService(GeoService.class);
        HashMap<String, Object> predictFeedbackParams = GeoParamsMaker.getPredictFeedbackParams(user_id, city, position, latitude, longitude, in_coord_type);
        Observable<BaseResult<PredictFeedbackEntity>> observable = service.predictFeedback(predictFeedbackParams);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }
}
