/*
 * Serializable carrier for what the address picker needs: whether the address is a start point,
 * three forms of the city name, an address entity, a global flag and the order.
 * OOrderCarSelectAddressActivity reads it from an intent extra and unpacks every field into its
 * presenter.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model;

import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;

import java.io.Serializable;

/**
 * Java serialization of this object succeeds only if the address and order entities it holds can
 * be serialized too.
 */
public class AddressTransmit implements Serializable {

	 boolean start;
	 String cityNameShort;//城市名
	 String cityNameEn;//英文名
	 String cityNameHan;//中文
	 AddressFromWebEntity addressFromWebEntity;//地址信息
	 boolean global;
	 BusinessCommitOrderEntity orderEntity;//订单信息
	/**
	 * Parameters map one to one onto the fields, in the same order.
	 */
	public AddressTransmit(boolean isStart, String cityNameShort, String cityNameEn,
						   String cityNameHan, AddressFromWebEntity mAddressFromWebEntity, boolean isGlobal,
						   BusinessCommitOrderEntity orderEntity) {
		this.start = isStart;
		this.cityNameShort = cityNameShort;
		this.cityNameEn = cityNameEn;
		this.cityNameHan = cityNameHan;
		this.addressFromWebEntity = mAddressFromWebEntity;
		this.global = isGlobal;
		this.orderEntity = orderEntity;

	}

	/**
	 * Leaves the strings and entities null and both flags false until setters fill them.
	 */
	public AddressTransmit() {
		super();
	}

	public boolean isStart() {
		return start;
	}

	/**
	 * Accessor names keep the is and m prefixes the fields lack, and toString labels use those
	 * prefixed names too.
	 */
	public void setIsStart(boolean isStart) {
		this.start = isStart;
	}

	public String getCityNameShort() {
		return cityNameShort;
	}

	public void setCityNameShort(String cityNameShort) {
		this.cityNameShort = cityNameShort;
	}

	public String getCityNameEn() {
		return cityNameEn;
	}

	public void setCityNameEn(String cityNameEn) {
		this.cityNameEn = cityNameEn;
	}

	public String getCityNameHan() {
		return cityNameHan;
	}

	public void setCityNameHan(String cityNameHan) {
		this.cityNameHan = cityNameHan;
	}

	public AddressFromWebEntity getmAddressFromWebEntity() {
		return addressFromWebEntity;
	}

	public void setmAddressFromWebEntity(AddressFromWebEntity mAddressFromWebEntity) {
		this.addressFromWebEntity = mAddressFromWebEntity;
	}

	public boolean isGlobal() {
		return global;
	}

	public void setIsGlobal(boolean isGlobal) {
		this.global = isGlobal;
	}

	public BusinessCommitOrderEntity getOrderEntity() {
		return orderEntity;
	}

	public void setOrderEntity(BusinessCommitOrderEntity orderEntity) {
		this.orderEntity = orderEntity;
	}

	@Override
	public String toString() {
		return "AddressTransmit{" +
				"isStart=" + start +
				", cityNameShort='" + cityNameShort + '\'' +
				", cityNameEn='" + cityNameEn + '\'' +
				", cityNameHan='" + cityNameHan + '\'' +
				", mAddressFromWebEntity=" + addressFromWebEntity +
				", isGlobal=" + global +
				", orderEntity=" + orderEntity +
				'}';
	}
}
