/*
 * Callback the presenter uses to make its screen show the cancellation tips dialog.
 */
package com.zentafen.android.YDBiz.Order.OrderService.cancelorder.presenter;

public interface ICancelOrderBeforeView {
    void showCancelTipsDialog();
}
