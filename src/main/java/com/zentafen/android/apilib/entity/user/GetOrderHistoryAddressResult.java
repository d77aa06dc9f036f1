/*
 * Response model holding a list of OrderHistoryAddressEntity; getResult hands back the stored list
 * itself, so changes made through it show up in this object.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;

import java.util.List;

public class GetOrderHistoryAddressResult extends BaseResult {

	private List<OrderHistoryAddressEntity> result;

    public List<OrderHistoryAddressEntity> getResult() {
		return result;
	}

	public void setResult(List<OrderHistoryAddressEntity> result) {
		this.result = result;
	}
}
