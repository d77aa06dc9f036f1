/*
 * Wraps an OrderConfirmEntity as the response result, given through the constructor or through
 * setResult.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetOrderCommentResult extends BaseResult{

OrderConfirmEntity result;

	public GetOrderCommentResult(OrderConfirmEntity result) {
		super();
		this.result = result;
	}

	/**
	 * Leaves result null until setResult is called.
	 */
	public GetOrderCommentResult() {
		super();
	}

	public OrderConfirmEntity getResult() {
		return result;
	}

	public void setResult(OrderConfirmEntity result) {
		this.result = result;
	}
	
	
	
}
