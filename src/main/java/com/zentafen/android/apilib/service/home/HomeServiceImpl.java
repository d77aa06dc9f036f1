/*
 * Gives callers the home-page requests through one lazily created shared instance. Each method
 * gets a HomeService proxy from ServiceGenerator and, where the endpoint takes parameters, builds
 * the map with HomeParamsMaker. It then passes the endpoint's Observable and the callback to
 * ServiceExecutor, so the result reaches RequestCallBack. The notification call takes no
 * parameters and skips the map step.
 */
package com.zentafen.android.apilib.service.home;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.market.MainPageMarketCenterEntity;
import com.zentafen.android.apilib.entity.order.GetHomeBottomActivitiesResult;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class HomeServiceImpl {

    /**
     * Null until the first getInstance call creates the only instance.
     */
    private static HomeServiceImpl instance = null;

    private HomeServiceImpl() {

    }

    /**
     * The double null check takes the lock only while the instance is missing, and lets only the
     * first thread inside create it.
     */
    public static HomeServiceImpl getInstance() {
        if (null == instance) {
            synchronized (HomeServiceImpl.class) {
                if (null == instance) {
                    instance = new HomeServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * The four arguments become the discovery query, and a MainPageMarketCenterEntity result is
     * delivered to the callback.
     */
    public void getHomeDiscovery(String city,String is_new_device,String out_coord_type,String business_type,RequestCallBack callBack){
        HomeService service = ServiceGenerator.createService(HomeService.class);
        HashMap<String, Object> getHomeDiscoveryParams = HomeParamsMaker.getGetHomeDiscoveryParams(city, is_new_device, out_coord_type, business_type);
        Observable<BaseResult<MainPageMarketCenterEntity>> observable = service.homeDiscovery(getHomeDiscoveryParams);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

    /**
     * Only the callback is needed, since the endpoint takes no parameters.
     */
    public void getHomeNotification(RequestCallBack callBack){
        HomeService service = ServiceGenerator.createService(HomeService.class);
        Observable<BaseResult<List<HomeNotificationEntity>>> observable = service.homeNotification();
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

    /**
     * Queries the coupon endpoint by type and city, expecting a NewPeopleCouponEntity.
     */
    public void getNewPeopleCoupon(String type,String city,RequestCallBack callBack){
        HomeService service = ServiceGenerator.createService(HomeService.class);
        HashMap<String, Object> params = HomeParamsMaker.getNewPeopleCouponParams(type, city);
        Observable<BaseResult<NewPeopleCouponEntity>> observable = service.getNewPeopleCoupon(params);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

    /**
     * The observable carries a GetHomeBottomActivitiesResult rather than a BaseResult, which
     * ServiceExecutor receives unchanged.
     */
    public void getHomeBottomOperatingActivities(String city,RequestCallBack callBack){
        HomeService service = ServiceGenerator.createService(HomeService.class);
        HashMap<String, Object> params = HomeParamsMaker.getHomeBottomOperatingActivitiesParams(city);
        Observable<GetHomeBottomActivitiesResult> observable = service.getHomeBottomOperatingActivities(params);
        ServiceExecutor.getInstance().execute(observable,callBack);
    }

}
