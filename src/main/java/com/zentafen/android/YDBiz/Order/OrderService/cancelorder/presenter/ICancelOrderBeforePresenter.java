/*
 * Actions the pre-cancel screen delegates: viewing cancellation rules and cancelling.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder.presenter;

public interface ICancelOrderBeforePresenter {

    //看《取消行程规则》
    void jumpToCancelTripRule();
    //取消行程
    void cancelTrip();
}
