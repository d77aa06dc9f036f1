/*
 * Implemented by a view that is handed the list of cancel-order reasons through initCancelReason.
 */
package com.zentafen.android.YDBiz.Order.OrderService;

import com.zentafen.android.YDBiz.Order.OrderService.Model.CancelOrderReasonEntity;

import java.util.List;

public abstract interface ICancelReasonView {
	
	public void initCancelReason(List<CancelOrderReasonEntity> cancelOrderReasons);
	
}
