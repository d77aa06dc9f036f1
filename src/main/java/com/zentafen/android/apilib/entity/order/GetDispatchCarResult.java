/*
 * Wraps a DispatchCarEntity as the response result, set either through the constructor or through
 * setResult.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

public class GetDispatchCarResult extends BaseResult{

	DispatchCarEntity result;
	
	public GetDispatchCarResult(DispatchCarEntity result) {
		super();
		this.result = result;
	}

	/**
	 * Leaves result null until setResult is called.
	 */
	public GetDispatchCarResult() {
		super();
	}

	public DispatchCarEntity getResult() {
		return result;
	}

	public void setResult(DispatchCarEntity result) {
		this.result = result;
	}

    @Override
    public String toString() {
        // The text shown for result comes from DispatchCarEntity's own toString.
        return "GetDispatchCarResult{" +
                "result=" + result +
                '}';
    }
}
