/*
 * Holds a name and an id, both strings, read from a JSON object.
 */
package com.zentafen.android.Biz.FunctionBiz.MainPage.Model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTagEntity implements Serializable {
    String name;
    String id;

    public HomeTagEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public HomeTagEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    public String toString() {
        return "HomeTagEntity{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    /**
     * A null object yields null; a missing name or id becomes an empty string, and a numeric id
     * becomes its text, so 7 gives "7".
     */
    public static HomeTagEntity parserJson(JSONObject object) throws JSONException {
        HomeTagEntity entity = null;
        if (object != null) {
            entity = new HomeTagEntity();
            entity.setName(object.optString("name", ""));
            entity.setId(object.optString("id", ""));
        }
        return entity;
    }
}
