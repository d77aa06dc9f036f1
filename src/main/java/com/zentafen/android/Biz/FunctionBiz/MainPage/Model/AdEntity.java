/*
 * Holds the title, event id, icon url and url of one entry read from a JSON object.
 */
package com.zentafen.android.Biz.FunctionBiz.MainPage.Model;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEntity implements Serializable {

    String title;
    String eventId;
    String url;
    String iconUrl;


    /**
     * Logs the incoming object, then copies four keys; absent keys become empty strings through
     * optString, and a null object yields null.
     */
    public static AdEntity parserJson(JSONObject object) throws JSONException {
        // Logging runs before the null check, so a null object is logged as the text null.
        LogUtils.log("tester", (object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : String.valueOf(object)));
        AdEntity entity = null;
        if (object != null) {
            entity = new AdEntity();
            entity.setTitle(object.optString("title"));
            entity.setEvent_id(object.optString("event_id"));
            entity.setIcon_url(object.optString("icon_url"));
            entity.setUrl(object.optString("url"));
        }
        return entity;
    }

    /**
     * Arguments come in the order title, event id, icon url, url, which differs from the field
     * order; swapping the last two still compiles.
     */
    public AdEntity(String title, String eventId, String iconUrl, String url) {
        this.title = title;
        this.url = url;
        this.eventId = eventId;
        this.iconUrl = iconUrl;

    }

    public AdEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Getter and setter names follow the JSON keys, while the fields use camel case.
     */
    public String getIcon_url() {
        return iconUrl;
    }

    public void setIcon_url(String url) {
        this.iconUrl = url;
    }



    public String getEvent_id() {
        return eventId;
    }

    public void setEvent_id(String event_id) {
        this.eventId = event_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AdEntity{" +
                "title='" + title + '\'' +
                ", event_id='" + eventId + '\'' +
                ", icon_url='" + iconUrl + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
