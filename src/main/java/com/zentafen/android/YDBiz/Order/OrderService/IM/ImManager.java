/*
 * Watches for the order-status-change broadcast and, on each one, fetches the current details of
 * the held order and reports them to one listener. registerOrderStatusReceiver must come before
 * unregisterOrderStatusReceiver, and both before Clear, which drops the context and cancels
 * requests tagged with TAG.
 */
package com.zentafen.android.YDBiz.Order.OrderService.IM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

/**
 * Activity辅助类：处理BroadcastReceiver
 *      1、订单状态改变的广播
 */
public class ImManager {
    public static String TAG = ImManager.class.getName();

    private OnOrderStatusChangeListener changeListener;
    IntentFilter intentFilter;
    private Context mContext;

    /**
     * Replaced by each successful fetch, so later broadcasts request the latest held order.
     */
    private OrderInfo orderEntity;
    private OrderStatusReceiver statusReceiver;

    public static final String ORDER_STATUS_CHANGE_ACTION = "order_status_change_action";


    public void setOrderEntity(OrderInfo orderEntity) {
        this.orderEntity = orderEntity;
    }

    public interface OnOrderStatusChangeListener {
        void onOrderStatusChange(OrderInfo orderInfo);
    }



    public ImManager(Context Context, OrderInfo entity) {

        mContext = Context;
        orderEntity = entity;
        statusReceiver = new OrderStatusReceiver();
        intentFilter = new IntentFilter(ORDER_STATUS_CHANGE_ACTION);
    }

    public void registerOrderStatusReceiver() {
        if (statusReceiver == null) {
            // A receiver nulled by unregister is recreated here, so the register/unregister pair
            // can be repeated.
            statusReceiver = new OrderStatusReceiver();
        }
        mContext.registerReceiver(statusReceiver, intentFilter);
    }

    public void unregisterOrderStatusReceiver() {
        if (statusReceiver != null) {
            mContext.unregisterReceiver(statusReceiver);
            // Nulling the receiver makes a second unregister a no-op.
            statusReceiver = null;
        }
    }

    public void setChangeListener(OnOrderStatusChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void Clear() {
        mContext = null;
        // Requests started by the receiver carry TAG, so this cancel call targets them.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
    }

    class OrderStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored when no order is held; the fetch uses the coordinate type of
            // the city currently shown.
            if (intent.getAction().equals(ORDER_STATUS_CHANGE_ACTION) && orderEntity != null) {
                OrderServiceImpl.getInstance().getOrderInfo(String.valueOf(orderEntity.serviceOrderId), MapCurrentInfo.getInstance().getCurrentShowCity().getCoordinateType().getValue(), new RequestCallBack<OrderInfo>(TAG) {

                    @Override
                    public void onNext(BaseResult<OrderInfo> entity) {
                        super.onNext(entity);
                        // Only return code 200 replaces the held order; otherwise the listener
                        // still gets the previous one, and a failed request calls no listener.
                        if (entity.getRetCode() == 200) {
                            orderEntity = entity.getResult();
                        }
                        if (changeListener != null) {
                            changeListener.onOrderStatusChange(orderEntity);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        }

    }


}
