/*
 * Shows a reserved order whose car is being reassigned and opens its booking details on tap.
 * performLayout sets fixed texts, clears the passenger, car and time fields, and turns the
 * dispatch-car image on. performClickEvent fetches the order with an empty coordinate type. When
 * the response holds an order, it stores the fast-payment switch and opens
 * SubscribeOrderDetailActivity with a booking title.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.IJourneyView;
import com.zentafen.android.YDBiz.Order.OrderEnd.SubscribeOrderDetailActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;

/**
 * 预定单指派状态:改派中
 */

public class ReDispatchState implements IJourneyState {
    /**
     * Class name handed to RequestCallBack as the tag of the order request.
     */
    private static final String TAG = ReDispatchState.class.getName();

    private static final String STATE_TEXT="正在改派";
    /**
     * No field of journeyInfo is read here. Unlike the other states, brand and plate get empty
     * strings rather than null, and the dispatch-car image is shown.
     */
    @Override
    public void performLayout(IJourneyView journeyView, HomeNotificationEntity journeyInfo) {

        /**
         * 顶部状态文字
         */
        journeyView.setStateText(ReDispatchState.STATE_TEXT);


        /**
         * 提示文案
         */
        journeyView.setJourneyTips("正在调派其他车辆,请稍候...");
        /**
         * 时间 用车时间 === 乘车时间
         */
        journeyView.setJourneyTime(null);


        /**
         * 乘客信息 用车人姓名!
         */

        journeyView.setOtherState(false);
        journeyView.setPassenger("");

        /**
         * 车辆品牌 车牌号码
         */
        journeyView.setCarBrand("");

        journeyView.setCarNum("");

        /**
         * 调度车型 车辆图片
         */
        journeyView.setDispatchCarImage(true);



        /**
         * 消息角标
         */
        journeyView.setMsgNum(0);
    }

    /**
     * No order-id or network check precedes the request, and no business_type test decides which
     * screen opens.
     */
    @Override
    public void performClickEvent(final Context context, HomeNotificationEntity journeyInfo) {
        // The coordinate type is sent as an empty string instead of the current city's value.
        OrderServiceImpl.getInstance().getOrderInfo(String.valueOf(journeyInfo.getService_order_id()), "", new RequestCallBack<OrderInfo>(TAG) {

            @Override
            public void onStart() {
                super.onStart();
                YDProgress.showProgress(context, "请稍候...");

            }
            @Override
            public void onNext(BaseResult<OrderInfo> result) {
                super.onNext(result);
                // Only a null order stops here; any result holding an order opens the details,
                // whatever its retCode.
                OrderInfo orderInfo = result.getResult();
                if (orderInfo == null) {
                    return;
                }
                int fastPaySwitch=orderInfo.getFast_payment_switch();
                YDSharePreference.getInstance().setFastPaymentSwitch(fastPaySwitch);
                Intent intent=new Intent(context, SubscribeOrderDetailActivity.class);
                intent.putExtra("borderentity_key",orderInfo);
                // reserve_titl carries the screen title 预订信息 alongside the order under
                // borderentity_key.
                intent.putExtra("reserve_titl","预订信息");
                context.startActivity(intent);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                YDProgress.closeProgress();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures are only logged under the tag JourneyCenter before the progress closes;
                // no toast is shown.
                Log.i("JourneyCenter", "onError:" + e.getMessage());
                YDProgress.closeProgress();
            }
        });

    }
}
