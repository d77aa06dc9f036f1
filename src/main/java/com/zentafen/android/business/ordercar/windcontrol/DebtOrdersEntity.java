/*
 * Turns a JSON array of unpaid order records into a list of entities. Timestamps are converted
 * from seconds to milliseconds, and missing strings become "". The rest of the class is plain
 * storage with underscore-named accessors.
 */
package com.zentafen.android.business.ordercar.windcontrol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebtOrdersEntity implements Serializable {
	/**
	 * A fixed ID keeps serialized forms compatible while the value stays unchanged.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * {
     * "start_time" : "1463195578",
     * "end_time" : "1463195578",
     * "pay_amount" : "0.01",
     * "start_position" : "第三方",
     * "end_position" : "品三",
     * "city" : "北京市",
     * "typedef" : "1",
     * "timezone" : "0",
     * }
     */
	long startTime;
	long endTime;
	String payAmount;
	String startPosition;
	String endPosition;
	String city;
	int typedef;
	String timezone;
	
	/**
	 * Always returns a list: empty for a null array, otherwise one entity per element in array
	 * order. getJSONObject throws JSONException if an element is not an object, which aborts the
	 * whole parse.
	 */
	public static List<DebtOrdersEntity> praseDebtOrdersEntitys(JSONArray debt_order) throws JSONException {
		List<DebtOrdersEntity> list = new ArrayList<DebtOrdersEntity>();
		if(debt_order != null){
			for(int i = 0; i < debt_order.length(); i++){
				JSONObject obj  = debt_order.getJSONObject(i);
				DebtOrdersEntity entity = new DebtOrdersEntity();
				// optLong also accepts numeric strings. For example, "1463195578" seconds becomes
				// 1463195578000 milliseconds, and a missing key becomes 0.
				entity.setStart_time(obj.optLong("start_time", 0) * 1000);
				entity.setEnd_time(obj.optLong("end_time", 0) * 1000);
				// Null or missing string keys become "", so getters never return null after
				// parsing.
				entity.setPay_amount(obj.isNull("pay_amount") ? "" :obj.getString("pay_amount"));
				entity.setStart_position(obj.isNull("start_position") ? "" :obj.getString("start_position"));
				entity.setEnd_position(obj.isNull("end_position") ? "" :obj.getString("end_position"));
				entity.setCity(obj.isNull("city") ? "" :obj.getString("city"));
				// A missing or non-numeric "typedef" becomes 0.
				entity.setTypedef(obj.optInt("typedef"));
				entity.setTimezone(obj.isNull("timezone") ? "" :obj.getString("timezone"));
                list.add(entity);
			}
		}
		return list;
	}
	
	public DebtOrdersEntity() {
		super();
	}
	
	/**
	 * Stores the times as passed with no conversion, so callers should supply milliseconds to
	 * match entities built by the parser.
	 */
	public DebtOrdersEntity(long startTime, long endTime, String payAmount,
			String startPosition, String endPosition, String city, int typedef,
			String timezone) {
		super();
		this.startTime = startTime;
		this.endTime = endTime;
		this.payAmount = payAmount;
		this.startPosition = startPosition;
		this.endPosition = endPosition;
		this.city = city;
		this.typedef = typedef;
		this.timezone = timezone;
	}

	public long getStart_time() {
		return startTime;
	}
	public void setStart_time(long start_time) {
		this.startTime = start_time;
	}
	public long getEnd_time() {
		return endTime;
	}
	public void setEnd_time(long end_time) {
		this.endTime = end_time;
	}
	public String getPay_amount() {
		return payAmount;
	}
	public void setPay_amount(String pay_amount) {
		this.payAmount = pay_amount;
	}
	public String getStart_position() {
		return startPosition;
	}
	public void setStart_position(String start_position) {
		this.startPosition = start_position;
	}
	public String getEnd_position() {
		return endPosition;
	}
	public void setEnd_position(String end_position) {
		this.endPosition = end_position;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public int getTypedef() {
		return typedef;
	}
	public void setTypedef(int typedef) {
		this.typedef = typedef;
	}
	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	@Override
	public String toString() {
		return "DebtOrdersEntity [start_time=" + startTime + ", end_time="
				+ endTime + ", pay_amount=" + payAmount + ", start_position="
				+ startPosition + ", end_position=" + endPosition + ", city="
				+ city + ", typedef=" + typedef + ", timezone=" + timezone
				+ "]";
	}
	
	
}
