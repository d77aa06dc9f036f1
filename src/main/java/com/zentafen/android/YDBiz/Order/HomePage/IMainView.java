/*
 * Callbacks the home screen implements so other code can drive its UI. They cover the avatar and
 * login-dependent UI, rebuilding the menu for the current city, switching city by point or by city
 * entry, and moving the map to a coordinate. They also cover showing the new-user coupon and login
 * dialogs and refreshing the bottom activities area.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapCenter;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;
import com.zentafen.android.apilib.entity.order.NewPeopleCouponEntity;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;

import java.util.List;

public interface IMainView {

    //设置左上角的头像
    void setUserHeadLeftImg();

    //切换登录/登出后要改变的UI
    void refreshUIByLoginorLogout(boolean isLogin);

    void refreshMenuDataByCurrShowCity();

    /**
     * This overload narrows the menu refresh to a product type and whether the trip is intercity.
     */
    void refreshMenuDataByCurrShowCity( YCProduct productType,boolean isInterCity);

    boolean isBookPageVisible();

    void closeActivity();

    void updateMapUserIcon();

    void startChangeCurrentCity(YCLatLngPoi point);

    void startChangeCurrCityByCity(CityEntry cityEntry);

    void setLatLngInMap(YCLatLng latLng, MovePoiFromTypes type,MapContract.MAP_MODEL mapModel);

    /**
     * This overload adds a coordinate type to the plain map move above.
     */
    void setLatLngInMap(YCLatLng ll, MovePoiFromTypes movePoiFromTypes, MapContract.MAP_MODEL mMapModel, MapCenter.ReceiverLocationPoint.LatLngType latLngType);

    void showNewPeopleCouponDialogFragment(List<NewPeopleCouponEntity.CouponListBean> list,String describe,String title);

    void showNewPeopleLoginDialogFragment(String btn_text);

    void refreshHomeBottomActivitiesView();

    /**
     * One refresh passes in the activity list and the other takes no data.
     */
    void refreshHomeBottomActivitiesView(List<HomeBottomActivitiesEntity> resultListBeen);
}
