/*
 * Serializable city record with names, code, centre point, an active flag and its list of
 * airports. parserJSONObject builds it from JSON, defaulting absent scalar fields, while the
 * position object and airport_list array are required.
 */
package com.zentafen.android.model;

import com.zentafen.android.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String TAG = CityModel.class.getSimpleName();

	/**
	 * 城市名称
	 */
	private String name, sName, enName, code;


	/**
	 * 城市中心坐标
	 */
	private Point position;

	/**
	 * Read from active, 0 when absent or null.
	 */
	private int active;

	/**
	 * 城市配置的飞机场（可能有多个）
	 */
	private List<Airport> listAirport;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getsName() {
		return sName;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Point getPosition() {
		return position;
	}

	public void setPosition(Point position) {
		this.position = position;
	}

	public int getActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public List<Airport> getListAirport() {
		return listAirport;
	}

	public void setListAirport(List<Airport> listAirport) {
		this.listAirport = listAirport;
	}

	/**
	 * Fills fields in order and stops at the first JSONException; for example, a missing position
	 * leaves position null, active 0 and listAirport null, since getJSONObject throws before they
	 * are set.
	 */
	public static CityModel parserJSONObject(JSONObject obj) {
		CityModel city = new CityModel();
		try {
			city.setsName(obj.isNull("short") ? "" : obj.getString("short"));
			city.setEnName(obj.isNull("en") ? "" : obj.getString("en"));
			city.setName(obj.isNull("name") ? "" : obj.getString("name"));
			city.setCode(obj.isNull("code") ? "" :obj.getString("code"));

			JSONObject pointObj = obj.getJSONObject("position");
			Point point = new Point();
			point.setLat(pointObj.isNull("lat")?0:pointObj.getDouble("lat"));
			point.setLng(pointObj.isNull("lng")?0:pointObj.getDouble("lng"));
			city.setPosition(point);

			city.setActive(obj.isNull("active")?0:obj.getInt("active"));

			// A missing airport_list throws here and leaves listAirport null rather than empty.
			JSONArray array = obj.getJSONArray("airport_list");
			List<Airport> listAirport = new ArrayList<Airport>();
			// Each airport's null or missing fields default to empty strings, flag 0 and
			// coordinates 0.
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Airport airport = new Airport();
				
				airport.setCity(item.isNull("city")?"":item.getString("city"));
				airport.setFlag(item.isNull("flag")?0:item.getInt("flag"));
				airport.setName(item.isNull("name")?"":item.getString("name"));
				
				Point p = new Point();
				p.setLat(item.isNull("lat")?0:item.getDouble("lat"));
				p.setLng(item.isNull("lng")?0:item.getDouble("lng"));
				
				airport.setPoint(p);

				listAirport.add(airport);
			}
			// The list is attached only after every item parsed, so a bad item leaves listAirport
			// null even if earlier airports succeeded.
			city.setListAirport(listAirport);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
		return city;
	}

	@Override
	public String toString() {
		// position may be unset, in which case it prints as null.
		return "CityEntry [name=" + name + ", sName=" + sName + ", enName=" + enName + ", code=" + code + ", position=" + position + ", active=" + active
				+ ", listAirport=" + listAirport + "]";
	}

}
