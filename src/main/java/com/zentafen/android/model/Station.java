/*
 * Holds a station's key, city, name, coordinates, flag and order id. Coordinates can be given as
 * doubles or as text, stations sort by key through compareTo, and getKeyShort trims a key to the
 * part from its first underscore.
 */
package com.zentafen.android.model;

import java.io.Serializable;

public class Station implements Serializable,Comparable<Station> {
	private static final long serialVersionUID = -7811144698355139423L;
	private String key;
	private String city;
	private String name;
	private double positionLng;
	private double positionLat;
	private int flag;
	private int orderId;
	
	public Station(){
		
	}
	public Station(String key,String city,String name,double lng,double lat,int flag,int orderId){
		this.key = key;
		this.city = city;
		this.name = name;
		this.positionLng = lng;
		this.positionLat = lat;
		this.flag = flag;
		this.setOrderId(orderId);
	}
	/**
	 * Each coordinate is parsed on its own. Unparseable text leaves that one at 0.0 while the
	 * other is still set. A null string throws NullPointerException rather than
	 * NumberFormatException, so it is not caught here.
	 */
	public Station(String key,String city,String name,String lng,String lat,int flag,int orderId){
		this.key = key;
		this.city = city;
		this.name = name;
		try{
			this.positionLng = Double.parseDouble(lng);
		}catch(NumberFormatException e){
			
		}
		
		try{
			this.positionLat = Double.parseDouble(lat);
		}catch(NumberFormatException e){
			
		}
		
		this.flag = flag;
		this.setOrderId(orderId);
	}
	
	/**
	 * 去除key中第一个"_"之前的字符，保留"_"及其后的部分；key为null时返回""
	 */
	public String getKeyShort(){
		if(key==null){
			return "";
		}
		if(key.contains("_")){
			return key.substring(key.indexOf("_"));
		}else{			
			return key;
		}
	}
	
	/**
	 * Same trimming as the instance method, e.g. "bj_12" gives "_12" and "bj12" stays "bj12", but
	 * key must be non-null here.
	 */
	public static String getKeyShort(String key){
		if(key.contains("_")){
			return key.substring(key.indexOf("_"));
		}else{			
			return key;
		}
	}
	
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getPosition_lng() {
		return positionLng;
	}
	public void setPosition_lng(double lng) {
		this.positionLng = lng;
	}
	public double getPosition_lat() {
		return positionLat;
	}
	public void setPosition_lat(double lat) {
		this.positionLat = lat;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	/**
	 * Orders by key using String.compareTo, so both keys must be non-null and order is
	 * lexicographic, e.g. "10" sorts before "9".
	 */
	@Override
	public int compareTo(Station another) {
		return this.getKey().compareTo(another.getKey());
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
