package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.home.HomeServiceImpl;

import java.util.List;

/**
 * Where the journey cards come from: the home notification request of the backend.
 */
public class JourneyDataSourceImpl {

    public void getJourneys(RequestCallBack<List<HomeNotificationEntity>> callBack) {
        HomeServiceImpl.getInstance().getHomeNotification(callBack);
    }
}
