/*
 * Keeps selection state shared across the app in one eagerly created instance reached through
 * getInstance. Parallel car_ and card_ fields let the two flows keep separate type indexes, city
 * names, selected cities and city-to-position maps. Nothing is saved, so values last only as long
 * as the process and start as 0 or null.
 */
package com.zentafen.android.model;

import java.util.Map;

public class DataEntry {

	/**
	 * Created when the class loads, so getInstance needs no null check or locking to return it.
	 */
	private static final DataEntry instance = new DataEntry();

	private int card_car_type_index;

	private int car_type_index;

	private String order_type;
	
	private String car_city_name;

	private String card_city_name;

	private String car_selected_city;

	private String card_selected_city;

	/**
	 * Keyed by String with Integer values. The setter keeps the caller's map object itself, so
	 * later changes to that map show through here.
	 */
	private Map<String, Integer> car_city_position_map;

	private Map<String, Integer> card_city_position_map;
	
	private String car_type;
	
	private String cityName;

	public int getCard_car_type_index() {
		return card_car_type_index;
	}

	public void setCard_car_type_index(int card_car_type_index) {
		this.card_car_type_index = card_car_type_index;
	}

	public int getCar_type_index() {
		return car_type_index;
	}

	public void setCar_type_index(int car_type_index) {
		this.car_type_index = car_type_index;
	}

	public String getOrder_type() {
		return order_type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public String getCar_city_name() {
		return car_city_name;
	}

	public void setCar_city_name(String car_city_name) {
		this.car_city_name = car_city_name;
	}

	public String getCard_city_name() {
		return card_city_name;
	}

	public void setCard_city_name(String card_city_name) {
		this.card_city_name = card_city_name;
	}

	public String getCar_selected_city() {
		return car_selected_city;
	}

	public void setCar_selected_city(String car_selected_city) {
		this.car_selected_city = car_selected_city;
	}

	public String getCard_selected_city() {
		return card_selected_city;
	}

	public void setCard_selected_city(String card_selected_city) {
		this.card_selected_city = card_selected_city;
	}

	public Map<String, Integer> getCar_city_position_map() {
		return car_city_position_map;
	}

	public void setCar_city_position_map(
			Map<String, Integer> car_city_position_map) {
		this.car_city_position_map = car_city_position_map;
	}

	public Map<String, Integer> getCard_city_position_map() {
		return card_city_position_map;
	}

	public void setCard_city_position_map(
			Map<String, Integer> card_city_position_map) {
		this.card_city_position_map = card_city_position_map;
	}

	public String getCar_type() {
		return car_type;
	}

	public void setCar_type(String car_type) {
		this.car_type = car_type;
	}

	/**
	 * Private so that no second instance can be made outside this class.
	 */
	private DataEntry() {

	}

	public static DataEntry getInstance() {
		return instance;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
