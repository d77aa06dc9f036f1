/*
 * Presenter for the trip screen. It uploads driver location data and loads the content for the
 * bottom one-key upload area. Each request's callback is built with the class TAG, the same tag
 * onDestroy passes to cancelRequestWithTag. loadOnkeyUploadCarInfoData caches the last result and
 * refreshes the view only when a new reply differs from it.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Presenter;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.YDBiz.Order.OrderService.Presenter.Interface.ITravelViewInterface;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.GetOrderOnkeyUploadCarInfoResult;
import com.zentafen.android.apilib.entity.order.OrderOnKeyUploadCarInfoEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.map.MapServiceImp;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.Utils.Logger;

public class TravePresenter {
    private ITravelViewInterface travelViewInterface;
    /**
     * Because it is static, every instance shares this single class-name value, so the tag
     * onDestroy cancels is the same for all of them.
     */
    private static final String TAG = TravePresenter.class.getName();
    /**
     * Holds the last successful reply passed on to the view and is compared with equals to skip
     * repeat refreshes. It is null until the first success.
     */
    private GetOrderOnkeyUploadCarInfoResult getOrderOnkeyUploadCarInfoResult;

    public TravePresenter(ITravelViewInterface travelViewInterface) {
        this.travelViewInterface = travelViewInterface;
    }

    /**
     * 取消以 TAG 发出的网络请求
     */
    public void onDestroy() {
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    /**
     * 上传司机定位信息
     */
    public void uploadDriverPoiMessage(String orderID, String driverID, String cusPostLat, String cusPostLng
            , String pio, String address, String city, String adCode, String createTime) {

        // The callback overrides nothing, so replies and errors get only the base RequestCallBack
        // handling.
        MapServiceImp.getInstance().uploadDriverPoi(orderID, driverID, cusPostLat, cusPostLng, pio, address, city, adCode, createTime, new RequestCallBack(TAG) {

        });
    }

    /**
     * 加载底部一键传图的运营内容
     */
    public void loadOnkeyUploadCarInfoData() {
        OrderServiceImpl.getInstance().getOrderOnkeyUploadCarInfo(new RequestCallBack<OrderOnKeyUploadCarInfoEntity>(TAG) {

            @Override
            public void onNext(BaseResult<OrderOnKeyUploadCarInfoEntity> baseResult) {
                super.onNext(baseResult);
                if (baseResult.getRetCode() == 200) {
                    // The reply is cast to the concrete result type. By the equals contract,
                    // comparing with the cache while it is still null is false, so the first
                    // success always counts as changed.
                    GetOrderOnkeyUploadCarInfoResult getOrderOnkeyUploadCarInfoResult = (GetOrderOnkeyUploadCarInfoResult) baseResult;
                    Logger.e("cexo", "TravePresenter.loadOnkeyUploadCarInfoData():" + !getOrderOnkeyUploadCarInfoResult.equals(TravePresenter.this.getOrderOnkeyUploadCarInfoResult));
                    if (!getOrderOnkeyUploadCarInfoResult.equals(TravePresenter.this.getOrderOnkeyUploadCarInfoResult)) {
                        TravePresenter.this.getOrderOnkeyUploadCarInfoResult = getOrderOnkeyUploadCarInfoResult;
                        if (TravePresenter.this.travelViewInterface != null) {
                            // The view gets the result entity only when it has a non-empty content
                            // URL or image URL. Otherwise it gets null; for example, when both
                            // URLs are empty, null is passed.
                            TravePresenter.this.travelViewInterface.refreshBottomOnkeyUploadCarInfoView(getOrderOnkeyUploadCarInfoResult != null
                                    && getOrderOnkeyUploadCarInfoResult.getResult() != null
                                    && (!TextUtils.isEmpty(getOrderOnkeyUploadCarInfoResult.getResult().getContent_url())
                                    || !TextUtils.isEmpty(getOrderOnkeyUploadCarInfoResult.getResult().getImage_url())) ? getOrderOnkeyUploadCarInfoResult.getResult() : null);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
