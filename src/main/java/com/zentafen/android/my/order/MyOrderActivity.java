/*
 * Order list screen built on MyOrderListBaseActivity with both the check box mode and the
 * car-coordinates mode turned off. A list click fetches the order details unless the order group
 * is 4 or 5.
 */
package com.zentafen.android.my.order;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;

public class MyOrderActivity extends MyOrderListBaseActivity {

    public static boolean isUserAbnoral, isRefreshForComment, isPaymented;


    @Override
    protected boolean isShowCheckBox() {
        return false;
    }

    @Override
    protected boolean isSendCarCoordinatesPage() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onListItemClick(OrderInfo info) {
        // 使用父类记录的 entityClick；order_group 为 4 或 5 的订单不查询详情
        if (entityClick.order_group != 4 && entityClick.order_group != 5) {
            getBussinesOrderInfo(entityClick.getServiceOrderId(), 0, entityClick);
        }
    }
}
