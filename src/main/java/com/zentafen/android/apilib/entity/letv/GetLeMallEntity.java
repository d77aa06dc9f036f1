/*
 * Wraps a LeMallEntity as the result of a BaseResult response; result stays null until setResult
 * is called.
 */
package com.zentafen.android.apilib.entity.letv;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetLeMallEntity extends BaseResult {
	    
	LeMallEntity result;	

	public LeMallEntity getResult() {
		return result;
	}

	public void setResult(LeMallEntity result) {
		this.result = result;
	}
	
	

}
