/*
 * Fills the journey card for a finished trip and handles taps on it. performLayout clears the car
 * and time fields and sets the passenger line. It then picks one tip: a review notice from
 * abnormal_mark, a billing-pending notice, or the amount due drawn in red. performClickEvent
 * follows the canceled state. With a positive order id it fetches the order, opens EndTripActivity
 * for business type 10, and caches the order JSON and its fast-payment switch in
 * YDSharePreference. Without one it opens the activity from the cached JSON.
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
import com.zentafen.android.YDBiz.Order.OrderEnd.EndTripActivity;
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
 * 行程中 形态 行程结束状态!
 */
public class JourneyEnd implements IJourneyState{

    /**
     * Class name handed to RequestCallBack as the tag of the order request.
     */
    private static final String TAG = JourneyEnd.class.getName();

    /**
     * 行程结束状态
     */
    private static final String STATE_TEXT = "行程结束";


    /**
     * Clears brand, plate and time with null. It then sets the passenger line, the tip, the car
     * photo, the dispatch image and the badge, in that order.
     */
    @Override
    public void performLayout(IJourneyView journeyView, HomeNotificationEntity journeyInfo) {

        /**
         * 顶部状态文字
         */
        journeyView.setStateText(JourneyEnd.STATE_TEXT);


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
         * 乘客信息 用车人姓名!
         */
        if (!TextUtils.isEmpty(journeyInfo.getPassenger_phone()) && !journeyInfo.getPassenger_phone().equals(UserCenter.getInstance().getUserPhone())) {
            // Reached only when the passenger phone is set and differs from the signed-in user's
            // phone. The card then shows the passenger's name followed by 用车 and turns the
            // other-person flag on.
            journeyView.setPassenger(journeyInfo.getPassenger_name() + "用车");
            journeyView.setOtherState(true);
        } else {
            // An empty passenger phone or the user's own phone: no name, flag off.
            journeyView.setPassenger("");
            journeyView.setOtherState(false);
        }


        /***
         * 异常提示文案
         */
        String performText = "";
        // abnormal_mark 1 and 3 give the same verification notice and 2 gives the bill-dispute
        // notice. Any other value leaves performText empty, so the billing branch below decides
        // the tip.
        switch (journeyInfo.abnormal_mark) {
            case 1:
                performText = "为了保护您的利益，我们正在进行核查，请稍等...";
                break;
            case 3:
                performText = "为了保护您的利益，我们正在进行核查，请稍等...";
                break;
            case 2:
                performText = "正在核查您的账单疑议...";
                break;
        }
        if (TextUtils.isEmpty(performText)) {
            // While the fee is not computed (is_fee_computed anything but 1), the tip reads 账单确认中
            // whatever pay_status holds.
            if (journeyInfo.is_fee_computed != 1) {
                journeyView.setJourneyTips("账单确认中");
            } else if ((journeyInfo.pay_status == 1 || journeyInfo.pay_status == 2)) {
                // A computed fee with pay_status 1 or 2 shows the amount; any other pay_status
                // makes no tip call here.
                String journeyTips = null;

                // Positive amounts print through Double, so "8" gives "需支付8.0元". Zero uses the
                // literal "需支付0元", as does a negative amount.
                if (Double.valueOf(journeyInfo.pay_amount) > 0) {
                    journeyTips = "需支付" + Double.valueOf(journeyInfo.pay_amount) + "元";
                } else {
                    journeyTips = "需支付0元";
                }

                // 需支付 is three characters, so [3, length minus 1) covers exactly the amount.
                // 需支付8.0元 has length 7 and [3, 6) covers 8.0; 需支付0元 has length 5 and [3, 4) covers
                // 0. The amount is drawn at 18sp and in red.
                SpannableString journeyTipsSpan = new SpannableString(journeyTips);
                journeyTipsSpan.setSpan(new AbsoluteSizeSpan((int) UIUtils.sp2px(BMapManager.getContext(), 18)), 3, journeyTipsSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                journeyTipsSpan.setSpan(new ForegroundColorSpan(Color.RED), 3, journeyTipsSpan.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                journeyView.setJourneyTips(journeyTipsSpan);

            }
        }else{
            // A non-empty abnormal notice takes priority over every billing tip.
            journeyView.setJourneyTips(performText);
        }

        /**
         * 调度车型 车辆图片
         */
        journeyView.setCarImage(journeyInfo.car_model_photo);

        // Unlike the canceled state, the car model photo stays on the card while the dispatch
        // image is hidden.
        journeyView.setDispatchCarImage(false);
        /**
         * 消息角标
         */
        journeyView.setMsgNum(0);
    }

    @Override
    public void performClickEvent(final Context context, HomeNotificationEntity journeyInfo) {
        // Queries the server only for a non-null entity whose order id, parsed by
        // BaseTypeUtils.stol, is above zero; otherwise the cache branch runs.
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
                                    Intent intent = new Intent(context, EndTripActivity.class);
                                    intent.putExtra("borderentity_key", info);
                                    context.startActivity(intent);
                                }
                                // Caches the order JSON under its service order id, for any
                                // business type, for the cache branch below.
                                YDSharePreference.getInstance().saveMsgCenterJourney(new Gson().toJson(info), info.serviceOrderId);
                                // Stores the fast-payment switch for every order that passes the
                                // id check, not only those that open EndTripActivity.
                                int fastPaySwitch = info.getFast_payment_switch();
                                YDSharePreference.getInstance().setFastPaymentSwitch(fastPaySwitch);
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
            // Rebuilds the order from cached JSON and opens EndTripActivity only for an entity
            // business_type of 10.
            OrderInfo info1 = new Gson().fromJson(journeyAck, OrderInfo.class);
            if (journeyInfo.business_type == 10) {
                Intent intent = new Intent(context, EndTripActivity.class);
                intent.putExtra("borderentity_key", info1);
                context.startActivity(intent);
            }
        }

    }

}
