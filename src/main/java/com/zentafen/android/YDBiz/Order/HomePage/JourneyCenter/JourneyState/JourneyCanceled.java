/*
 * Fills the journey card for a canceled trip and handles taps on it. performLayout clears the car,
 * time, image and badge fields and sets the passenger line. It adds a red, enlarged
 * cancellation-fee tip when one applies. performClickEvent fetches the latest order from the
 * server when the entity carries a positive order id. It opens CancelTripAfterActivity for
 * business type 10 and caches the order as JSON in YDSharePreference. Without such an id it
 * rebuilds the order from that cache and opens the same activity.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.baidu.mapapi.BMapManager;
import com.google.gson.Gson;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.IJourneyView;
import com.zentafen.android.YDBiz.Order.OrderService.cancelorder.view.CancelTripAfterActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.NetUtil;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

/**
 * 行程中 形态 行程取消状态!
 */
public class JourneyCanceled implements IJourneyState{

    /**
     * Class name handed to RequestCallBack as the tag of the order request.
     */
    private static final String TAG = JourneyCanceled.class.getName();

    /**
     *  行程取消
     */
    private static final String STATE_TEXT = "行程取消";


    /**
     * Sets every card field for this state, passing null, false and 0 for the car brand, plate,
     * time, both car images and the message badge.
     */
    @Override
    public void performLayout(IJourneyView journeyView, HomeNotificationEntity journeyInfo) {

        /**
         * 顶部状态文字
         */
        journeyView.setStateText(JourneyCanceled.STATE_TEXT);


        /**
         * 车辆品牌 车牌号码
         */
        journeyView.setCarBrand(null);
        journeyView.setCarNum(null);


        /**
         * 时间 用车时间 === 乘车时间
         */
        journeyView.setJourneyTime(null);



        /**
         * 调度车型 车辆图片
         */
        journeyView.setDispatchCarImage(false);
        journeyView.setCarImage(false);


        /**
         * 消息角标
         */
        journeyView.setMsgNum(0);

        /**
         * 乘客信息 用车人姓名!
         */
        if (!TextUtils.isEmpty(journeyInfo.getPassenger_phone()) && !journeyInfo.getPassenger_phone().equals(UserCenter.getInstance().getUserPhone())) {
            // Reached only when a passenger phone is set and differs from the signed-in user's
            // phone, i.e. the ride was booked for someone else. The card then shows the
            // passenger's name followed by 用车 and turns the other-person flag on.
            journeyView.setPassenger(journeyInfo.getPassenger_name() + "用车");
            journeyView.setOtherState(true);
        } else {
            // Covers an empty passenger phone or one equal to the user's own: no name, flag off.
            journeyView.setPassenger("");
            journeyView.setOtherState(false);
        }


        // The fee tip appears only when pay_status is 1 or 2 and the amount parses above zero;
        // otherwise this method makes no setJourneyTips call.
        if ((journeyInfo.pay_status == 1 || journeyInfo.pay_status == 2) && Double.valueOf(journeyInfo.pay_amount)>0) {
            // The prefix 需支付取消费 is six characters, so the amount always starts at index 6.
            String journeyTips = "需支付取消费" + Double.valueOf(journeyInfo.pay_amount) + "元";
            SpannableString journeyTipsSpan = new SpannableString(journeyTips);
            // The span runs from 6 to length minus 1, covering just the number and leaving the
            // trailing 元. For pay_amount 12.5 the text 需支付取消费12.5元 has length 11, so [6, 10)
            // covers 12.5, drawn at 20sp here and in red by the next span.
            journeyTipsSpan.setSpan(new AbsoluteSizeSpan((int)UIUtils.sp2px(BMapManager.getContext(), 20)), 6, journeyTipsSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            journeyTipsSpan.setSpan(new ForegroundColorSpan(Color.RED), 6, journeyTipsSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            journeyView.setJourneyTips(journeyTipsSpan);
        }
    }

    /**
     * Queries the server only for a non-null entity whose service order id, parsed by
     * BaseTypeUtils.stol, is above zero; every other case falls to the cache branch.
     */
    @Override
    public void performClickEvent(final Context context, HomeNotificationEntity journeyInfo) {
        if (journeyInfo != null && BaseTypeUtils.stol(journeyInfo.getService_order_id()) > 0) {
            // Offline: toast the network error, close any full-screen progress and stop before any
            // request is sent.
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
                    // This progress dialog is closed again in onCompleted or onError.
                    YDProgress.showProgress(context, "请稍候...");
                }

                @Override
                public void onNext(BaseResult<OrderInfo> result) {
                    super.onNext(result);
                    if (result != null) {
                        // A retCode other than 200 toasts the server's message; a null result does
                        // nothing.
                        if (result.getRetCode() == 200) {
                            OrderInfo info = result.getResult();
                            // Only an order with a positive service order id opens a screen or
                            // reaches the cache.
                            if (info != null && Long.valueOf(info.getServiceOrderId())>0) {
                                if (info.getBusiness_type() == 10) {
                                    Intent intent = new Intent(context, CancelTripAfterActivity.class);
                                    intent.putExtra("borderentity_key", info);
                                    context.startActivity(intent);
                                }
                                // Saves the order as JSON under its service order id for every
                                // fetched order, whatever its business type; the cache branch
                                // below reads these entries back through getMsgCenterJourney.
                                YDSharePreference.getInstance().saveMsgCenterJourney(new Gson().toJson(info), info.serviceOrderId);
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
            // Rebuilds the order from the cached JSON; as online, the activity opens only when the
            // entity's business_type is 10.
            OrderInfo info1 = new Gson().fromJson(journeyAck, OrderInfo.class);
            if (journeyInfo.business_type == 10) {
                Intent intent = new Intent(context, CancelTripAfterActivity.class);
                intent.putExtra("borderentity_key", info1);
                context.startActivity(intent);
            }
        }

    }


}
