/*
 * Turns flight records from JSON into FlightInfoData objects and holds them as plain serializable
 * beans. The static parserJSONArray reads each object in an array. It calls parseAirport for the
 * two nested airport objects and fills each new instance through its setters. The String
 * constructor sends its one object through that same path as a one-element array, then copies the
 * result into itself by reflection. Missing or null string keys come out as "", so callers see
 * empty text rather than null for them, while the two airport fields can be null.
 */
package com.zentafen.android.business.model;

import com.zentafen.android.model.Airport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightInfoData implements Serializable {
    /**
     * Each String field below is filled from the JSON key of the same name. After parserJSONArray
     * these hold "" rather than null when the key was missing or null. A bean made with the
     * no-argument constructor keeps null until its setters run.
     */
    private String dep_date;
    private String dep_date_local;
    private String flight_company;
    private String flight_number;
    private String flight_dep_code;
    private String flight_arr_code;
    private String flight_dep;
    private String flight_arr;
    private String flight_std;
    private String flight_sta;
    private String flight_etd;
    private String flight_eta;
    private String flight_atd;
    private String flight_ata;
    private String flight_state;
    private String flight_dep_t;
    private String flight_arr_t;
    private String source;
    private String flight_dep_city;
    private String flight_arr_city;
    private String flag;
    private String update_time;
    private String create_time;
    private String flight_data_id;
    private String flight_state_text;
    private String flight_dep_offset;
    private String flight_arr_offset;
    /**
     * False when the key is missing or null. A present value that getBoolean cannot read drops the
     * whole flight in parserJSONArray.
     */
    private boolean is_support;
    /**
     * Built by parseAirport with flight_arr_code as its code. Null when airport_info is missing,
     * null, not an object, or fails inside parseAirport.
     */
    private Airport airport_info;
    /**
     * Built the same way as airport_info, but from dep_airport_info and with flight_dep_code as
     * its code.
     */
    private Airport dep_airport_info;
    private String flight_arr_timezone;
    /**
     * Set only by the String constructor, from the is_over key. There is no setter, so objects
     * returned by parserJSONArray keep false.
     */
    private boolean is_over;

    /**
     * Leaves every field at its Java default (null or false). parserJSONArray calls it and then
     * fills the fields through the setters.
     */
    public FlightInfoData() {
    }

    /**
     * One flight from its JSON text, read as parserJSONArray reads an element, plus is_over. Throws
     * when the text is no JSON object; a flight that cannot be read leaves the fields empty.
     */
    public FlightInfoData(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Wrapping the object in a one-element array lets this constructor share parserJSONArray's
        // key handling. The list is empty when that element throws, for example when is_support
        // holds text getBoolean rejects; then every field keeps its default.
        List<FlightInfoData> parsed = parserJSONArray(new JSONArray().put(object));
        if (!parsed.isEmpty()) {
            // Copies each instance field from the parsed object onto this one. Reflective get and
            // set on private fields are allowed because the caller is this same class. Static
            // fields are skipped since they belong to no instance.
            for (java.lang.reflect.Field field : FlightInfoData.class.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.set(this, field.get(parsed.get(0)));
                    } catch (IllegalAccessException e) {
                        // A field that cannot be written is printed and skipped, and the loop goes
                        // on with the remaining fields.
                        e.printStackTrace();
                    }
                }
            }
        }
        // Must run after the copy loop. The parsed object's is_over is always false, so setting it
        // earlier would be overwritten. optBoolean gives false when the key is missing or its
        // value is not readable as a boolean.
        is_over = object.optBoolean("is_over");
    }

    /**
     * True only for objects built from a String whose is_over key was true.
     */
    public boolean isIs_over() {
        return is_over;
    }

    /**
     * Reads each array element as one flight and returns the flights in array order. A null array
     * gives an empty list. An element that throws JSONException is printed and left out, so the
     * list can be shorter than the array: [flight, "x", flight] gives two entries. That happens
     * when the element is not an object or its is_support cannot be read as a boolean. The locals
     * below are reassigned for every element before use.
     */
    public static List<FlightInfoData> parserJSONArray(JSONArray jSONArray) {
        List<FlightInfoData> list = new ArrayList<FlightInfoData>();
        String dep_date;
        String dep_date_local;
        String flight_company;
        String flight_number;
        String flight_dep_code;
        String flight_arr_code;
        String flight_dep;
        String flight_arr;
        String flight_std;
        String flight_sta;
        String flight_etd;
        String flight_eta;
        String flight_atd;
        String flight_ata;
        String flight_state;
        String flight_dep_t;
        String flight_arr_t;
        String source;
        String flight_dep_city;
        String flight_arr_city;
        String flag;
        String update_time;
        String create_time;
        String flight_data_id;
        String flight_state_text;
        String flight_dep_offset;
        String flight_arr_offset;
        String flight_arr_timezone;
        boolean is_support;
        Airport airport_info, dep_airport_info;

        if (null != jSONArray) {
            for (int i = 0; i < jSONArray.length(); i++) {
                try {
                    JSONObject jsonObject = jSONArray.getJSONObject(i);
                    // isNull is true for a missing key as well as for JSON null, so both become
                    // "". Any other value goes through getString, which returns a number as its
                    // text; a flight_number of 123 becomes "123".
                    dep_date = jsonObject.isNull("dep_date") ? "" : jsonObject.getString("dep_date");
                    dep_date_local = jsonObject.isNull("dep_date_local") ? "" : jsonObject.getString("dep_date_local");
                    flight_company = jsonObject.isNull("flight_company") ? "" : jsonObject.getString("flight_company");
                    flight_number = jsonObject.isNull("flight_number") ? "" : jsonObject.getString("flight_number");
                    flight_dep_code = jsonObject.isNull("flight_dep_code") ? "" : jsonObject.getString("flight_dep_code");
                    flight_arr_code = jsonObject.isNull("flight_arr_code") ? "" : jsonObject.getString("flight_arr_code");
                    flight_dep = jsonObject.isNull("flight_dep") ? "" : jsonObject.getString("flight_dep");
                    flight_arr = jsonObject.isNull("flight_arr") ? "" : jsonObject.getString("flight_arr");
                    flight_std = jsonObject.isNull("flight_std") ? "" : jsonObject.getString("flight_std");
                    flight_sta = jsonObject.isNull("flight_sta") ? "" : jsonObject.getString("flight_sta");
                    flight_etd = jsonObject.isNull("flight_etd") ? "" : jsonObject.getString("flight_etd");
                    flight_eta = jsonObject.isNull("flight_eta") ? "" : jsonObject.getString("flight_eta");
                    flight_atd = jsonObject.isNull("flight_atd") ? "" : jsonObject.getString("flight_atd");
                    flight_ata = jsonObject.isNull("flight_ata") ? "" : jsonObject.getString("flight_ata");
                    flight_state = jsonObject.isNull("flight_state") ? "" : jsonObject.getString("flight_state");
                    flight_dep_t = jsonObject.isNull("flight_dep_t") ? "" : jsonObject.getString("flight_dep_t");
                    flight_arr_t = jsonObject.isNull("flight_arr_t") ? "" : jsonObject.getString("flight_arr_t");
                    source = jsonObject.isNull("source") ? "" : jsonObject.getString("source");
                    flight_dep_city = jsonObject.isNull("flight_dep_city") ? "" : jsonObject.getString("flight_dep_city");
                    flight_arr_city = jsonObject.isNull("flight_arr_city") ? "" : jsonObject.getString("flight_arr_city");
                    flag = jsonObject.isNull("flag") ? "" : jsonObject.getString("flag");
                    update_time = jsonObject.isNull("update_time") ? "" : jsonObject.getString("update_time");
                    create_time = jsonObject.isNull("create_time") ? "" : jsonObject.getString("create_time");
                    flight_data_id = jsonObject.isNull("flight_data_id") ? "" : jsonObject.getString("flight_data_id");
                    flight_state_text = jsonObject.isNull("flight_state_text") ? "" : jsonObject.getString("flight_state_text");
                    flight_dep_offset = jsonObject.isNull("flight_dep_offset") ? "" : jsonObject.getString("flight_dep_offset");
                    flight_arr_offset = jsonObject.isNull("flight_arr_offset") ? "" : jsonObject.getString("flight_arr_offset");
                    flight_arr_timezone = jsonObject.isNull("flight_arr_timezone") ? "" : jsonObject.getString("flight_arr_timezone");
                    // Unlike the strings, a present value here must be something getBoolean
                    // accepts. Otherwise the exception skips this whole flight.
                    is_support = jsonObject.isNull("is_support") ? false : jsonObject.getBoolean("is_support");
                    // optJSONObject returns null for a value that is not an object, so a wrong
                    // type gives a null airport rather than an exception. Each airport takes the
                    // code of its own end of the flight: the arrival code here, the departure code
                    // on the next line.
                    airport_info = parseAirport(flight_arr_code, jsonObject.isNull("airport_info") ? null : jsonObject.optJSONObject("airport_info"));
                    dep_airport_info = parseAirport(flight_dep_code, jsonObject.isNull("dep_airport_info") ? null : jsonObject.optJSONObject("dep_airport_info"));
                    // The bean is created and filled only after every key has been read. A failure
                    // above therefore never leaves a half-filled flight in the list.
                    FlightInfoData flightInfoData = new FlightInfoData();
                    flightInfoData.setDep_date(dep_date);
                    flightInfoData.setDep_date_local(dep_date_local);
                    flightInfoData.setFlight_company(flight_company);
                    flightInfoData.setFlight_number(flight_number);
                    flightInfoData.setFlight_dep_code(flight_dep_code);
                    flightInfoData.setFlight_arr_code(flight_arr_code);
                    flightInfoData.setFlight_dep(flight_dep);
                    flightInfoData.setFlight_arr(flight_arr);
                    flightInfoData.setFlight_std(flight_std);
                    flightInfoData.setFlight_sta(flight_sta);
                    flightInfoData.setFlight_etd(flight_etd);
                    flightInfoData.setFlight_eta(flight_eta);
                    flightInfoData.setFlight_atd(flight_atd);
                    flightInfoData.setFlight_ata(flight_ata);
                    flightInfoData.setFlight_state(flight_state);
                    flightInfoData.setFlight_dep_t(flight_dep_t);
                    flightInfoData.setFlight_arr_t(flight_arr_t);
                    flightInfoData.setSource(source);
                    flightInfoData.setFlight_dep_city(flight_dep_city);
                    flightInfoData.setFlight_arr_city(flight_arr_city);
                    flightInfoData.setFlag(flag);
                    flightInfoData.setUpdate_time(update_time);
                    flightInfoData.setCreate_time(create_time);
                    flightInfoData.setFlight_data_id(flight_data_id);
                    flightInfoData.setFlight_state_text(flight_state_text);
                    flightInfoData.setFlight_dep_offset(flight_dep_offset);
                    flightInfoData.setFlight_arr_offset(flight_arr_offset);
                    flightInfoData.setIs_support(is_support);
                    flightInfoData.setAirport_info(airport_info);
                    flightInfoData.setDep_airport_info(dep_airport_info);
                    flightInfoData.setFlight_arr_timezone(flight_arr_timezone);
                    list.add(flightInfoData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Builds an Airport from a nested object; the code argument comes from the flight, not from
     * this object. Returns null when the object is null or when any read throws, such as
     * "flag":"abc" or a position that is not an object. Because the exception is caught here, the
     * flight itself is still kept, with a null airport.
     */
    private static Airport parseAirport(String code, JSONObject jsonObject) {
        Airport airport = null;
        try {
            if (null != jsonObject) {
                String city = jsonObject.isNull("city") ? "" : jsonObject.getString("city");
                String name = jsonObject.isNull("name") ? "" : jsonObject.getString("name");
                JSONObject position = jsonObject.isNull("position") ? null : jsonObject.getJSONObject("position");
                // A missing position, lng or lat becomes 0.0. So {"name":"X"} gives lng 0.0 and
                // lat 0.0, with city "".
                double lng = position == null || position.isNull("lng") ? 0.0 : position.getDouble("lng");
                double lat = position == null || position.isNull("lat") ? 0.0 : position.getDouble("lat");
                int flag = jsonObject.isNull("flag") ? 0 : jsonObject.getInt("flag");
                // flag is 0 when missing, and the last argument is 0 for every airport built here.
                airport = new Airport(code, city, name, lng, lat, flag, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return airport;
    }

    /**
     * The getters and setters below only read and write their fields; none of them checks or
     * converts a value.
     */
    public String getDep_date() {
        return dep_date;
    }

    public void setDep_date(String dep_date) {
        this.dep_date = dep_date;
    }

    public String getDep_date_local() {
        return dep_date_local;
    }

    public void setDep_date_local(String dep_date_local) {
        this.dep_date_local = dep_date_local;
    }

    public String getFlight_company() {
        return flight_company;
    }

    public void setFlight_company(String flight_company) {
        this.flight_company = flight_company;
    }

    public String getFlight_number() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    public String getFlight_dep_code() {
        return flight_dep_code;
    }

    public void setFlight_dep_code(String flight_dep_code) {
        this.flight_dep_code = flight_dep_code;
    }

    public String getFlight_arr_code() {
        return flight_arr_code;
    }

    public void setFlight_arr_code(String flight_arr_code) {
        this.flight_arr_code = flight_arr_code;
    }

    public String getFlight_dep() {
        return flight_dep;
    }

    public void setFlight_dep(String flight_dep) {
        this.flight_dep = flight_dep;
    }

    public String getFlight_arr() {
        return flight_arr;
    }

    public void setFlight_arr(String flight_arr) {
        this.flight_arr = flight_arr;
    }

    public String getFlight_std() {
        return flight_std;
    }

    public void setFlight_std(String flight_std) {
        this.flight_std = flight_std;
    }

    public String getFlight_sta() {
        return flight_sta;
    }

    public void setFlight_sta(String flight_sta) {
        this.flight_sta = flight_sta;
    }

    public String getFlight_etd() {
        return flight_etd;
    }

    public void setFlight_etd(String flight_etd) {
        this.flight_etd = flight_etd;
    }

    public String getFlight_eta() {
        return flight_eta;
    }

    public void setFlight_eta(String flight_eta) {
        this.flight_eta = flight_eta;
    }

    public String getFlight_atd() {
        return flight_atd;
    }

    public void setFlight_atd(String flight_atd) {
        this.flight_atd = flight_atd;
    }

    public String getFlight_ata() {
        return flight_ata;
    }

    public void setFlight_ata(String flight_ata) {
        this.flight_ata = flight_ata;
    }

    public String getFlight_state() {
        return flight_state;
    }

    public void setFlight_state(String flight_state) {
        this.flight_state = flight_state;
    }

    public String getFlight_dep_t() {
        return flight_dep_t;
    }

    public void setFlight_dep_t(String flight_dep_t) {
        this.flight_dep_t = flight_dep_t;
    }

    public String getFlight_arr_t() {
        return flight_arr_t;
    }

    public void setFlight_arr_t(String flight_arr_t) {
        this.flight_arr_t = flight_arr_t;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFlight_dep_city() {
        return flight_dep_city;
    }

    public void setFlight_dep_city(String flight_dep_city) {
        this.flight_dep_city = flight_dep_city;
    }

    public String getFlight_arr_city() {
        return flight_arr_city;
    }

    public void setFlight_arr_city(String flight_arr_city) {
        this.flight_arr_city = flight_arr_city;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getFlight_data_id() {
        return flight_data_id;
    }

    public void setFlight_data_id(String flight_data_id) {
        this.flight_data_id = flight_data_id;
    }

    public String getFlight_state_text() {
        return flight_state_text;
    }

    public void setFlight_state_text(String flight_state_text) {
        this.flight_state_text = flight_state_text;
    }

    public String getFlight_dep_offset() {
        return flight_dep_offset;
    }

    public void setFlight_dep_offset(String flight_dep_offset) {
        this.flight_dep_offset = flight_dep_offset;
    }

    public String getFlight_arr_offset() {
        return flight_arr_offset;
    }

    public void setFlight_arr_offset(String flight_arr_offset) {
        this.flight_arr_offset = flight_arr_offset;
    }

    public boolean isIs_support() {
        return is_support;
    }

    public void setIs_support(boolean is_support) {
        this.is_support = is_support;
    }

    /**
     * Can be null; see the airport_info field for when.
     */
    public Airport getAirport_info() {
        return airport_info;
    }

    public void setAirport_info(Airport airport_info) {
        this.airport_info = airport_info;
    }

    /**
     * Can be null when the flight had no usable dep_airport_info, so callers need to check before
     * use.
     */
    public Airport getDep_airport_info() {
        return dep_airport_info;
    }

    public void setDep_airport_info(Airport dep_airport_info) {
        this.dep_airport_info = dep_airport_info;
    }

    public String getFlight_arr_timezone() {
        return flight_arr_timezone;
    }

    public void setFlight_arr_timezone(String flight_arr_timezone) {
        this.flight_arr_timezone = flight_arr_timezone;
    }
}
