/*
 * Holds one contact entry: number, name, sort key, photo id, a list of phone numbers, a time value
 * used for sorting, and registered and invited flags. number, name and create_time are public
 * fields and also have accessors; the other fields are reached only through getters and setters.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.List;

public class PersonInfo implements Serializable {

	/**
	 *   电话号码
	 * */
	public String number;
	/**
	 * 名字
	 * */
	public String name;
	
	/**
	 * 排序关键字
	 * */
	private String sortKey;
	
	/**
	 * 头像
	 * */
	private String photoId;

	/**
	 * 电话
	 * */
	private List<String> phone;
	
	/**
	 * 时间排序用
	 */
	public long create_time;

	private static final long serialVersionUID = 5827696800993998350L;
	/**是否已注册*/
	private boolean registered = false;
	//推荐使用
	public static final int HAS_INVITE_STATUS = 1;
	//发放推荐券
	public static final int HAS_SENDING_TICKET_STATUS = 1;
	/**
	 * Both the invited and registered flags start false until their setters are called.
	 */
	private boolean invited = false;
	

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSortKey() {
		return sortKey;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public List<String> getPhone() {
		return phone;
	}

	public void setPhone(List<String> phone) {
		this.phone = phone;
	}

	/**
	 * phone has no initializer, so setPhone must first be given a list that supports add, or this
	 * call throws NullPointerException.
	 */
	public void addPhone(String phone) {
		this.phone.add(phone);
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public boolean isRegitered() {
		return registered;
	}
	
	public void setRegitered(boolean regitered) {
		this.registered = regitered;
	}

	public boolean isInvited() {
		return invited;
	}

	public void setInvited(boolean invited) {
		this.invited = invited;
	}	

}
