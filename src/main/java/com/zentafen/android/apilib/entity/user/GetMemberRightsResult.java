/*
 * Wraps a ROMemberRights object as the result of a BaseResult response; result stays null until it
 * is set.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ROMemberRights;

public class GetMemberRightsResult extends BaseResult {
	
	private ROMemberRights result;

	public ROMemberRights getResult() {
		return result;
	}

	public void setResult(ROMemberRights result) {
		this.result = result;
	}
	
	

}
