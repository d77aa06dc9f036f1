/*
 * Parses a JSON object of cities, each with optional airport and station sub-objects, into
 * CityEntry objects keyed by the outer key, and converts an entry into a YCRegion.
 * parserJSONObject builds each entry and calls parseAirports and parseStations for the nested
 * lists; a JSON type error stops the loop that hit it but keeps what was already parsed. isForeign
 * classifies the country, and two comparators order airports and stations by orderId.
 */
package com.zentafen.android.model;

import android.text.TextUtils;

import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCRegion;

public class CityEntry implements Serializable {
    private static final long serialVersionUID = -3849025646104106219L;
    private static final String TAG = CityEntry.class.getSimpleName();
    private boolean cip = false; // flag 的最低位
    private String shortName; // 城市代码
    private String enName;    // 城市名称(英文)
    private String name;      // 城市名称(中文)
    private String cnPhonetic;    // 城市名称(中文) 的拼音
    private String code;
    private String regionCode;        // 城市邮政编码
    private double positionLng;   // 位置经度
    private double positionLat;   // 位置纬度
    private int active;           // 是否可用
    private HashMap<String, Airport> airportMap;      // 机场map
    private HashMap<String, Station> stationMap;      // 火车站
    private String country;
    private String timeZone;

    /**
     * Builds a new region on each call; latitude is passed before longitude, and the coordinate
     * type follows the region's own isForeign, GOOGLE when true and BAIDU otherwise, not this
     * class's isForeign.
     */
    public YCRegion toYCRegion() {
        YCRegion region = new YCRegion();
        region.enShort = shortName;
        region.en = enName;
        region.cn = name;
        region.country = country;
        region.zip_code = code;
        // Set to 0 first so that a failed parse below still leaves a defined value.
        region.postal_code = 0;
        region.getLatlng().set(positionLat, positionLng, region.isForeign() ? YCCoordType.GOOGLE : YCCoordType.BAIDU);
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, all
        // of which leave 0; "021" becomes 21, so leading zeros are lost.
        try {
            region.postal_code = Integer.parseInt(regionCode);
        } catch (NumberFormatException ne) {
            // 非数字的邮政编码保持为 0
        }
        region.timezone = timeZone;
        return region;
    }

