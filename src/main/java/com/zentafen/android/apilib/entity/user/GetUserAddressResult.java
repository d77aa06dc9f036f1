/*
 * Response model holding a list of AddressEntity, exposed through getResult and setResult without
 * copying; null until a list is assigned.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;

import java.util.List;

public class GetUserAddressResult extends BaseResult {

	private List<AddressEntity> result;

    public List<AddressEntity> getResult() {
		return result;
	}

	public void setResult(List<AddressEntity> result) {
		this.result = result;
	}
}
