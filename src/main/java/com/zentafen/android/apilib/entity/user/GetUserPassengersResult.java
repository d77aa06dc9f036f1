/*
 * Response model holding an ArrayList of PassengerEntity; the field is package-private, and
 * getResult returns it by reference, or null if unset.
 */
package com.zentafen.android.apilib.entity.user;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;

import java.util.ArrayList;

public class GetUserPassengersResult extends BaseResult {

	ArrayList<PassengerEntity> result;

    public ArrayList<PassengerEntity> getResult() {
		return result;
	}

	public void setResult(ArrayList<PassengerEntity> result) {
		this.result = result;
	}
    
}
