/*
 * Turns a nested price response, keyed first by city name and then by vehicle rank, into a flat
 * list with one PriceEntry for each city and rank pair. parserJSONObject walks both levels and
 * reads each rank's fields, using a fallback default for any missing value. It cleans the brand
 * remark through ProcessDesc and collects the results. The raw response is handed to
 * PriceEntryData before parsing starts. Entries are serializable and compare by order_id, so
 * sorting a parsed list follows that field rather than the key order of the response.
 */
package com.zentafen.android.model;

import com.zentafen.android.ui.userdecide.PriceEntryData;
import com.zentafen.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceEntry implements Serializable, Comparable<PriceEntry> {
	private static final long serialVersionUID = 1L;
	private static final String TAG = PriceEntry.class.getSimpleName();

	private String cityName; // 城市名
	private String rank; // 车型对应的级别
	private int amount; // 该车型的起步价

	/**
	 * Holds the parsed night_service_fee after integer division by 100, so a response value of
	 * 1250 is stored as 12 and any value under 100 as 0.
	 */
	private int night_service_fee; // 夜间服务费

	public int getNight_Service_Fee() {
		return night_service_fee;
	}

	public void setNight_Service_Fee(int data) {
		night_service_fee = data;
	}

	/**
	 * parserJSONObject never sets this flag, so every parsed entry starts as selected until
	 * setSelectedCar changes it.
	 */
	private int selectedCar = 1; // 是否选择此车型 默认为1

	public int getSelectedCar() {
		return selectedCar;
	}

	/**
	 * 是否选择此车型
	 * 
	 * @param selectedCar
	 *            选择标记
	 */
	public void setSelectedCar(int selectedCar) {
		this.selectedCar = selectedCar;
	}

	/**
	 * The parser stores 1 when the key is missing or null, so such a rank counts as unavailable
	 * under the rule beside this field.
	 */
	private int status; // status =1时，代表此车型目前不提供下单，status !=1时此车型正常可用

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Sort key used by compareTo; the parser falls back to 1 when the response omits it.
	 */
	private int order_id;

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	private int lowest_airport_distance;
	private int lowest_to_airport_distance;
	private long lowest_airport_time_length;
	private long lowest_to_airport_time_length;

	public int getLowest_airport_distance() {
		return lowest_airport_distance;
	}

	public void setLowest_airport_distance(int lowest_airport_distance) {
		this.lowest_airport_distance = lowest_airport_distance;
	}

	public int getLowest_to_airport_distance() {
		return lowest_to_airport_distance;
	}

	public void setLowest_to_airport_distance(int lowest_to_airport_distance) {
		this.lowest_to_airport_distance = lowest_to_airport_distance;
	}

	public long getLowest_airport_time_length() {
		return lowest_airport_time_length;
	}

	public void setLowest_airport_time_length(long lowest_airport_time_length) {
		this.lowest_airport_time_length = lowest_airport_time_length;
	}

	public long getLowest_to_airport_time_length() {
		return lowest_to_airport_time_length;
	}

	public void setLowest_to_airport_time_length(
			long lowest_to_airport_time_length) {
		this.lowest_to_airport_time_length = lowest_to_airport_time_length;
	}

	private int fd_fee_per_kilometer;
	private long fd_fee_per_hour;

	public int getFd_fee_per_kilometer() {
		return fd_fee_per_kilometer;
	}

	public void setFd_fee_per_kilometer(int fd_fee_per_kilometer) {
		this.fd_fee_per_kilometer = fd_fee_per_kilometer;
	}

	public long getFd_fee_per_hour() {
		return fd_fee_per_hour;
	}

	public void setFd_fee_per_hour(long fd_fee_per_hour) {
		this.fd_fee_per_hour = fd_fee_per_hour;
	}

	private int fee_per_granularity;

	public int getFee_per_granularity() {
		return fee_per_granularity;
	}

	public void setFee_per_granularity(int fee_per_granularity) {
		this.fee_per_granularity = fee_per_granularity;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * @return the minTimeLeng
	 */
	public long getMinTimeLeng() {
		return minTimeLeng;
	}

	private long id; // 车型对应的id

	private long minTimeLeng; // 车型最小包车时间

	// 备注由程序生成 包括品牌 不包括车型
	private String desc; // 车型对应的备注信息

	/**
	 * 设置最小包车时间
	 * 
	 * @param minTimeLeng
	 *            the minTimeLeng to set
	 */
	public void setMinTimeLeng(long minTimeLeng) {
		this.minTimeLeng = minTimeLeng;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * @param desc
	 *            the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	private int feePerKilometer;

	public int getFeePerKilometer() {
		return this.feePerKilometer;
	}

	public void setFeePerKilometer(int feePerKilometer) {
		this.feePerKilometer = feePerKilometer;
	}

	private int service;

	public int getService() {
		return service;
	}

	public void setService(int service) {
		this.service = service;
	}

	private int personNumber; // 该车型对应的乘坐人数
	private int lowestPrice; // 该车型对应的最低价格
	/**
	 * 其中最低接机车型价
	 */
	private int lowestAirportFee;
	/**
	 * 其中最低送机车型价
	 */
	private int lowestToAirportFee;

	public int getPersonNumber() {
		return personNumber;
	}

	public void setPersonNumber(int personNumber) {
		this.personNumber = personNumber;
	}

	public int getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(int lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	private long minResponseTime; // 单位为分钟

	/**
	 * 车辆响应时间 单位：分钟
	 */
	public long getMinResponseTime() {
		return minResponseTime;
	}

	public void setMinResponseTime(long minResponseTime) {
		this.minResponseTime = minResponseTime;
	}

	private String rankName; // 车型级别描述

	public String getRankName() {
		return rankName;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

	public int getLowestAirportFee() {
		return lowestAirportFee;
	}

	public void setLowestAirportFee(int lowestAirportFee) {
		this.lowestAirportFee = lowestAirportFee;
	}

	public int getLowestToAirportFee() {
		return lowestToAirportFee;
	}

	public void setLowestToAirportFee(int lowestToAirportFee) {
		this.lowestToAirportFee = lowestToAirportFee;
	}

	/**
	 * 解析价格信息，按城市和车型级别展开
	 */
	public static List<PriceEntry> parserJSONObject(JSONObject jsonObject) {
		// The whole response reaches PriceEntryData before any parsing, so it is passed on even
		// when parsing later fails.
		PriceEntryData.setJsonObject(jsonObject);
		Logger.d(TAG, jsonObject.toString());
		// This list is returned as built so far even after a parse error, so callers get an empty
		// or partial list rather than an exception.
		List<PriceEntry> listPrice = new ArrayList<PriceEntry>();
		Iterator<String> iterator;
		try {
			// Outer loop over city names; each value must itself be an object whose keys are rank
			// identifiers.
			iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String cityName = iterator.next();
				// If a city's value is not a JSON object, getJSONObject throws, and the catch ends
				// parsing for that city and for every city not yet visited.
				JSONObject jsonObject2 = jsonObject.getJSONObject(cityName);
				Iterator<String> iterator2 = jsonObject2.keys();
				while (iterator2.hasNext()) {
					// A fresh entry for each rank; it is added to the list only after every field
					// has been read, so an entry that fails midway is dropped.
					PriceEntry priceEntry = new PriceEntry();
					priceEntry.setCityName(cityName);
					// 设置级别
					String rank = iterator2.next();
					priceEntry.setRank(rank);
					// In each read below, a missing or JSON-null key yields a default instead of
					// an exception. status and order_id default to 1, name defaults to an empty
					// string, and every other number defaults to 0. A present key holding a value
					// of the wrong kind, such as non-numeric text where getInt expects a number,
					// still throws.
					JSONObject jsonObject3 = jsonObject2.getJSONObject(rank);
					// 状态
					priceEntry.setStatus(jsonObject3.isNull("status") ? 1
							: jsonObject3.getInt("status"));
					// 排序
					priceEntry.setOrder_id(jsonObject3.isNull("order_id") ? 1
							: jsonObject3.getInt("order_id"));
					// 起步价
					priceEntry
							.setAmount(jsonObject3.isNull("amount") ? 0
									: jsonObject3.getInt("amount"));

					priceEntry.setId(jsonObject3.isNull("id") ? 0
							: jsonObject3.getLong("id"));
					priceEntry
							.setMinTimeLeng(jsonObject3
									.isNull("min_time_length") ? 0
									: jsonObject3.getLong("min_time_length"));
					// 车型级别描述
					priceEntry.setRankName(jsonObject3.isNull("name") ? ""
							: jsonObject3.getString("name"));
					// 每公里价格
					priceEntry.setFeePerKilometer(jsonObject3
							.isNull("fee_per_kilometer") ? 0
							: jsonObject3.getInt("fee_per_kilometer"));
					// 服务费
					priceEntry.setService(jsonObject3.isNull("service") ? 0
							: jsonObject3.getInt("service"));
					// 备注 结尾添加等同级车型
					String desc = "";
					// A remark is built only when brand is present: for brand X it becomes X
					// followed by the fixed suffix 等同级车型, otherwise desc stays empty.
					if (!jsonObject3.isNull("brand")) {
						desc = jsonObject3.getString("brand") + "等同级车型"; // 取品牌
					}
					// ProcessDesc returns the empty string unchanged and otherwise rewrites
					// line-break markup and short bracketed parts.
					desc = ProcessDesc(desc);
					priceEntry.setDesc(desc);
					// 人数
					priceEntry.setPersonNumber(jsonObject3
							.isNull("person_number") ? 0 : jsonObject3
							.getInt("person_number"));
					// 最低价格
					priceEntry.setLowestPrice(jsonObject3
							.isNull("lowest_price") ? 0 : jsonObject3
							.getInt("lowest_price"));
					// 最低接机价格
					priceEntry.setLowestAirportFee(jsonObject3
							.isNull("lowest_airport_fee") ? 0 : jsonObject3
							.getInt("lowest_airport_fee"));
					// 最低送机价格
					priceEntry.setLowestToAirportFee(jsonObject3
							.isNull("lowest_to_airport_fee") ? 0 : jsonObject3
							.getInt("lowest_to_airport_fee"));
					// 最低响应时间
					priceEntry.setMinResponseTime(jsonObject3
							.isNull("min_response_time") ? 0 : jsonObject3
							.getLong("min_response_time"));
					// 接机最小公里数
					priceEntry.setLowest_airport_distance(jsonObject3
							.isNull("lowest_airport_distance") ? 0 : jsonObject3
							.getInt("lowest_airport_distance"));
					// 送机最小公里数
					priceEntry.setLowest_to_airport_distance(jsonObject3
							.isNull("lowest_to_airport_distance") ? 0
							: jsonObject3.getInt("lowest_to_airport_distance"));
					// 接机最小时长
					priceEntry
							.setLowest_airport_time_length(jsonObject3
									.isNull("lowest_airport_time_length") ? 0
									: jsonObject3
											.getLong("lowest_airport_time_length"));
					// 送机最小时长
					priceEntry
							.setLowest_to_airport_time_length(jsonObject3
									.isNull("lowest_to_airport_time_length") ? 0
									: jsonObject3
											.getLong("lowest_to_airport_time_length"));
					// 单价每小时
					priceEntry.setFd_fee_per_hour(jsonObject3
							.isNull("fd_fee_per_hour") ? 0 : jsonObject3
							.getLong("fd_fee_per_hour"));
					// 单价每公里
					priceEntry.setFd_fee_per_kilometer(jsonObject3
							.isNull("fd_fee_per_kilometer") ? 0 : jsonObject3
							.getInt("fd_fee_per_kilometer"));
					// 超出的小时数每granularity小时收
					priceEntry
							.setFee_per_granularity(jsonObject3
									.isNull("fee_per_granularity") ? 0
									: jsonObject3.getInt("fee_per_granularity"));
					//夜间服务费
					priceEntry.setNight_Service_Fee(jsonObject3
							.isNull("night_service_fee") ? 0 : jsonObject3.getInt("night_service_fee")/100);
					// Entries are appended in the iteration order of the two keys() iterators;
					// ordering by order_id happens only when a caller sorts the list using
					// compareTo.
					listPrice.add(priceEntry);
				}
			}
		} catch (JSONException e) {
			// Any JSONException stops both loops at once; it is printed and logged, and the
			// entries already added are still returned.
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
		Logger.i(TAG, listPrice.toArray());
		return listPrice;
	}

	/**
	 * 处理备注：换行替换为句点，去掉两字以内的括号内容
	 */
	private static String ProcessDesc(String desc) {
		// Empty input, which the parser passes when there is no brand, comes back as is.
		if ("".equals(desc)) {
			return desc;
		} else {
			// Each <br/> becomes a period, then any pair of parentheses holding zero to two
			// characters is removed along with its content. For example, "A<br/>B(ab)" becomes
			// "A.B", while "(abc)" is kept because it holds three characters. Only ASCII
			// parentheses match, and the dot in the pattern does not match line breaks.
			return desc.replaceAll("<br/>", ".").replaceAll("\\(.{0,2}\\)", "");
		}
	}

	/**
	 * Lists most fields for logging; night_service_fee, order_id and selectedCar are not included.
	 */
	@Override
	public String toString() {
		return "PriceEntry [cityName=" + cityName + ", rank=" + rank
				+ ", amount=" + amount + ", id=" + id + ", minTimeLeng="
				+ minTimeLeng + ", desc=" + desc
				+ ", lowest_airport_distance=" + lowest_airport_distance
				+ ", lowest_to_airport_distance="
				+ lowest_to_airport_distance + ", lowest_airport_time_length="
				+ lowest_airport_time_length
				+ ", lowest_to_airport_time_length="
				+ lowest_to_airport_time_length + ", fd_fee_per_kilometer="
				+ fd_fee_per_kilometer + ", fd_fee_per_hour="
				+ fd_fee_per_hour + ", fee_per_granularity="
				+ fee_per_granularity + ", feePerKilometer=" + feePerKilometer
				+ ", service=" + service + ", personNumber=" + personNumber
				+ ", lowestPrice=" + lowestPrice + ", lowestAirportFee="
				+ lowestAirportFee + ", lowestToAirportFee="
				+ lowestToAirportFee + ", minResponseTime=" + minResponseTime
				+ ", rankName=" + rankName + ", status=" + status + "]";
	}

	@Override
	public int compareTo(PriceEntry another) {
		// Orders ascending by order_id through subtraction: 3 against 5 gives -2, so the entry
		// with order_id 3 sorts first. Equal ids give 0, so entries that both got the default 1
		// tie.
		return this.order_id - another.getOrder_id();
	}

}
