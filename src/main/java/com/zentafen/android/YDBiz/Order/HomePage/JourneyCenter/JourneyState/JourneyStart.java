/*
 * Fills the journey card for a trip under way and handles taps on it. Unlike the finished and
 * canceled states, performLayout shows the car: a taxi label or brand with colour, the plate, the
 * model photo and the unread message count. performClickEvent fetches the order when the entity
 * has a positive id. It opens TravelActivity for business type 10 with a Umeng analytics event,
 * and caches the order JSON and fast-payment switch. Otherwise it opens TravelActivity from the
 * cached JSON.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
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
 * 行程中 形态 行程开始状态!
 */
public class JourneyStart implements IJourneyState{

    /**
     * Class name handed to RequestCallBack as the tag of the order request.
     */
    private static final String TAG = JourneyStart.class.getName();



    /**
     * 行程开始
     */
    private static final String JOURNEY_START = "行程开始";

    /**
     * Sets the state text, the passenger line and an empty time string, then the car brand, plate
     * and photo. It hides the dispatch image and shows the entity's unread count.
     */
    @Override
    public void performLayout(IJourneyView journeyView, HomeNotificationEntity journeyInfo) {


        /**
         * 顶部状态文字
         */
        journeyView.setStateText(JourneyStart.JOURNEY_START);



        /**
         * 乘客信息 用车人姓名!
         */
        if (!TextUtils.isEmpty(journeyInfo.getPassenger_phone()) && !journeyInfo.getPassenger_phone().equals(UserCenter.getInstance().getUserPhone())) {
            // Reached only when the passenger phone is set and differs from the signed-in user's
            // phone; the card shows the passenger's name followed by 用车 with the other-person flag
            // on.
            journeyView.setPassenger(journeyInfo.getPassenger_name() + "用车");
            journeyView.setOtherState(true);
        } else {
            // An empty passenger phone or the user's own: no name, flag off.
            journeyView.setPassenger("");
            journeyView.setOtherState(false);
        }

        /**
         * 时间 用车时间 === 乘车时间
         */
        journeyView.setJourneyTime("");





        /**
         * 车辆品牌 车牌号码
         */
        if (journeyInfo.isTaxi()) {
            // A taxi shows the fixed label 出租车 in place of brand and colour; otherwise brand and
            // colour are joined by one space.
            journeyView.setCarBrand("出租车");
        } else {
            journeyView.setCarBrand(journeyInfo.getCar_brand()+" "+journeyInfo.getColor());
        }

        // The plate is shown for taxis and other cars alike.
        journeyView.setCarNum(journeyInfo.getVehicle_number());

        /**
         * 车辆图片
         */
        journeyView.setCarImage(journeyInfo.getCar_model_photo());


        /**
         * 调度车型 车辆图片
         */
        journeyView.setDispatchCarImage(false);



        /**
         * 消息角标
         */
        journeyView.setMsgNum(journeyInfo.unReadNum);

    }

    /**
     * Queries the server only for a non-null entity whose order id, parsed by BaseTypeUtils.stol,
     * is above zero; otherwise the cache branch runs.
     */
    @Override
    public void performClickEvent(final Context context, HomeNotificationEntity journeyInfo) {
        if (journeyInfo != null && BaseTypeUtils.stol(journeyInfo.getService_order_id()) > 0) {
            // Offline: toast the network error, close full-screen progress and return without a
            // request.
            if (!NetUtil.isNetAvaliable(context)) {
                YDToastUtils.toastMsg(context, R.string.net_error);
                YDProgress.closeFullScreenProgress();
                return;
            }
            // The request carries the order id and the coordinate type of the city currently shown
            // on the map.
            OrderServiceImpl.getInstance().getOrderInfo(journeyInfo.getService_order_id(), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(TAG) {
                @Override
                public void onStart() {
                    super.onStart();
                    YDProgress.showProgress(context, "请稍候...");
                }

                @Override
                public void onNext(BaseResult<OrderInfo> result) {
                    super.onNext(result);
                    if (result != null) {
                        // A retCode other than 200 toasts the server message; a null result does
                        // nothing.
                        if (result.getRetCode() == 200) {
                            OrderInfo info = result.getResult();
                            if (info != null && Long.valueOf(info.getServiceOrderId())>0) {
                                if (info.getBusiness_type() == 10) {
                                    Intent intent = new Intent(context, TravelActivity.class);
                                    intent.putExtra("borderentity_key", info);
                                    context.startActivity(intent);
                                    // The message_trip analytics event is recorded only when
                                    // TravelActivity opens from a fetched order, never from the
                                    // cache branch.
                                    MobclickAgent.onEvent(context,"message_trip");
                                }
                                // Caches the order JSON under its service order id and stores its
                                // fast-payment switch, for any business type.
                                YDSharePreference.getInstance().saveMsgCenterJourney(new Gson().toJson(info), info.serviceOrderId);
                                int fastPaySwitch = info.getFast_payment_switch();
                                YDSharePreference.getInstance().setFastPaymentSwitch(fastPaySwitch);
                                return;
                            }
                        } else {
                            YDToastUtils.toastMsg(context, result.getRetMsg());
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    YDProgress.closeProgress();
                }
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    YDProgress.closeProgress();

                    YDToastUtils.toastMsg(context, R.string.net_error);
                }
            });

        }else{
            //use cache
            String journeyAck = YDSharePreference.getInstance().getMsgCenterJourney(journeyInfo.getService_order_id());
            // Rebuilds the order from cached JSON and opens TravelActivity only for an entity
            // business_type of 10.
            OrderInfo info1 = new Gson().fromJson(journeyAck, OrderInfo.class);
            if (journeyInfo.business_type == 10) {
                Intent intent = new Intent(context, TravelActivity.class);
                intent.putExtra("borderentity_key", info1);
                context.startActivity(intent);
            }
        }

    }
}
