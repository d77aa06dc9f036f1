/*
 * Presenter interface with three operations; check takes an order id, a reason type code and two
 * strings.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Presenter.Interface;

public interface ICancelReasonPresenter {


    void check(String orderId, int CancelReasonType,String cancelReason, String cancelRefuse);

    void createCancelReasonData();

    void startActivityToMain();
}
