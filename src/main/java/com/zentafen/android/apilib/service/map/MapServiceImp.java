/*
 * Gives callers the map requests through one lazily created shared instance. Each method gets a
 * MapService proxy from ServiceGenerator and builds its fields with MapParamsMaker. It then passes
 * the endpoint's Observable and the callback to ServiceExecutor, so RequestCallBack receives the
 * outcome. The methods keep no state between calls.
 */
package com.zentafen.android.apilib.service.map;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.user.EstimateRouteEntity;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;

import rx.Observable;

public class MapServiceImp {
    /**
     * Null until the first getInstance call creates the only instance.
     */
    private static MapServiceImp instance = null;

    private MapServiceImp() {

    }

    /**
     * Double-checked creation: the first check skips locking once set, and the second keeps
     * creation to a single instance.
     */
    public static MapServiceImp getInstance() {
        if (null == instance) {
            synchronized (UserServiceImpl.class) {
                if (null == instance) {
                    instance = new MapServiceImp();
                }
            }
        }
        return instance;
    }

    /**
     * The nine values are posted as form fields, and the Boolean result is delivered to the
     * callback.
     */
    public void uploadDriverPoi(String driver_poi_lng,String driver_poi_lat,String driver_id,String est_time_app,String est_distance_app,String est_time_list,String est_distance_list,String est_type,String order_id,RequestCallBack callBack){
        MapService service = ServiceGenerator.createService(MapService.class);
        HashMap<String, Object> updateUserImageParams = MapParamsMaker.getUpdateUserImageParams(driver_poi_lng, driver_poi_lat, driver_id, est_time_app, est_distance_app, est_time_list, est_distance_list, est_type,order_id);
        Observable<BaseResult<Boolean>> observable = service.uploadDriverPoi(updateUserImageParams);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

    /**
     * The twelve route values are posted, and an EstimateRouteEntity reaches the callback.
     */
    public void estimateRoute(String user_id,String passenger_phone,String in_coord_type,String out_coord_type,String in_lat,String in_lng,String out_lat,String out_lng,String origin_city,String origin_name,String dest_city,String dest_name,RequestCallBack callBack){
        MapService service = ServiceGenerator.createService(MapService.class);
        HashMap<String, Object> params = MapParamsMaker.estimateRoute(user_id, passenger_phone, in_coord_type, out_coord_type, in_lat, in_lng, out_lat, out_lng, origin_city, origin_name, dest_city, dest_name);
        Observable<BaseResult<EstimateRouteEntity>> observable = service.estimateRoute(params);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

}
