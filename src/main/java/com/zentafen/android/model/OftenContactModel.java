/*
 * Turns the "data" array of a response into a list of contact records, one per element, and
 * exposes them through plain getters and setters. Missing numeric fields become 0 and missing text
 * fields become an empty string, so the parser never hands callers null strings.
 */
package com.zentafen.android.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OftenContactModel {

    private long user_id;
    private long user_contact_id;
    private long update_time;
    private int status;
    private String cellphone;
    private String name;
    private long create_time;
    private String gender;

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public long getUser_contact_id() {
        return user_contact_id;
    }

    public void setUser_contact_id(long user_contact_id) {
        this.user_contact_id = user_contact_id;
    }

    @Override
    public String toString() {
        return "OftenContactModel [update_time=" + update_time + ", status="
                + status + ", cellphone=" + cellphone + ", name=" + name
                + ", create_time=" + create_time + ", gender=" + gender
                + ", user_id=" + user_id + ", user_contact_id="
                + user_contact_id + "]";
    }

    /**
     * For a non-null obj, returns a fresh list that is never null; a null obj throws before the
     * try. A missing or non-array "data" throws JSONException, which is caught, so the result is
     * empty. If an element fails partway through, the elements before it stay in the list, while
     * that element and all after it are dropped.
     */
    public static List<OftenContactModel> parserObject(JSONObject obj) {
        List<OftenContactModel> lstModels = new ArrayList<OftenContactModel>();
        try {
            JSONArray array = obj.getJSONArray("data");
            // Gives the same result as letting the loop run zero times; it only returns earlier.
            if (array.length() == 0) {
                return lstModels;
            }
            int len = array.length();
            for (int i = 0; i < len; i++) {
                OftenContactModel model = new OftenContactModel();
                JSONObject json = array.getJSONObject(i);
                // Example: with data [{"name":"A"},{"cellphone":null}] the result has two models.
                // The first has name "A" and cellphone "", and the second has name "" and
                // cellphone "".
                model.setCellphone(json.isNull("cellphone") ? "" : json.getString("cellphone"));
                model.setCreate_time(json.isNull("create_time") ? 0 : json.getLong("create_time"));
                model.setGender(json.isNull("gender") ? "" : json.getString("gender"));
                model.setName(json.isNull("name") ? "" : json.getString("name"));
                model.setStatus(json.isNull("status") ? 0 : json.getInt("status"));
                model.setUpdate_time(json.isNull("update_time") ? 0 : json.getLong("update_time"));
                model.setUser_contact_id(json.isNull("user_contact_id") ? 0 : json.getLong("user_contact_id"));
                model.setUser_id(json.isNull("user_id") ? 0 : json.getLong("user_id"));
                // A model is added only after all eight reads succeed, so no half-filled model
                // enters the list.
                lstModels.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lstModels;
    }

}
