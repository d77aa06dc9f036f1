/*
 * Stores a saved passenger's name and phone together with a lowercase initials key built from the
 * name. Passengers are ordered by the first letter of that key.
 */
package com.zentafen.android.apilib.entity.user.entity;

import com.zentafen.android.commonutils.Utils.StringUtils;

import java.io.Serializable;

/**
 * 常用联系人entity
 */
public class PassengerEntity implements Comparable<PassengerEntity>, Serializable {

	/**
	 * 乘车人姓名
	 */
	public String passenger_name;

	/**
	 * 乘车人电话
	 */
	public String passenger_phone;
	
	public String status;
	
	/**
	 * @return the shortName
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * @param name
	 *            the name whose pinyin initials become the shortName
	 */
	public void setShortName(String name) {
		// Derives the key from the pinyin initials of the argument, not from passenger_name, so
		// calling this with another name changes only the key.
		this.shortName = StringUtils.getPinYinHeadChar(name).toLowerCase();
	}

	public String shortName;

	public PassengerEntity(String name, String phone) {
		this.passenger_name = name;
		this.passenger_phone = phone;
		setShortName(this.passenger_name);
	}
	
	public String user_passenger_history_id;

	@Override
	public int compareTo(PassengerEntity anther) {
		int temp = 0;
		if(this.shortName != null && anther.shortName != null && this.shortName.length()!=0 && anther.shortName.length()!=0) {
			temp = this.shortName.charAt(0) - anther.getShortName().charAt(0);
			if (temp > 0) {
				return 1;
			} else if(temp != 0) {
				return -1;
			}
			return 0;
		}
		else {
			return 0;
		}
	}

	public void setID(String id) {
		this.user_passenger_history_id = id;
	}

	public String getId() {
		return user_passenger_history_id;
	}
}