    /**
     * Never returns null. Null values for a city key are skipped, and missing or null strings
     * become empty, coordinates 0 and active 0. A wrong type, such as a string under position,
     * throws JSONException, which ends the whole loop, so cities reached after that are missing
     * from the map while earlier ones stay.
     */
    public static Map<String, CityEntry> parserJSONObject(JSONObject jsonObject) {
        final Map<String, CityEntry> cityMap = new HashMap<String, CityEntry>();

        if (jsonObject != null) {
            try {
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String key = it.next() + "";
                    // getJSONObject throws when a city value is present but not an object, which
                    // ends parsing for all remaining cities.
                    JSONObject detail = jsonObject.isNull(key) ? null : jsonObject.getJSONObject(key);
                    if (detail == null) continue;   // a city whose value is null is skipped
                    String shortName = detail.isNull("short") ? "" : detail.getString("short");
                    String enName = detail.isNull("en") ? "" : detail.getString("en");
                    String name = detail.isNull("name") ? "" : detail.getString("name");
                    String cn_phonetic = detail.isNull("cn_phonetic") ? "" : detail.getString("cn_phonetic");
                    String code = detail.isNull("code") ? "" : detail.getString("code");
                    String country = detail.isNull("country") ? "" : detail.getString("country");
                    String regionCode = detail.isNull("region_code") ? "" : detail.getString("region_code");
                    String timeZone = detail.isNull("timezone") ? "" : detail.getString("timezone");
                    JSONObject position = detail.isNull("position") ? null : detail.getJSONObject("position");
                    // A missing position object and a missing coordinate both give 0, so 0 cannot
                    // be told apart from a real coordinate of zero.
                    double positionLng = position == null || position.isNull("lng") ? 0 : position.getDouble("lng");
                    double positionLat = position == null || position.isNull("lat") ? 0 : position.getDouble("lat");
                    int active = detail.isNull("active") ? 0 : detail.getInt("active");
                    int flag = detail.optInt("flag") == 0 ? 0 : detail.optInt("flag");
                    // Only bit 0 decides cip: flag 5 gives 1 and cip true, flag 4 gives 0 and cip
                    // false; the other bits are dropped.
                    flag = flag & 1;   // cip 取 flag 的最低位
                    JSONObject airportJOB = detail.isNull("airport_list") ? null : detail.optJSONObject("airport_list");
                    JSONObject stationJOB = detail.isNull("station_list") ? null : detail.optJSONObject("station_list");
                    // 机场
                    CityEntry cityEntry = new CityEntry();
                    HashMap<String, Airport> airportMap = new HashMap<String, Airport>();
                    // An absent airport_list or station_list still yields an empty map, never
                    // null, so callers can iterate without a check.
                    airportMap = (airportJOB != null ? cityEntry.parseAirports(airportJOB) : airportMap);
                    // 火车站
                    HashMap<String, Station> stationMap = new HashMap<String, Station>();
                    stationMap = (stationJOB != null ? cityEntry.parseStations(stationJOB) : stationMap);
                    cityEntry.setShortName(shortName);
                    cityEntry.setEnName(enName);
                    cityEntry.setName(name);
                    cityEntry.setCode(code);
                    cityEntry.setCountry(country);
                    cityEntry.setRegion_code(regionCode);
                    cityEntry.setPosition_lng(positionLng);
                    cityEntry.setPosition_lat(positionLat);
                    cityEntry.setActive(active);
                    cityEntry.setCip(flag == 1);
                    cityEntry.setCn_phonetic(cn_phonetic);
                    cityEntry.setAirport_map(airportMap);
                    cityEntry.setStation_map(stationMap);
                    cityEntry.setTimeZone(timeZone);
                    // The outer key, not the short or code field, becomes the map key.
                    cityMap.put(key, cityEntry);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtils.e(TAG, e.getMessage());
            }

        }
        return cityMap;
    }

