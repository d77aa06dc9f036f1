/*
 * Submits the passenger's chosen driver for an order and moves the screen on according to the
 * server's return code. submit stores the order in a field, shows a progress indicator and calls
 * selectDriver. Codes 200 and 516 lead to toJourneyActivity, which fetches the full order and
 * opens TravelActivity; other codes show dialogs or return home through toMainActivity.
 * toJourneyActivity reads the order that submit stored, so submit must run first. The caller's
 * UserDecideCallback stops its own engine and reacts to codes 403 and 523, and destory cancels
 * pending requests under two fixed tags.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.event.PageSwitchEvent;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.YDBiz.Order.OrderService.TravelActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

public class UserDecideManager {
    private static final String TAG = UserDecideManager.class.getName();

    /**
     * Order from the latest submit; it is replaced on every call and read again by the response
     * handlers and toJourneyActivity.
     */
    private OrderInfo bOrderEntity;
    private static UserDecideManager instance;

    private UserDecideManager() {

    }


    /**
     * Creates the single shared instance on the first call and returns that same object
     * afterwards, so the stored order outlives each screen that uses it.
     */
    public static UserDecideManager getInstance() {
        if(instance == null)
            instance = new UserDecideManager();
        return instance;
    }


    public void destory() {
        YDNetworkUtils.getInstance().cancelRequestWithTag("decision_driver");
        YDNetworkUtils.getInstance().cancelRequestWithTag("GET_ORDER_DETAIL");
    }

    /**
     * A null callback is allowed, since every use is null-checked. The progress indicator is
     * closed in both onNext and onError.
     */
    public void submit(final Activity activity, OrderInfo bOrderEntity, final UserDecideCallback callback) {
        this.bOrderEntity = bOrderEntity;
        YDProgress.showProgressNoBack(activity);
        OrderServiceImpl.getInstance().selectDriver(String.valueOf(this.bOrderEntity.serviceOrderId),
                String.valueOf(this.bOrderEntity.driverId),
                String.valueOf(this.bOrderEntity.passengerSms),
                "" + this.bOrderEntity.coupon_member_id,
                String.valueOf(this.bOrderEntity.passengerName),
                String.valueOf(this.bOrderEntity.passengerPhone),
                bOrderEntity.getHas_withdraw_compensation(),
                new RequestCallBack<BaseResult>(TAG) {
                    @Override
                    public void onNext(final BaseResult baseResult) {
                        super.onNext(baseResult);
                        // A null response skips every branch and only closes the progress
                        // indicator below.
                        if (baseResult != null) {
                            switch (baseResult.getRetCode()) {
                                // Shows the server's own message and hands the code to
                                // callback.dismiss only when the user confirms.
                                case 403:
                                    YDDialog.show(activity, baseResult.getRetMsg(), "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this,v);
                                            if (callback != null)
                                                callback.dismiss(baseResult.getRetCode());
                                        }
                                    }, false);
                                    break;
                                case 200://选择司机成功
                                    toJourneyActivity(activity, callback);
                                    break;
                                // Shows a dialog only and keeps the user on this screen to pick
                                // another coupon.
                                case 475://你的优惠卷已经被抢先使用
                                    YDDialog.show(activity,
                                            "抱歉，您所选的优惠券已被抢先使用，请您重新选择。",
                                            "知道了" );
                                    break;
                                // Confirming the dialog returns to the home screen, because the
                                // order's start time has passed.
                                case 511://选择司机已过用车开始时间
                                    YDDialog.show(activity, "选车时间已过", "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this,v);
                                            toMainActivity(activity);
                                        }
                                    }, false);
                                    break;
                                // Shows a dialog only; the user stays on this screen.
                                case 513: //暂无司机
                                    YDDialog.show(activity, "暂时没有司机接受您的用车请求", "确定");
                                    break;
                                case 516:
                                    toJourneyActivity(activity, callback);
                                    break;
                                // No dialog here: the caller alone decides what to do with this
                                // code.
                                case 523:
                                    if (callback != null)
                                        callback.dismiss(baseResult.getRetCode());
                                    break;
                                // Only orders with a nonzero corporateId get this message. A
                                // personal order with corporateId 0 gets no dialog and stays on
                                // this screen.
                                case 530://权账户余额不足,请选择个人账户
                                    if (UserDecideManager.this.bOrderEntity.corporateId != 0) {
                                        YDDialog.show(activity, "您的企业账户余额不足，建议您选择个人账户订车", "确定");
                                    }
                                    break;
                                // Any code not listed shows the server's message and sends the
                                // user home on confirm.
                                default:
                                    YDDialog.show(activity, baseResult.getRetMsg(), "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this,v);
                                            toMainActivity(activity);
                                        }
                                    }, false);
                                    break;
                            }
                        }
                        YDProgress.closeProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YDProgress.closeProgress();
                        YDDialog.show(activity, "选择司机出错", "确定");
                    }
                });
    }

    /**
     * Loads the full order by the stored order's id and the current city's coordinate type, then
     * opens the trip screen. Success needs a non-null response with code 200 and a non-null
     * result. Anything else, or a network error, stops the caller's engine and returns home.
     */
    private void toJourneyActivity(final Activity activity, final UserDecideCallback callback) {
        YDProgress.showProgress(activity, "请稍候...");
        OrderServiceImpl.getInstance().getOrderInfo(String.valueOf(bOrderEntity.serviceOrderId),
                MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<OrderInfo>(TAG) {
                    @Override
                    public void onNext(BaseResult<OrderInfo> bOrderEntityBaseResult) {
                        super.onNext(bOrderEntityBaseResult);
                        if (null != bOrderEntityBaseResult && bOrderEntityBaseResult.getRetCode() == 200 && bOrderEntityBaseResult.getResult() != null) {
                            if (bOrderEntityBaseResult.getResult() != null) {
                                YDProgress.closeProgress();
                                OrderInfo orderInfo = bOrderEntityBaseResult.getResult();

                                if (callback != null)
                                    callback.stopEngineCallback();

                                if (null != orderInfo) {
                                    // Keeps the order's fast-payment setting in shared preferences
                                    // for later screens.
                                    int fast_payment_switch = bOrderEntityBaseResult.getResult().getFast_payment_switch();
                                    YDSharePreference.getInstance().setFastPaymentSwitch(fast_payment_switch);
                                }
                                Intent journeyActivityIntent = new Intent(activity, TravelActivity.class);
                                // Extras from UserDecideActivity are added only when it hosts this
                                // flow, and the entry time is passed only when it is positive.
                                if (activity instanceof UserDecideActivity) {
                                    if (((UserDecideActivity) activity).enterUserDecideDriverListTimeInSecond > 0) {
                                        journeyActivityIntent.putExtra("enterUserDecideDriverListTime", ((UserDecideActivity) activity).enterUserDecideDriverListTimeInSecond);
                                    }
                                    journeyActivityIntent.putExtra("driverLocation", ((UserDecideActivity) activity).driverLocation);
                                }

                                journeyActivityIntent.putExtra("borderentity_key",orderInfo);
                                journeyActivityIntent.putExtra(TravelActivity.COME_FROM_ORDER_DECIDE,true);
                                activity.startActivity(journeyActivityIntent);
                                // Finishing removes the driver-choice screen, so Back from the
                                // trip screen does not return to it.
                                activity.finish();
                            }
                        } else {
                            if (callback != null) {
                                callback.stopEngineCallback();
                            }
                            YDProgress.closeProgress();
                            // Logs the return code, or "null" when there was no response at all.
                            Logger.d("wong", "error------>" + (bOrderEntityBaseResult == null ? "null" : String.valueOf(bOrderEntityBaseResult.getRetCode())));
                            toMainActivity(activity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.stopEngineCallback();
                        }
                        YDProgress.closeProgress();
                        Logger.d("wong", "error------>" + e.toString());
                        toMainActivity(activity);
                    }
                });
    }


    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is reused and the
     * activities above it are cleared. The event then triggers the home page's switch animation
     * before this activity finishes.
     */
    private void toMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        PageSwitchEvent.sendRxBusToSwitchHomeAnim();
        activity.finish();
    }

    /**
     * stopEngineCallback is called whenever toJourneyActivity gets a response or an error. dismiss
     * receives code 403 after confirmation, or code 523 at once.
     */
    public interface UserDecideCallback {
        void stopEngineCallback();

        void dismiss(int retCode);
    }

}
