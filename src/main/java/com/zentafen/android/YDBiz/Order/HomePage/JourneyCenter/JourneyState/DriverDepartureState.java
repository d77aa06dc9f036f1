/*
 * Drives the journey card once the car has set off. performLayout shows the car's brand, plate and
 * photo with an empty tip, plus a passenger label when someone else rides. performClickEvent opens
 * TravelActivity. For a positive service order id it first fetches the order from OrderServiceImpl
 * and caches it as JSON in YDSharePreference under that id. Otherwise it opens the order parsed
 * from that cache without any request.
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
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

/**
 * 车辆已出发
 */

public class DriverDepartureState implements IJourneyState {
    /**
     * Passed to the constructor of each RequestCallBack created here.
     */
    private static final String TAG = DriverDepartureState.class.getName();

    /**
     * Holds the same text that performLayout sets as a literal.
     */
    private static final String STATE_TEXT = "车辆已出发";


    /**
     * The passenger slot holds the rider's name plus a suffix only when someone else rides;
     * otherwise it is empty and the other-passenger flag is false. Tip and journey time are always
     * cleared.
     */
    @Override
    public void performLayout(IJourneyView btnState, HomeNotificationEntity entity) {
        // the ride was booked for another passenger
        if (!TextUtils.isEmpty(entity.getPassenger_phone())
                && !entity.getPassenger_phone().equals(UserCenter.getInstance().getUserPhone())) {
            btnState.setPassenger(entity.getPassenger_name() + "用车");
            btnState.setOtherState(true);
        } else {
            btnState.setPassenger("");
            btnState.setOtherState(false);
        }
        // Because this is a literal equal to STATE_TEXT, editing the constant alone does not
        // change the label shown.
        btnState.setStateText("车辆已出发");
        btnState.setJourneyTips("");
        btnState.setJourneyTime("");
        // Taxis get a fixed label. Other cars join brand and colour with one space, so brand "A"
        // and colour "white" give "A white". A null part shows as "null" through concatenation.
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
     * The request path needs a non-null entity whose service order id stol-converts above zero.
     * Every other case takes the cache branch and makes no request.
     */
    @Override
    public void performClickEvent(final Context context, HomeNotificationEntity entity) {
        if (entity != null && BaseTypeUtils.stol(entity.getService_order_id()) > 0) {
            // When offline, it shows the network toast, closes any full-screen progress and
            // returns before requesting, so no callback runs.
            if (!NetUtil.isNetAvaliable(context)) {
                YDToastUtils.toastMsg(context, R.string.net_error);
                YDProgress.closeFullScreenProgress();
                return;
            }

            // The request carries the current city's coordinate type, and the progress dialog
            // spans onStart to onCompleted or onError.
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
                            // A null order, or one with an id of zero or less, stops here with no
                            // screen opened and nothing saved.
                            if (orderDetailEntity == null || Long.valueOf(orderDetailEntity.getServiceOrderId()) <= 0) {
                                return;
                            }
                            // Business type 10 opens TravelActivity with the order; other types
                            // open nothing but are still cached.
                            if (orderDetailEntity.getBusiness_type() == 10) {
                                Intent subIntent = new Intent(context, TravelActivity.class);
                                subIntent.putExtra(IJourneyState.BORDER_ENTITY_KEY, orderDetailEntity);
                                context.startActivity(subIntent);
                            }
                            // Caches the JSON under its id for the cache branch; the fast-payment
                            // switch is not stored in this state.
                            YDSharePreference.getInstance().saveMsgCenterJourney(new Gson().toJson(orderDetailEntity),orderDetailEntity.serviceOrderId);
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
            // Reads what an earlier successful fetch saved for this id. Gson returns null for a
            // null string.
            String orderJsonData = YDSharePreference.getInstance().getMsgCenterJourney(entity.getService_order_id());
            OrderInfo orderDetailEntity = new Gson().fromJson(orderJsonData, OrderInfo.class);
            // Only the notification's business type is checked before opening TravelActivity with
            // the parsed order.
            if(entity.business_type == 10){
                Intent subIntent = new Intent(context, TravelActivity.class);
                subIntent.putExtra(BORDER_ENTITY_KEY, orderDetailEntity);
                context.startActivity(subIntent);
            }

        }
    }
}
