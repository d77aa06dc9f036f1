/*
 * Polls the cost of one order every 30 seconds and hands each returned billing model to a
 * listener. A caller builds an instance, sets the order with model and the listener with
 * addCallBack, then calls startLoop. RxTimerUtil invokes doNext on each tick, which posts the
 * order's fields through OrderServiceImpl.getOrderCost. stopLoop cancels requests carrying the
 * class tag and stops the timer.
 */
package com.zentafen.android.apilib.service.order;

import android.util.Log;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderBillingModel;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.Utils.Logger;

import java.util.HashMap;

public final class OrderBillingManager implements RxTimerUtil.IRxNext {
    /**
     * 1000 * 30 = 30000 ms between polls.
     */
    private static final int LOOP_TIME_IN_MILL = 1000 * 30;

    /**
     * Static, so it is shared by every instance; all cost requests sent under it can be cancelled
     * together in stopLoop.
     */
    public final static String TAG = OrderBillingManager.class.getName();

    private OrderInfo orderInfo;
    private OnOrderBillingReturnCallback onOrderBillingReturnCallback;

    public final OrderBillingManager model(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    public final OrderBillingManager addCallBack(OnOrderBillingReturnCallback onOrderBillingReturnCallback) {
        this.onOrderBillingReturnCallback = onOrderBillingReturnCallback;
        return this;
    }

    private OrderBillingManager() {
    }

    public static final OrderBillingManager build() {
        return new OrderBillingManager();
    }

    /**
     * Without an order nothing is scheduled, so model must be called before startLoop.
     */
    public final OrderBillingManager startLoop() {
        if (orderInfo == null) {
            return this;
        }
        RxTimerUtil.interval(LOOP_TIME_IN_MILL, this);
        return this;
    }

    public final OrderBillingManager stopLoop() {
        // Cost requests already sent under TAG are cancelled as well as the timer itself.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        RxTimerUtil.cancel();
        return this;
    }

    @Override
    public void doNext(long number) {
        if (orderInfo == null) return;

        Logger.e("cexo", "OrderBillingManager.doNext():" + number);
        HashMap<String, Object> getOrderCostParams = new HashMap<>();
        getOrderCostParams.put("city", orderInfo.city);
        getOrderCostParams.put("service_order_id", orderInfo.serviceOrderId);
        getOrderCostParams.put("car_type_id", orderInfo.carTypeId);
        getOrderCostParams.put("product_type_id", orderInfo.productTypeId);
        getOrderCostParams.put("fixed_product_id", orderInfo.fixedProductId);
        // The callback is tagged with TAG, which is what lets stopLoop cancel it.
        OrderServiceImpl.getInstance().getOrderCost(getOrderCostParams, new RequestCallBack<OrderBillingModel>(TAG) {
            @Override
            public void onNext(BaseResult<OrderBillingModel> baseResult) {
                super.onNext(baseResult);
                Log.e(OrderBillingManager.TAG, "initOrderBillingManager-----");
                // The listener receives getResult, which can be null even when baseResult is not.
                // Nothing is delivered if no listener was set.
                if (baseResult != null) {
                    if (onOrderBillingReturnCallback != null) {
                        onOrderBillingReturnCallback.onResult(baseResult.getResult());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to the base callback and never reach the listener.
                super.onError(e);
            }
        });
    }

    public interface OnOrderBillingReturnCallback {
        abstract void onResult(OrderBillingModel orderBillingModel);
    }
}
