/*
 * Stores a contact's name and number plus a lowercased short name derived from the name. Contacts
 * are ordered by the first character of that short name only. The constructor derives the short
 * name, and setShortName recomputes it from the name it is given without changing name.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectPassenger.Model;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

public class PassengerEntity implements Serializable, Comparable<PassengerEntity> {
	public String name;
	public String shortName;
	public String number;

	public String mId;

	public PassengerEntity(String name, String number) {
		this.name = name;
		this.number = number;
		setShortName(name);
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String name) {
		shortName = CommonUtils.toShortName(name).toLowerCase();
	}

	/**
	 * Returns -1, 0 or 1 from the first characters, and an empty short name on either side counts
	 * as equal. Example: "li" against "wang" gives 'l' - 'w' < 0, so -1.
	 */
	@Override
	public int compareTo(PassengerEntity o) {
		int result = 0;
		if (shortName.length() == 0 || o.shortName.length() == 0)
			return result;

		int i = shortName.charAt(0) - o.getShortName().charAt(0);
		if(i>0){
			result = 1;
		}else{
			if(i==0){
				result = 0;
			}else{
				result = -1;
			}
		}
		return result;
	}

	public void setID(String id) {
		this.mId = id;
	}

	public String getId() {
		return mId;
	}
}