    /**
     * Returns an empty map for an empty object; each key becomes both the map key and the first
     * Airport constructor argument.
     */
    private HashMap<String, Airport> parseAirports(JSONObject jsonObject) {
        final HashMap<String, Airport> airportMap = new HashMap<String, Airport>();

        try {
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next() + "";
                // optJSONObject yields null for a non-object value, so such airports are skipped,
                // while a wrongly typed field inside an airport throws and stops only the rest of
                // this list.
                JSONObject detail = jsonObject.isNull(key) ? null : jsonObject.optJSONObject(key);
                if (detail != null) {

                    String city = detail.isNull("city") ? "" : detail.getString("city");
                    String name = detail.isNull("name") ? "" : detail.getString("name");
                    JSONObject position = detail.isNull("position") ? null : detail.getJSONObject("position");
                    double positionLng = position == null || position.isNull("lng") ? 0 : position.getDouble("lng");
                    double positionLat = position == null || position.isNull("lat") ? 0 : position.getDouble("lat");
                    // Unlike the city flag, the whole flag is passed on; order_id defaults to 0
                    // when absent, which sorts before any positive orderId.
                    int flag = detail.isNull("flag") ? 0 : detail.getInt("flag");
                    int order_id = detail.optInt("order_id", 0);

                    Airport airport = new Airport(key, city, name, positionLng, positionLat, flag, order_id);
                    airportMap.put(key, airport);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
        }

        return airportMap;
    }

    /**
     * Same rules as parseAirports, applied to station_list to build Station objects.
     */
    private HashMap<String, Station> parseStations(JSONObject jsonObject) {
        HashMap<String, Station> stationMap = new HashMap<String, Station>();

        try {
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next() + "";
                JSONObject detail = jsonObject.isNull(key) ? null : jsonObject.optJSONObject(key);
                if (detail != null) {

                    String city = detail.isNull("city") ? "" : detail.getString("city");
                    String name = detail.isNull("name") ? "" : detail.getString("name");
                    JSONObject position = detail.isNull("position") ? null : detail.getJSONObject("position");
                    double positionLng = position == null || position.isNull("lng") ? 0 : position.getDouble("lng");
                    double positionLat = position == null || position.isNull("lat") ? 0 : position.getDouble("lat");
                    int flag = detail.isNull("flag") ? 0 : detail.getInt("flag");
                    int order_id = detail.optInt("order_id", 0);

                    // The key is passed to the Station and also used as its map key.
                    Station station = new Station(key, city, name, positionLng, positionLat, flag, order_id);
                    stationMap.put(key, station);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
        }
        return stationMap;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRegion_code() {
        return regionCode;
    }

    public void setRegion_code(String region_code) {
        this.regionCode = region_code;
    }

    public double getPosition_lng() {
        return positionLng;
    }

    public void setPosition_lng(double position_lng) {
        this.positionLng = position_lng;
    }

    public double getPosition_lat() {
        return positionLat;
    }

    public void setPosition_lat(double position_lat) {
        this.positionLat = position_lat;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public HashMap<String, Airport> getAirport_map() {
        return airportMap;
    }

    public void setAirport_map(HashMap<String, Airport> airportMap) {
        this.airportMap = airportMap;
    }

    public HashMap<String, Station> getStation_map() {
        return stationMap;
    }

    public void setStation_map(HashMap<String, Station> stationMap) {
        this.stationMap = stationMap;
    }

    public String getCn_phonetic() {
        return cnPhonetic;
    }

    public void setCn_phonetic(String cn_phonetic) {
        this.cnPhonetic = cn_phonetic;
    }

    public boolean isCip() {
        return cip;
    }

    public void setCip(boolean cip) {
        this.cip = cip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }


    /**
     * 根据国家确定是否是国外城市
     *
     * @return 国家非空且不是 CN、HK、TW 时为 true
     */
    public boolean isForeign() {
        // TextUtils.isEmpty treats null and "" as empty, so an unknown country gives false; "US"
        // gives true and "HK" gives false.
        boolean isForeign = !TextUtils.isEmpty(country);
        if ("CN".equals(country) || "HK".equals(country) || "TW".equals(country)) {
            isForeign = false;
        }
        return isForeign;
    }

    /**
     * Raw Comparator, so compare casts both arguments and throws ClassCastException for anything
     * but Airport; use it only to sort Airport values.
     */
    public static class AirportComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareAirports((Airport) o1, (Airport) o2);
        }

        /**
         * Sorts by orderId ascending, so orderId 1 comes before 3; equal orderIds fall back to
         * Airport's own compareTo. Equal entries give 0.
         */
        public int compareAirports(Airport o1, Airport o2) {
            // orderId 小的排在前面
            if (o1.getOrderId() != o2.getOrderId()) {
                // Returning -1 or 1 from a comparison, rather than subtracting, keeps the sign
                // correct even for orderIds far apart such as a large negative and a large
                // positive.
                return o1.getOrderId() < o2.getOrderId() ? -1 : 1;
            }
            return o1.compareTo(o2);
        }
    }

    /**
     * Raw Comparator like AirportComparator; compare throws ClassCastException unless both
     * arguments are Station objects.
     */
    public static class StationComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareStations((Station) o1, (Station) o2);
        }

        /**
         * Orders by orderId ascending, for example 2 before 5, and on equal orderIds falls back to
         * Station's own compareTo.
         */
        public int compareStations(Station o1, Station o2) {
            // orderId 小的排在前面
            if (o1.getOrderId() != o2.getOrderId()) {
                return o1.getOrderId() < o2.getOrderId() ? -1 : 1;
            }
            return o1.compareTo(o2);
        }
    }

}
