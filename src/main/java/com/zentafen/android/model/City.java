/*
 * Carries a city's phone number, code and name, plus arrival time and flight details, across
 * Android Parcels. writeToParcel and CREATOR must stay in the same field order: telnum, code,
 * name, arriveTime, flightTerminal, flightArrcode, flightArrtimeReady. toString reports only the
 * first three.
 */
package com.zentafen.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {

	private String telnum, code, name;

	/**
	 * Stored as a primitive, so it defaults to 0; setArriveTime unboxes its Long argument and
	 * throws NullPointerException on null.
	 */
	private long arriveTime; 
	
	private String flightTerminal;
	private String flightArrcode;
	private String  flightArrtimeReady;

	public String getTelnum() {
		return telnum;
	}

	public void setTelnum(String telnum) {
		this.telnum = telnum;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "City [telnum=" + telnum + ", code=" + code + ", name=" + name + "]";
	}

 
	public Long getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(Long arriveTime) {
		this.arriveTime = arriveTime;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
	 * requires changing both, or later values are read into the wrong fields.
	 */
	public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator() {
		@Override
		public City createFromParcel(Parcel source) {
			City city = new City(); 
			city.setTelnum(source.readString());
			city.setCode(source.readString());
			city.setName(source.readString());
			city.setArriveTime(source.readLong());
			city.setFlightTerminal(source.readString());
			city.setFlightArrcode(source.readString());
			city.setFlightArrtimeReady(source.readString());
			return city;
		}

		@Override
		public City[] newArray(int size) {
			return new City[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(telnum);
		dest.writeString(code);
		dest.writeString(name);
		dest.writeLong(arriveTime);
		dest.writeString(flightTerminal);
		dest.writeString(flightArrcode);
		dest.writeString(flightArrtimeReady);
	}
	
	public String getFlightTerminal() {
		return flightTerminal;
	}

	public void setFlightTerminal(String flightTerminal) {
		this.flightTerminal = flightTerminal;
	}

	public String getFlightArrcode() {
		return flightArrcode;
	}

	public void setFlightArrcode(String flightArrcode) {
		this.flightArrcode = flightArrcode;
	}

	public String getFlightArrtimeReady() {
		return flightArrtimeReady;
	}

	public void setFlightArrtimeReady(String flightArrtimeReady) {
		this.flightArrtimeReady = flightArrtimeReady;
	}

 

}
