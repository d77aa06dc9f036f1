/*
 * Polls the server for an order's current status after a guarantee step. Once the status is above
 * 1, it stores the status on the order model and opens the waiting page. getOrderById asks for the
 * status. If the status is 1 or less, it calls itself again after one second, up to three retries
 * counted in the static refreshOrderState. A failed response, an error, or running out of retries
 * resets the counter, closes the progress dialog and shows a toast. jumpToUserDecide also resets
 * the counter, and it casts mContext to Activity so it can finish the caller.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol.OrderCarWindControlAssureActivity;
import com.zentafen.android.YDBiz.Order.OrderCreate.windcontrol.OrderCarWindControlAssureNoCreditActivity;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.OrderStatusEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;

public class GetOrderUtil {


    /**
     * Retry count for the polling loop. It is static, so every polling run in the process shares
     * one count. Each way out of the loop puts it back to 0.
     */
    private static int refreshOrderState = 0;

    public static void getOrderById(final Context mContext,final String orderId, final OrderInfo orderDetailModle , final int show_few_car_tip, final int is_support_system_decidion, final String biddingID, final String biddingRate) {

        OrderServiceImpl.getInstance().getOrderCurrentStatus(orderId, new RequestCallBack<OrderStatusEntity>(TAG) {
            @Override
            public void onNext(BaseResult<OrderStatusEntity> result) {
                super.onNext(result);
                if (result != null && result.getRetCode() == 200) {
                    // Any status above 1 counts as ready. A null result body or a status of 1 or
                    // less goes to the retry branch.
                    if (result.getResult() != null && result.getResult().getStatus() > 1) {
                        orderDetailModle.status = result.getResult().getStatus();
                        jumpToUserDecide(orderDetailModle, orderId, mContext, show_few_car_tip, is_support_system_decidion, biddingID, biddingRate);
                    } else {
                        // Trace: the first call runs at count 0 and reposts. The runnable raises
                        // the count to 1, 2 and then 3 before each repeat call. The call made at
                        // count 3 gives up, so at most four status requests are sent.
                        if (refreshOrderState < 3) {
                            // new Handler() binds to the Looper of the thread running onNext, and
                            // the retry runs on that same thread one second later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshOrderState ++;
                                    getOrderById(mContext,orderId,orderDetailModle,show_few_car_tip,is_support_system_decidion, biddingID, biddingRate);
                                }
                            }, 1000);
                        } else {
                            refreshOrderState = 0;
                            YDProgress.closeProgress();
                            Toast.makeText(mContext, "担保遇到问题", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    refreshOrderState = 0;
                    YDProgress.closeProgress();
                    Toast.makeText(mContext, "担保遇到问题", Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshOrderState = 0;
                YDProgress.closeProgress();
                Toast.makeText(mContext, "担保遇到问题", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 跳转到抢单等待页
     */
    public static void jumpToUserDecide(OrderInfo orderDetailModle, String orderId, Context mContext,
                                        int show_few_car_tip, int is_support_system_decidion, String biddingID, String biddingRate) {

        // Resets the counter so that a later polling run starts again from zero retries.
        refreshOrderState = 0;
        orderDetailModle.serviceOrderId = orderId;
        //删除所担保用车页面
        ActivityControl.getInstance().removeActivity(OrderCarWindControlAssureNoCreditActivity.class);
        ActivityControl.getInstance().removeActivity(OrderCarWindControlAssureActivity.class);
        mContext.startActivity(UserDecideActivity.newIntent(mContext, orderDetailModle,
                show_few_car_tip,is_support_system_decidion, biddingID, biddingRate, null));
        ((Activity) mContext).finish();
    }

    private static final String TAG = GetOrderUtil.class.getName();

}
