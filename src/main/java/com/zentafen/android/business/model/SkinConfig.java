package com.zentafen.android.business.model;

import org.json.JSONObject;

/**
 * The settings of a downloaded skin (its skin.json): its id and name.
 */
public class SkinConfig {

    private String id;
    private String name;

    public static SkinConfig parse(JSONObject object) {
        SkinConfig config = new SkinConfig();
        config.id = object.optString("id");
        config.name = object.optString("name");
        return config;
    }

    @Override
    public String toString() {
        return "SkinConfig [id=" + id + ", name=" + name + "]";
    }
}
