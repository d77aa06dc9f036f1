/*
 * Drives the journey card while a car is being dispatched. performLayout shows a waiting card with
 * no car details, and performClickEvent opens SubscribeOrderDetailActivity with a "reserve_titl"
 * title extra. When the service order id converts to a positive number, it fetches the order from
 * OrderServiceImpl and caches it as JSON in YDSharePreference under that id. Otherwise it parses
 * the JSON already cached under the entity's id. Unlike BookingState, both paths use the same
 * screen and never choose by order type or user.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.IJourneyView;
import com.zentafen.android.YDBiz.Order.OrderEnd.SubscribeOrderDetailActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

/**
 * 派单中
 */

public class DispatchState implements IJourneyState {
    /**
     * Passed to the constructor of each RequestCallBack created here.
     */
    private static final String TAG = DispatchState.class.getName();

    /**
     * Status label, set first in performLayout.
     */
    private static final String STATE_TEXT = "正在派车";

    /**
     * Reads nothing from the entity. It clears brand, number and passenger, shows a please-wait
     * tip, passes null for journey time, turns the dispatch image on and shows zero unread
     * messages whatever entity.unReadNum holds.
     */
    @Override
    public void performLayout(IJourneyView btnState, HomeNotificationEntity entity) {
        btnState.setStateText(STATE_TEXT);
        btnState.setCarBrand("");
        btnState.setCarNum("");
        btnState.setJourneyTips("请稍候...");
        btnState.setJourneyTime(null);
        btnState.setOtherState(false);
        btnState.setPassenger("");
        btnState.setDispatchCarImage(true);
        btnState.setMsgNum(0);
    }

    /**
     * The request path needs a non-null entity whose service order id stol-converts above zero.
     * Every other case takes the cache branch without any network call.
     */
    @Override
    public void performClickEvent(final Context context, HomeNotificationEntity entity) {
        if (entity != null && BaseTypeUtils.stol(entity.getService_order_id()) > 0) {
            // When offline, it shows the network toast, closes any full-screen progress and
            // returns before requesting, so no callback fires.
            if (!NetUtil.isNetAvaliable(context)) {
                YDToastUtils.toastMsg(context, R.string.net_error);
                YDProgress.closeFullScreenProgress();
                return;
            }

            // The request carries the current city's coordinate type. The progress dialog spans
            // onStart to onCompleted or onError.
            OrderServiceImpl.getInstance().getOrderInfo(entity.getService_order_id(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(TAG) {
                @Override
                public void onStart() {
                    super.onStart();
                    YDProgress.showProgress(context, "请稍候...");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    YDProgress.closeProgress();
                }

                @Override
                public void onNext(BaseResult<OrderInfo> orderInfoBaseResult) {
                    super.onNext(orderInfoBaseResult);
                    if (orderInfoBaseResult != null) {
                        if(orderInfoBaseResult.getRetCode() == 200){
                            OrderInfo orderDetailEntity = orderInfoBaseResult.getResult();
                            // A null order, or one with an id of zero or less, ends here with no
                            // screen opened and nothing saved.
                            if (orderDetailEntity == null || Long.valueOf(orderDetailEntity.getServiceOrderId()) <= 0) {
                                return;
                            }
                            // For business type 10 it always opens SubscribeOrderDetailActivity
                            // with the order and the title extra; other types open nothing but are
                            // still cached below.
                            if (orderDetailEntity.getBusiness_type() == 10) {
                                Intent subIntent = new Intent(context, SubscribeOrderDetailActivity.class);
                                subIntent.putExtra(IJourneyState.BORDER_ENTITY_KEY, orderDetailEntity);
                                subIntent.putExtra("reserve_titl", "预订信息");
                                context.startActivity(subIntent);
                            }
                            // Saves the order JSON under its id for the cache branch, then stores
                            // the fast-payment switch.
                            YDSharePreference.getInstance().saveMsgCenterJourney(new Gson().toJson(orderDetailEntity),orderDetailEntity.serviceOrderId);
                            int fast_payment_switch = orderDetailEntity.getFast_payment_switch();
                            YDSharePreference.getInstance().setFastPaymentSwitch(fast_payment_switch);
                        }else{
                            // A return code other than 200 shows the server's message and caches
                            // nothing.
                            YDToastUtils.toastMsg(context, orderInfoBaseResult.getRetMsg());
                        }
                    }
                }

                // On failure it closes the dialog and shows the generic network-error string.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDToastUtils.toastMsg(context, R.string.net_error);
                }
            });
        } else {//从缓存获取json并解析
            // Reads whatever an earlier successful fetch saved under this id. Gson yields null
            // when given a null string.
            String orderJsonData = YDSharePreference.getInstance().getMsgCenterJourney(entity.getService_order_id());
            OrderInfo orderDetailEntity = new Gson().fromJson(orderJsonData, OrderInfo.class);
            // Checks only the notification's business type, and puts the parsed order into the
            // extra exactly as Gson returned it.
            if(entity.business_type == 10){
                Intent subIntent = new Intent(context, SubscribeOrderDetailActivity.class);
                subIntent.putExtra(IJourneyState.BORDER_ENTITY_KEY, orderDetailEntity);
                subIntent.putExtra("reserve_titl", "预订信息");
                context.startActivity(subIntent);
            }
        }
    }
}
