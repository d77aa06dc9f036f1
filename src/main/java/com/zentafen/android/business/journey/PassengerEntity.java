/*
 * A serializable contact with a name, phone number, server id and lowercase short name; the picker
 * passes it back under "passenger".
 */
package com.zentafen.android.business.journey;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;

public class PassengerEntity implements Serializable, Comparable<PassengerEntity>{
	private static final long serialVersionUID = -1016604870189246105L;
	public String name;
	public String number;
	public String shortName;
	public String mId;
	
	public PassengerEntity(String name, String number) {
		super();
		this.name = name;
		this.number = number;
		setShortName(name);
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * The short name is derived from the given name and lowercased; the constructor calls this.
	 */
	public void setShortName(String name) {
		shortName = CommonUtils.toShortName(name).toLowerCase();
	}

	/**
	 * Only first characters are compared, and an empty short name counts as equal to anything. For
	 * example, "li" versus "wang" gives 'l' minus 'w', which is negative, so the result is -1.
	 */
	@Override
	public int compareTo(PassengerEntity another) {
		// compare shortName string
		if(shortName.length() == 0 || another.shortName.length() == 0){
			return 0;
		}
		int score = shortName.charAt(0)-another.getShortName().charAt(0);
		
		if(score > 0){
			return 1;
		}else if(score == 0){
			
			return 0;
		}else{
			
			return -1;
		}
	}

	public void setID(String id) {
		this.mId = id;
	}
	public String getId(){
		return mId;
	}
}
