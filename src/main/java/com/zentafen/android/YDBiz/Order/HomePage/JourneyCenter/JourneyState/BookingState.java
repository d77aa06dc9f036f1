/*
 * Drives the home-page journey card for a booked order. performLayout copies fields of a
 * HomeNotificationEntity into an IJourneyView, and performClickEvent opens an order screen for
 * that entity. A click whose service order id converts to a positive number fetches fresh details
 * from OrderServiceImpl, opens SubscribeOrderDetailActivity or TravelActivity, and saves the order
 * as JSON in YDSharePreference under its id. Any other click reads that saved JSON back, so the
 * cache path only finds data after an earlier successful fetch for the same id.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.IJourneyView;
import com.zentafen.android.YDBiz.Order.OrderEnd.SubscribeOrderDetailActivity;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

/**
 * 预订成功
 */

public class BookingState implements IJourneyState {

    /**
     * Passed to the constructor of each RequestCallBack created in this class.
     */
    private static final String TAG = BookingState.class.getName();
    /**
     * Status label, set after the passenger branch in performLayout.
     */
    private static final String STATE_TEXT = "预订成功";

    /**
     * Where the start time is shown depends on who rides. For another passenger, the name goes in
     * the passenger slot and the time in the journey-time slot. For the user's own ride, the time
     * moves into the passenger slot and journey time is blank. Product type 17 shows no time in
     * either case.
     */
    @Override
    public void performLayout(IJourneyView btnState, HomeNotificationEntity entity) {
        // the ride was booked for another passenger
        if (!TextUtils.isEmpty(entity.getPassenger_phone())
                && !entity.getPassenger_phone().equals(UserCenter.getInstance().getUserPhone())) {
            btnState.setPassenger(entity.getPassenger_name() + "用车");
            // Product type 17 leaves the time empty. Any other type has DateUtil format
            // expect_start_time in the entity's own timezone.
            if (entity.getProduct_type_id() == 17) {
                btnState.setJourneyTime("");
            } else {
                btnState.setJourneyTime(DateUtil.formatMsgCenterView(entity.expect_start_time, entity.timezone));
            }
            btnState.setOtherState(true);
        } else {
            if (entity.getProduct_type_id() == 17) {
                btnState.setPassenger("");
            } else {
                // The user's own ride puts the start time in the passenger slot, so the
                // journey-time slot is cleared just below.
                btnState.setPassenger(DateUtil.formatMsgCenterView(entity.expect_start_time, entity.timezone));
            }
            btnState.setJourneyTime("");
            btnState.setOtherState(false);
        }
        btnState.setStateText(STATE_TEXT);
        btnState.setJourneyTips("");
        // Taxis get a fixed label. Other cars join brand and colour with one space, so brand "A"
        // and colour "white" give "A white". A null part shows as "null" through string
        // concatenation.
        if (entity.isTaxi()) {
            btnState.setCarBrand("出租车");
        } else {
            btnState.setCarBrand(entity.getCar_brand() + " " + entity.getColor());
        }
        btnState.setCarNum(entity.getVehicle_number());
        btnState.setCarImage(entity.getCar_model_photo());
        // False here; DispatchState sets this flag to true.
        btnState.setDispatchCarImage(false);
        btnState.setMsgNum(entity.unReadNum);
    }

    /**
     * The request path runs only when entity is non-null and BaseTypeUtils.stol turns its service
     * order id into a value above zero. Otherwise the else branch uses the cached JSON and makes
     * no request.
     */
    @Override
    public void performClickEvent(final Context context, HomeNotificationEntity entity) {
        if (entity != null && BaseTypeUtils.stol(entity.getService_order_id()) > 0) {
            // When offline, it shows the network toast, closes any full-screen progress and
            // returns before the request is made, so no callback runs.
            if (!NetUtil.isNetAvaliable(context)) {
                YDToastUtils.toastMsg(context, R.string.net_error);
                YDProgress.closeFullScreenProgress();
                return;
            }
            // The current city's coordinate type is sent with the request. The progress dialog
            // opens in onStart and closes in onCompleted or onError.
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

                // Three outcomes: a null result does nothing, return code 200 opens a screen and
                // caches, and any other code shows the server message.
                @Override
                public void onNext(BaseResult<OrderInfo> orderInfoBaseResult) {
                    super.onNext(orderInfoBaseResult);
                    if (orderInfoBaseResult != null) {
                        if(orderInfoBaseResult.getRetCode() == 200){
                            OrderInfo orderDetailEntity = orderInfoBaseResult.getResult();
                            // A missing order, or one whose id is not positive, returns here with
                            // no screen opened and nothing cached.
                            if (orderDetailEntity == null || (Long.valueOf  (orderDetailEntity.getServiceOrderId()) <= 0)) {
                                return;
                            }
                            // Only business type 10 opens a screen. Order types 20 and 40 go to
                            // SubscribeOrderDetailActivity and all others to TravelActivity, each
                            // carrying the OrderInfo under BORDER_ENTITY_KEY.
                            if (orderDetailEntity.getBusiness_type() == 10) {
                                if (orderDetailEntity.getOrder_type() == 20 || orderDetailEntity.getOrder_type() == 40 ) {
                                    Intent subIntent = new Intent(context, SubscribeOrderDetailActivity.class);
                                    subIntent.putExtra(IJourneyState.BORDER_ENTITY_KEY, orderDetailEntity);
                                    context.startActivity(subIntent);
                                } else {
                                    Intent subIntent = new Intent(context, TravelActivity.class);
                                    subIntent.putExtra(BORDER_ENTITY_KEY, orderDetailEntity);
                                    context.startActivity(subIntent);
                                }
                            }
                            // Runs for every valid order, whatever its business type, so the cache
                            // branch can later find it by this id. The fast-payment switch is
                            // stored as well.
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

                // On failure it closes the dialog itself and shows the generic network-error
                // string.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();
                    YDToastUtils.toastMsg(context, R.string.net_error);
                }
            });
        } else {//从缓存获取json并解析
            // Reads the JSON saved by an earlier successful fetch under the same id. Gson returns
            // null when given a null string, and the check below handles that.
            String orderJsonData = YDSharePreference.getInstance().getMsgCenterJourney(entity.getService_order_id());
            OrderInfo orderDetailEntity = new Gson().fromJson(orderJsonData, OrderInfo.class);
            // Needs a parsed order and business type 10 on the notification entity, not on the
            // cached order.
            if(orderDetailEntity != null && entity.business_type == 10){
                // Compares the cached order's user id, as text, with the current user's id. Cached
                // 42 against current "42" opens TravelActivity, and any mismatch opens
                // SubscribeOrderDetailActivity.
                if(String.valueOf(orderDetailEntity.getUserId()).equals(UserCenter.getInstance().getUserId())){

                    Intent subIntent = new Intent(context, TravelActivity.class);
                    subIntent.putExtra(BORDER_ENTITY_KEY, orderDetailEntity);
                    context.startActivity(subIntent);
                }else{
                    Intent subIntent = new Intent(context, SubscribeOrderDetailActivity.class);
                    subIntent.putExtra(IJourneyState.BORDER_ENTITY_KEY, orderDetailEntity);
                    context.startActivity(subIntent);

                }
            }

        }
    }
}
