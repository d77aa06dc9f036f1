/*
 * Describes one point of interest, with place text, coordinates and counters, that can be
 * serialized as a whole and built from a JSON object by parserJsonObject(). The parser copies each
 * key into the field of the same name, turning a missing or null key into "" for text and 0 for
 * numbers. Fields are set in a fixed order, so if one value has the wrong type, the fields after
 * it keep their Java defaults.
 */
package com.zentafen.android.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PoisEntry implements Serializable {
    /**
     * Fixed at 1L, so Java serialization treats saved objects as compatible even after fields are
     * added or removed; unmatched fields fall back to defaults when read back.
     */
    private static final long  serialVersionUID = 1L;
    private String             icon;
    private int                checkin_num;
    private String             phone;
    private double             lon;
    private int                checkin_user_num;
    private int                tip_num;
    private int                herenow_user_num;
    private String             postcode;
    private int                todo_num;
    private String             url;
    private String             country;
    private String             city;
    private String             weibo_id;
    private String             poiid;
    /**
     * A long, so a fractional distance from JSON is cut toward zero by getLong(); for example,
     * 12.7 becomes 12.
     */
    private long               distance;
    private String             category;
    private String             title;
    /**
     * Filled from its own key categorys, separate from category and category_name.
     */
    private String             categorys;
    private String             category_name;
    private String             address;
    private int                photo_num;
    private String             province;
    private double             lat;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCheckin_num() {
        return checkin_num;
    }

    public void setCheckin_num(int checkin_num) {
        this.checkin_num = checkin_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getCheckin_user_num() {
        return checkin_user_num;
    }

    public void setCheckin_user_num(int checkin_user_num) {
        this.checkin_user_num = checkin_user_num;
    }

    public int getTip_num() {
        return tip_num;
    }

    public void setTip_num(int tip_num) {
        this.tip_num = tip_num;
    }

    public int getHerenow_user_num() {
        return herenow_user_num;
    }

    public void setHerenow_user_num(int herenow_user_num) {
        this.herenow_user_num = herenow_user_num;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public int getTodo_num() {
        return todo_num;
    }

    public void setTodo_num(int todo_num) {
        this.todo_num = todo_num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeibo_id() {
        return weibo_id;
    }

    public void setWeibo_id(String weibo_id) {
        this.weibo_id = weibo_id;
    }

    public String getPoiid() {
        return poiid;
    }

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategorys() {
        return categorys;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPhoto_num() {
        return photo_num;
    }

    public void setPhoto_num(int photo_num) {
        this.photo_num = photo_num;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Prints all 23 instance fields in declaration order; unset text fields print as "null".
     */
    @Override
    public String toString() {
        return "PoisEntry [icon=" + icon + ", checkin_num=" + checkin_num + ", phone=" + phone
                + ", lon=" + lon + ", checkin_user_num=" + checkin_user_num + ", tip_num="
                + tip_num + ", herenow_user_num=" + herenow_user_num + ", postcode=" + postcode
                + ", todo_num=" + todo_num + ", url=" + url + ", country=" + country + ", city="
                + city + ", weibo_id=" + weibo_id + ", poiid=" + poiid + ", distance=" + distance
                + ", category=" + category + ", title=" + title + ", categorys=" + categorys
                + ", category_name=" + category_name + ", address=" + address + ", photo_num="
                + photo_num + ", province=" + province + ", lat=" + lat + "]";
    }

    /**
     * Always returns a new entry, even when parsing fails, and obj must not be null. Only
     * JSONException is caught, which is what org.json's typed getters throw for a value they
     * cannot convert.
     */
    public static PoisEntry parserJsonObject(JSONObject obj) {
        PoisEntry poisEntry = new PoisEntry();
        try {
            // isNull() is true both for an absent key and for a JSON null, so either case gives
            // the default.
            poisEntry.setIcon(obj.isNull("icon") ? "" : obj.getString("icon"));
            // getInt() accepts a number or numeric text, so 5 and "5" both give 5 and 5.9 is
            // truncated to 5; text like "five" throws.
            poisEntry.setCheckin_num(obj.isNull("checkin_num") ? 0 : obj.getInt("checkin_num"));
            poisEntry.setPhone(obj.isNull("phone") ? "" : obj.getString("phone"));
            // A missing lon leaves 0, the same value as a real 0 coordinate; the same holds for
            // lat below.
            poisEntry.setLon(obj.isNull("lon") ? 0 : obj.getDouble("lon"));
            poisEntry.setCheckin_user_num(obj.isNull("checkin_user_num") ? 0 : obj
                    .getInt("checkin_user_num"));
            poisEntry.setTip_num(obj.isNull("tip_num") ? 0 : obj.getInt("tip_num"));
            poisEntry.setHerenow_user_num(obj.isNull("herenow_user_num") ? 0 : obj
                    .getInt("herenow_user_num"));
            poisEntry.setPostcode(obj.isNull("postcode") ? "" : obj.getString("postcode"));
            poisEntry.setTodo_num(obj.isNull("todo_num") ? 0 : obj.getInt("todo_num"));
            poisEntry.setUrl(obj.isNull("url") ? "" : obj.getString("url"));
            poisEntry.setCountry(obj.isNull("country") ? "" : obj.getString("country"));
            poisEntry.setCity(obj.isNull("city") ? "" : obj.getString("city"));
            poisEntry.setWeibo_id(obj.isNull("weibo_id") ? "" : obj.getString("weibo_id"));
            poisEntry.setPoiid(obj.isNull("poiid") ? "" : obj.getString("poiid"));
            poisEntry.setDistance(obj.isNull("distance") ? 0 : obj.getLong("distance"));
            poisEntry.setCategory(obj.isNull("category") ? "" : obj.getString("category"));
            poisEntry.setTitle(obj.isNull("title") ? "" : obj.getString("title"));
            poisEntry.setCategorys(obj.isNull("categorys") ? "" : obj.getString("categorys"));
            poisEntry.setCategory_name(obj.isNull("category_name") ? "" : obj
                    .getString("category_name"));
            poisEntry.setAddress(obj.isNull("address") ? "" : obj.getString("address"));
            poisEntry.setPhoto_num(obj.isNull("photo_num") ? 0 : obj.getInt("photo_num"));
            poisEntry.setProvince(obj.isNull("province") ? "" : obj.getString("province"));
            // lat is set last, so a failure anywhere above leaves it at 0.
            poisEntry.setLat(obj.isNull("lat") ? 0 : obj.getDouble("lat"));

        } catch (JSONException e) {
            // The stack trace is only printed; fields after the failing key keep their Java
            // defaults, so text fields there are null rather than "".
            e.printStackTrace();
        }
        return poisEntry;
    }
}
